/*
 * A vertical list of buttons for a card's body elements. setContent rebuilds the list from
 * scratch, adding one full-width button for each element that has an Android or PC link and
 * skipping elements with neither. Each button carries its two links in its tag. A click first
 * closes every text-selection popup through SelectTextEventBus, then hands the links to
 * CardUtil.cardButtonClick, and finally records analytics points through PointTask for certain
 * business types and target ids.
 */
package io.rong.imkit.message.child;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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

public class CommCardVerButtonItem extends LinearLayout {
    private MessageTipDialog dialog;

    public CommCardVerButtonItem(Context context) {
        this(context, null);
    }

    public CommCardVerButtonItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommCardVerButtonItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        int dp5 = SmartUtil.dp2px(5f);
        // 10dp left and right, 5dp top and bottom.
        setPadding(dp5 * 2, dp5, dp5 * 2, dp5);
    }

    /**
     * Old buttons are removed first, so a reused view does not stack buttons. Every element needs
     * non-null getHref() and getUrlVal(), since they are read without checks.
     */
    public void setContent(List<CommCardModel.BodyDTO.ElementsDTO> elements, CommCardModel.ModuleDTO part, String targetId) {
        removeAllViews();
        for (int i = 0; i < elements.size(); i++) {
            CommCardModel.BodyDTO.ElementsDTO elementsDTO = elements.get(i);
            if (!TextUtils.isEmpty(elementsDTO.getHref().getUrlVal().getAndroidUrl()) || !TextUtils.isEmpty(elementsDTO.getHref().getUrlVal().getPcUrl())) {
                AppCompatButton appCompatButton = new AppCompatButton(getContext());
                appCompatButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                appCompatButton.setPadding(0, 0, 0, 0);
                appCompatButton.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SmartUtil.dp2px(30f));
                // The margin follows the element index, not the count of buttons added, so if
                // element 0 has no link the first visible button still gets a 10dp top margin.
                if (i != 0) {
                    layoutParams.topMargin = SmartUtil.dp2px(10);
                } else {
                    layoutParams.topMargin = 0;
                }
                appCompatButton.setText(elementsDTO.getContent().getText());
                // A "normal" or empty style gets the normal background and a fixed text color; any
                // other style keeps the default AppCompatButton look.
                if ("normal".equals(elementsDTO.getContent().getStyle()) || TextUtils.isEmpty(elementsDTO.getContent().getStyle())) {
                    appCompatButton.setBackgroundResource(R.drawable.comm_card_button_normal);
                    appCompatButton.setTextColor(Color.parseColor("#3C6BE3"));
                }
                // Tag holds {androidUrl, pcUrl}
                appCompatButton.setTag(new String[]{elementsDTO.getHref().getUrlVal().getAndroidUrl(), elementsDTO.getHref().getUrlVal().getPcUrl()});
                appCompatButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SelectTextEventBus.Companion.getInstance().dispatch(new SelectTextEvent("dismissAllPop"));
                        // An empty or missing pcUrl stays null, and a missing androidUrl
                        // becomes empty.
                        String[] values = (String[]) v.getTag();
                        String pcUrl = null;
                        if (!TextUtils.isEmpty(values[1])) {
                            pcUrl = values[1];
                        }
                        String androidUrl = values[0] == null ? "" : values[0];
                        CardUtil.cardButtonClick(getContext(), androidUrl, pcUrl);
                        // Navigation has already run, so a failure in analytics, such as a null
                        // part, is only printed.
                        try {
                            // Both checks are exact string matches and independent, so one click
                            // can record two points.
                            if ("00281-000101".equals(part.getBusinessType())) {
                                String location = "0028106".equals(targetId) ? "rczs" : "rcxxhh";
                                PointTask.getInstance().addCommonPoint("rcdb", location, 0L, "点击「事项详情」", System.currentTimeMillis());
                            }
                            if ("0028100".equals(targetId)) {
                                PointTask.getInstance().addCommonPoint("zntx", "djzntx", 0L, "点击「提醒卡片」", System.currentTimeMillis());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                addView(appCompatButton, layoutParams);

            }
        }
    }
}
