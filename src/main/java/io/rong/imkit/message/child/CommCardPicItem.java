/*
 * Shows one text and one image side by side in a horizontal row inflated from a layout, with 10dp
 * horizontal and 5dp vertical padding. setContent expects exactly two elements, text first and
 * image second.
 */
package io.rong.imkit.message.child;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalvavo.module_comm.widget.refresh.util.SmartUtil;

import io.rong.imkit.R;
import io.rong.imkit.message.CardUtil;
import io.rong.imkit.message.CommCardModel;

import java.util.List;

public class CommCardPicItem extends LinearLayout {

    private final TextView mContent;
    private final ImageView mIcon;

    public CommCardPicItem(Context context) {
        this(context, null);
    }

    public CommCardPicItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommCardPicItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.comm_message_pic_item, this);
        setOrientation(HORIZONTAL);
        int dp5 = SmartUtil.dp2px(5);
        setPadding(dp5 * 2, dp5, dp5 * 2, dp5);

        mContent = findViewById(R.id.content);
        mIcon = findViewById(R.id.image);
    }

    public void setContent(List<CommCardModel.BodyDTO.ElementsDTO> elements) {

        // With any other count, the method returns without touching the views, so earlier content
        // stays visible.
        if (elements.size() != 2) {
            return;
        }

        CommCardModel.BodyDTO.ElementsDTO textModel = elements.get(0);
        CommCardModel.BodyDTO.ElementsDTO iconModel = elements.get(1);
        mContent.setTextColor(CardUtil.getColor(textModel.getContent().getColor()));
        mContent.setText(textModel.getContent().getText());
        // The icon URL is loaded asynchronously with Glide, scoped to this view's context.
        Glide.with(getContext()).load(iconModel.getContent().getUrl()).into(mIcon);

    }
}
