/*
 * Binds one Employee_Record to a contact row: a name with the search match highlighted, combined
 * post and department text, phone number, avatar and an icon for the post flag. A blank query
 * means normal browsing with the number visible; a non-empty query hides the number and shows card
 * and phone icons instead. Tapping either the number or the phone icon posts an
 * EVENT_TYPE_CLICK_EMPLOY_TO_PHONE event carrying the employee through EventManager.
 */
package com.zalvavo.module_chat.contract.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_comm.model.Employee_Record;
import com.zalvavo.module_lib.event.BaseEvent;
import com.zalvavo.module_lib.event.EventManager;
import com.zalvavo.module_lib.image.ImageEngine;
import com.zalvavo.module_comm.constant.EventConstant;

import io.rong.imkit.utils.CharacterParser;
import io.rong.imkit.utils.SearchUtils;
import io.rong.imkit.utils.TextViewUtils;

public class EmployeeViewHolder extends OrganizationEntityViewHolder<Employee_Record> {

    private final TextView nameTextView;
    private final TextView jobTitleTextView;
    private final TextView phoneNoTextView;
    private final ImageView portraitImageView;
    private final LinearLayout llMember;
    private final ImageView isMainImageView;
    private final TextView deptTextView;
    private final TextView tv_content;
    private final ImageView iv_post_icon;
    private final ImageView iv_phone_icon;
    private final ImageView iv_card_icon;

    public EmployeeViewHolder(View itemView) {
        super(itemView);
        nameTextView = itemView.findViewById(R.id.nameTextView);
        jobTitleTextView = itemView.findViewById(R.id.jobTitleTextView);
        phoneNoTextView = itemView.findViewById(R.id.phoneNoTextView);
        portraitImageView = itemView.findViewById(R.id.portraitImageView);
        llMember = itemView.findViewById(R.id.ll_member);
        isMainImageView = itemView.findViewById(R.id.isMainImageView);
        deptTextView = itemView.findViewById(R.id.deptNameTextView);
        tv_content = itemView.findViewById(R.id.tv_content);
        iv_post_icon = itemView.findViewById(R.id.iv_post_icon);
        iv_phone_icon = itemView.findViewById(R.id.iv_phone_icon);
        iv_card_icon = itemView.findViewById(R.id.iv_card_icon);
    }

    @Override
    public void onBind(Employee_Record employee, String query) {
        // rangeOfKeyword gives null when the query is not found, and the span is then 0 to 0, so
        // nothing is highlighted. When found, 1 is added to the returned end, so a range of 1 to 2
        // becomes a span of 1 to 3.
        SearchUtils.Range range = SearchUtils.rangeOfKeyword(employee.getUserName(), query);
        int start;
        int end;
        if (range != null) {
            start = range.getStart();
            end = range.getEnd() + 1;
        } else {
            start = 0;
            end = 0;
        }
        nameTextView.setText(CharacterParser.getSpannable(employee.getUserName(), start, end));
        tv_content.setText(TextViewUtils.formatText(itemView.getContext(), R.drawable.contract_is_main, employee.getPostName(), employee.getDeptName(), -1));
        phoneNoTextView.setText(employee.mobile);
        ImageEngine.getInstance().loadAvatar(itemView.getContext(), employee.getAvatar(), portraitImageView);
        // Flag "0" shows the main-post icon and "1" the concurrent-post icon; any other value,
        // including null, hides it, since TextUtils.equals accepts null.
        if (TextUtils.equals(employee.getPostFlag(),"0")){
            iv_post_icon.setVisibility(View.VISIBLE);
            iv_post_icon.setImageResource(R.drawable.icon_post_main);
        }else if (TextUtils.equals(employee.getPostFlag(),"1")){
            iv_post_icon.setVisibility(View.VISIBLE);
            iv_post_icon.setImageResource(R.drawable.icon_post_concurrently);
        }else {
            iv_post_icon.setVisibility(View.GONE);
        }
        // Each branch sets all three views, because a recycled row may still carry the other
        // mode's visibility.
        if (TextUtils.isEmpty(query)) {
            //正常查看通讯录
            iv_card_icon.setVisibility(View.GONE);
            iv_phone_icon.setVisibility(View.GONE);
            phoneNoTextView.setVisibility(View.VISIBLE);
        } else {
            //从搜索进入通讯录
            iv_card_icon.setVisibility(View.VISIBLE);
            iv_phone_icon.setVisibility(View.VISIBLE);
            phoneNoTextView.setVisibility(View.GONE);
        }
        // Listeners are set again on every bind so they capture the employee shown now; a recycled
        // row would otherwise report the previous one.
        phoneNoTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseEvent baseEvent = new BaseEvent(EventConstant.EVENT_TYPE_CLICK_EMPLOY_TO_PHONE, employee);
                EventManager.getInstance().post(baseEvent);
            }
        });
        // Same event as tapping the number, for search mode where the number is hidden.
        iv_phone_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseEvent baseEvent = new BaseEvent(EventConstant.EVENT_TYPE_CLICK_EMPLOY_TO_PHONE, employee);
                EventManager.getInstance().post(baseEvent);
            }
        });
    }
}
