/*
 * A popup with one line of text and a triangle indicator, shown above an anchor view as a
 * one-action bubble. Tapping the text calls the listener and dismisses the popup; with no listener
 * set, the tap does nothing. show measures the content, centres the popup over the anchor, and
 * places the indicator by comparing the anchor's extent with the screen and popup widths.
 * showAtLocation skips showing while the context is a finishing Activity.
 */
package io.rong.imkit.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.rong.imkit.R;
import io.rong.imkit.widget.TriangleView;

public class CommonPopupWindow extends PopupWindow {
    private final Context mContext;
    private OnItemClickedListener mItemClickedListener;
    private String content;
    private TriangleView mIndicator;


    public CommonPopupWindow(final Context context, String content) {
        super(context);
        mContext = context;
        // The text is fixed at construction and applied once in initView.
        this.content = content;
        initView();
    }

    protected void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.chat_dialog_popup_common,null);
        setContentView(view);

        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);

        TextView mContentTv = (TextView) view.findViewById(R.id.tv_content);
        mIndicator = (TriangleView)view.findViewById(R.id.tv_indicator);

        mContentTv.setText(content);

        mContentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickedListener != null) {
                    mItemClickedListener.onItemClicked();
                    dismiss();
                }
            }
        });
    }

    public CommonPopupWindow setPopupDialogListener(OnItemClickedListener itemListener) {
        mItemClickedListener = itemListener;
        return this;
    }

    public void show(View parent) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int specImg = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        int left = location[0];
        int right = location[0] + parent.getWidth();
        View contentView = getContentView();
        // measure(0, 0) uses UNSPECIFIED specs, so the popup's natural width and height are known
        // before it is shown.
        contentView.measure(0, 0);
        int height = getContentView().getMeasuredHeight();
        int popWindowWidth = getContentView().getMeasuredWidth();

        // 弹窗中心位置
        int popupCenterX = location[0] + parent.getWidth()/2;

        // The popup is centred over the anchor, and x is not clamped to the screen here.
        int x = popupCenterX - popWindowWidth/2;

        // The popup's bottom edge sits 2 px above the anchor's top edge.
        int y = location[1] - height - 2;


        mIndicator.measure(spec, specImg);
        int imgWidth = (mIndicator.getMeasuredWidth());


        int marginLeft;
        // 当点击的view宽度大于弹窗（特别长）
        if (right - left > popWindowWidth) {
            marginLeft = (popWindowWidth - imgWidth)/2;
        } else if (getScreenWidth() - left > popWindowWidth) {
            // 弹窗居右
            if((location[0] + (right - left)) > popWindowWidth/2){
                marginLeft = (popWindowWidth - imgWidth) / 2;
            }else{
                marginLeft = location[0] + (right - left)/2 - imgWidth / 2;
            }
        } else {
            // Take a screen 1080 wide, a popup 300 wide and an anchor from 900 to 1000. The margin
            // is 300 - (80 + 50) = 170.
            marginLeft = popWindowWidth - ((getScreenWidth() - right) + (right - left)/2) ;
        }
        // Caps the margin so the indicator stays inside the popup. With a popup 300 wide and an
        // indicator 20 wide, the maximum is 280.
        if(marginLeft > popWindowWidth - imgWidth){
            marginLeft = popWindowWidth - imgWidth;
        }
        LinearLayout.LayoutParams indicatorLayout = new LinearLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        indicatorLayout.setMargins(marginLeft , 0, 0, 0);
        mIndicator.setLayoutParams(indicatorLayout);

        showAtLocation(parent, Gravity.NO_GRAVITY, x , y);
    }

    private int getPopupWidth() {
        int margin = (int) (mContext.getResources().getDimension(R.dimen.rc_dialog_margin_to_edge));
        return getScreenWidth() - margin * 2;
    }

    @SuppressWarnings("deprecation")
    private int getScreenWidth() {
        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (mContext instanceof Activity) {
            if (!((Activity) mContext).isFinishing()) {
                super.showAtLocation(parent, gravity, x, y);
            }
        } else {
            super.showAtLocation(parent, gravity, x, y);
        }
    }


    public interface OnItemClickedListener {
        void onItemClicked();
    }
}
