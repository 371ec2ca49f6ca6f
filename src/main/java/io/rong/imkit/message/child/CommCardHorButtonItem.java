/*
 * Lays out a horizontal row of equally weighted buttons, one for each element that has a non-empty
 * Android or PC link. Each button stores both URLs in its tag. A click dismisses selection popups
 * through SelectTextEventBus, opens the link through CardUtil.cardButtonClick, and then records
 * tracking points through PointTask when the module's business type or the target id equals fixed
 * literals. Every listener captures the moduleDTO and targetId passed to setContent.
 */
package io.rong.imkit.message.child;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.zalvavo.module_comm.dbimkit.PointTask;
import com.zalvavo.module_comm.widget.refresh.util.SmartUtil;

import io.rong.imkit.R;
import io.rong.imkit.dialog.MessageTipDialog;
import io.rong.imkit.message.CardUtil;
import io.rong.imkit.message.CommCardModel;
import io.rong.imkit.select.SelectTextEvent;
import io.rong.imkit.select.SelectTextEventBus;

import java.util.List;

public class CommCardHorButtonItem extends LinearLayout {

    private MessageTipDialog dialog;

    public CommCardHorButtonItem(Context context) {
        this(context, null);
    }

    public CommCardHorButtonItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommCardHorButtonItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.HORIZONTAL);
        int dp5 = SmartUtil.dp2px(5);
        setPadding(dp5 * 2, dp5, dp5 * 2, dp5);
    }

    /**
     * Clears earlier buttons so each call rebuilds the whole row.
     */
    public void setContent(List<CommCardModel.BodyDTO.ElementsDTO> elements,CommCardModel.ModuleDTO moduleDTO,String targetId) {
        removeAllViews();

        for (int i = 0; i < elements.size(); ++i) {
            CommCardModel.BodyDTO.ElementsDTO model = elements.get(i);

            // Elements with no Android and no PC URL get no button. The margins below use the
            // element index rather than the count of buttons added. So if element 0 is skipped,
            // the first visible button still gets a 5dp left margin.
            if (TextUtils.isEmpty(model.getHref().getUrlVal().getAndroidUrl()) &&
                    TextUtils.isEmpty(model.getHref().getUrlVal().getPcUrl())) {
                continue;
            }

            AppCompatButton button = new AppCompatButton(getContext());
            button.setPadding(0,0,0,0);
            //设置字体大小
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

            //设置居中
            button.setGravity(Gravity.CENTER);

            // Zero width with weight 1 splits the row evenly among the buttons, each 30dp tall.
            LayoutParams layoutParams = new LayoutParams(0, SmartUtil.dp2px(30));
            layoutParams.weight = 1;

            // Neighbouring buttons each contribute 5dp, leaving a 10dp gap between them. The outer
            // edges get no margin, so the row sits flush against the 10dp padding.
            if (i != 0) {
                layoutParams.leftMargin = SmartUtil.dp2px(5);
            } else {
                layoutParams.leftMargin = 0;
            }

            if(i != elements.size()-1){
                layoutParams.rightMargin = SmartUtil.dp2px(5);
            }else{
                layoutParams.rightMargin = 0;
            }

            button.setText(model.getContent().getText());

            // Only the "normal" style or an empty style gets the outlined drawable and blue text.
            // Any other style value keeps the button's default look.
            if("normal".equals(model.getContent().getStyle()) || TextUtils.isEmpty(model.getContent().getStyle())){
                //设置背景样式
                button.setBackgroundResource(R.drawable.comm_card_button_normal);
                button.setTextColor(Color.parseColor("#3C6BE3"));
            }

            //设置跳转
            button.setTag(new String[]{model.getHref().getUrlVal().getAndroidUrl(), model.getHref().getUrlVal().getPcUrl()});

            // Both URLs travel in the tag as {androidUrl, pcUrl}; a missing one stays null.
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SelectTextEventBus.Companion.getInstance().dispatch(new SelectTextEvent("dismissAllPop"));
                    // The tag is read back from the clicked view. Index 0 is the Android URL and
                    // index 1 the PC URL, the same order used in setTag.
                    String[] split = (String[]) v.getTag();
                    String android = split[0];
                    String pc = split[1];
                    CardUtil.cardButtonClick(getContext(),android, pc);
                    // Navigation has already run at this point. Any exception from tracking,
                    // including a null moduleDTO, is caught and printed, so it cannot interrupt
                    // the click.
                    try {
                        if("00281-000101".equals(moduleDTO.getBusinessType())){
                            String targetSub;
                            // The target id only chooses the sub-key recorded with the
                            // business-type point.
                            if("0028106".equals(targetId)){
                                targetSub = "rczs";
                            }else{
                                targetSub = "rcxxhh";
                            }
                            PointTask.getInstance().addCommonPoint("rcdb",targetSub,0,"点击「事项详情」", System.currentTimeMillis());
                        }
                        // This check is independent of the one above, so a single click can record
                        // both points.
                        if("0028100".equals(targetId)){
                            PointTask.getInstance().addCommonPoint("zntx","djzntx",0,"点击「提醒卡片」", System.currentTimeMillis());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            addView(button, layoutParams);
        }
    }
}
