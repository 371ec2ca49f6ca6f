/*
 * Binds an Employee_Record in the picker list: query-highlighted name, combined post and
 * department text, post-flag icon and avatar. It also has an info icon that opens the user's
 * profile through RouteUtils. Name highlighting and post-flag handling match EmployeeViewHolder,
 * but there is no phone number or event posting.
 */
package com.zalvavo.module_chat.contract.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_comm.model.Employee_Record;
import com.zalvavo.module_lib.image.ImageEngine;
import com.makeramen.roundedimageview.RoundedImageView;

import io.rong.imkit.utils.CharacterParser;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.utils.SearchUtils;
import io.rong.imkit.utils.TextViewUtils;

public class PickEmployeeViewHolder extends OrganizationEntityViewHolder<Employee_Record>{
    private final TextView nameTextView;
    private final TextView jobTitleTextView;
    private final ImageView ivUserInfo;
    private final RoundedImageView portraitImageView;
    private final ImageView iv_post_icon;

    public PickEmployeeViewHolder(View itemView) {
        super(itemView);
        nameTextView = itemView.findViewById(R.id.nameTextView);
        jobTitleTextView = itemView.findViewById(R.id.jobTitleTextView);
        ivUserInfo = itemView.findViewById(R.id.iv_userInfo);
        portraitImageView = itemView.findViewById(R.id.portraitImageView);
        iv_post_icon = itemView.findViewById(R.id.iv_post_icon);
    }

    @Override
    public void onBind(Employee_Record employee, String query) {
        // Same highlighting as EmployeeViewHolder: no match gives an empty 0 to 0 span, and a
        // match adds 1 to the returned end.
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
        jobTitleTextView.setText(employee.getPostName());
        // This formatted post and department text replaces the plain post name set on the line
        // before.
        jobTitleTextView.setText(TextViewUtils.formatText(itemView.getContext(), R.drawable.contract_is_main, employee.getPostName(), employee.getDeptName(), -1));
        // Rebuilt on each bind so the icon opens the employee currently shown. The userId fills
        // both id arguments, and a fixed string is passed as the last argument.
        ivUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteUtils.routeToUserInfoActivity(itemView.getContext(), employee.getUserId(), employee.getUserId(),"cjqzssjgy");
            }
        });
        // Flag "0" shows the main-post icon and "1" the concurrent one; anything else, including
        // null, hides it.
        if (TextUtils.equals(employee.getPostFlag(),"0")){
            iv_post_icon.setVisibility(View.VISIBLE);
            iv_post_icon.setImageResource(R.drawable.icon_post_main);
        }else if (TextUtils.equals(employee.getPostFlag(),"1")){
            iv_post_icon.setVisibility(View.VISIBLE);
            iv_post_icon.setImageResource(R.drawable.icon_post_concurrently);
        }else {
            iv_post_icon.setVisibility(View.GONE);
        }
        ImageEngine.getInstance().loadAvatar(itemView.getContext(), employee.getAvatar(), portraitImageView);
    }
}
