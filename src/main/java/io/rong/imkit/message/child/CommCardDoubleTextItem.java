/*
 * Builds a vertical list of label/value rows from a flat element list, pairing element 2i as the
 * bold left label with element 2i+1 as the right value. Every row shares one left-column width.
 * That width comes from the first element's total width or, when that is zero, from measuring
 * every label. It is then written back onto the first element, so binding the same list again
 * skips measuring. The constructor fixes the upper limit for that width.
 */
package io.rong.imkit.message.child;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalvavo.module_comm.widget.refresh.util.SmartUtil;
import com.zalvavo.module_lib.utils.LogUtil;

import io.rong.imkit.message.CardUtil;
import io.rong.imkit.message.CommCardModel;

import java.util.List;

public class CommCardDoubleTextItem extends LinearLayout {

    /**
     * Upper limit for the shared label column, in pixels, computed once in the constructor.
     */
    private final float leftWidth;

    private final String TAG = CommCardDoubleTextItem.class.getSimpleName();

    public CommCardDoubleTextItem(Context context) {
        this(context, null);
    }

    public CommCardDoubleTextItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommCardDoubleTextItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(LinearLayout.VERTICAL);
        int cardWidth = SmartUtil.dp2px(CardUtil.CARD_WIDTH);
        int dp5 = SmartUtil.dp2px(5);

        setPadding(dp5 * 2, dp5, dp5 * 2, dp5);

        // Card width minus four 5dp units, which matches the 10dp left and right padding, then
        // halved. For example, a 300px card with dp5 = 10px gives (300 - 40) / 2 = 130px.
        leftWidth = (cardWidth - 4 * dp5) * 1.0f / 2f;
    }

    /**
     * Labels are 14sp bold. Measuring below uses a view from this same factory, so measured widths
     * match the real labels.
     */
    private AppCompatTextView createLeftTextView(String color) {
        AppCompatTextView appCompatTextView = new AppCompatTextView(getContext());
        appCompatTextView.setTextSize(14);
        appCompatTextView.setTextColor(CardUtil.getColor(color));
        appCompatTextView.setTypeface(Typeface.create(Typeface.DEFAULT,
                Typeface.BOLD));
        return appCompatTextView;
    }

    private AppCompatTextView createRightTextView(String color) {
        AppCompatTextView appCompatTextView = new AppCompatTextView(getContext());
        appCompatTextView.setTextSize(14);
        appCompatTextView.setTextColor(CardUtil.getColor(color));
        return appCompatTextView;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        LogUtil.D(TAG, "宽度为:" + w);
    }

    /**
     * Old rows are removed first, so rebinding replaces content instead of appending. An empty or
     * odd-sized list leaves the view empty.
     */
    public void setContent(List<CommCardModel.BodyDTO.ElementsDTO> elements) {
        removeAllViews();

        LogUtil.D(TAG, "设置数据:");

        if (elements.isEmpty() || elements.size() % 2 != 0) {
            LogUtil.D(TAG, "双列文本传入的数据异常");
            return;
        }
        float width = elements.get(0).getTotalWidth();
        int size = elements.size() / 2;


        // A zero width means the first element has not been measured yet. Only even indices, the
        // labels, are measured, and 10px of slack is added before capping at leftWidth. For
        // example, labels of 60px and 90px give min(100, leftWidth).
        if (width == 0) {
            AppCompatTextView textView = createLeftTextView("#000000");
            float maxWidth = 0;
            for (int i = 0; i < size; ++i) {
                float textWidth = textView.getPaint().measureText(elements.get(i * 2).getContent().getText());
                maxWidth = Math.max(maxWidth, textWidth);
                LogUtil.D(TAG, "测量宽度为:" + textWidth);
            }

            //加10的宽度
            width = Math.min(maxWidth + 10, leftWidth);

            //设置第一个View的宽度
            elements.get(0).setTotalWidth(width);
        }

        for (int i = 0; i < size; i++) {
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);

            AppCompatTextView leftView = createLeftTextView(elements.get(2 * i).getContent().getColor());
            leftView.setText(elements.get(2 * i).getContent().getText());
            // Every label gets the same fixed width, so the values line up in one column.
            linearLayout.addView(leftView, new LayoutParams((int) width, LayoutParams.WRAP_CONTENT));

            AppCompatTextView rightView = createRightTextView(elements.get(2 * i + 1).getContent().getColor());
            rightView.setText(elements.get(2 * i + 1).getContent().getText());
            // Zero width with weight 1 lets the value take whatever row width remains after the
            // label and its 10px left margin.
            LayoutParams textViewLayout = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
            textViewLayout.leftMargin = 10;
            textViewLayout.weight = 1.0f;
            linearLayout.addView(rightView, textViewLayout);

            // Rows fill the parent's width, and every row except the first gets a 10px top margin.
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
            //如果不是第一个。那么设置一个边距
            if(i != 0){
                layoutParams.topMargin = 10;
            }

            addView(linearLayout, layoutParams);
        }
    }
}
