/*
 * Binds a SearchOrganizationModel to a row showing an organization's name and its path, and
 * reports taps with the bound Organization to an OnOrganizationItemClickListener.
 */
package com.zalvavo.module_chat.search.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.search.BaseViewHolder;
import com.zalvavo.module_chat.search.listener.OnOrganizationItemClickListener;
import com.zalvavo.module_comm.model.Organization;

import io.rong.imkit.utils.CharacterParser;

public class SearchOrganizationViewHolder extends BaseViewHolder<SearchOrganizationModel> {
    private final OnOrganizationItemClickListener listener;
    private final TextView nameTextView;
    private final TextView descTextView;

    /**
     * Organization from the last update. The click handler reads it at tap time.
     */
    private Organization organization;

    public SearchOrganizationViewHolder(View itemView, OnOrganizationItemClickListener listener) {
        super(itemView);
        this.listener = listener;
        nameTextView = itemView.findViewById(R.id.nameTextView);
        descTextView = itemView.findViewById(R.id.descTextView);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SearchOrganizationViewHolder.this.listener != null) {
                    SearchOrganizationViewHolder.this.listener.onOrganizationClicked(organization);
                }
            }
        });
    }

    @Override
    public void update(SearchOrganizationModel model) {
        organization = model.getBean();

        if (!TextUtils.isEmpty(organization.getStruName())) {
            // The alias range is checked before the name range, and both apply to the organization
            // name. A start of -1 skips that range.
            if (model.getAliseStart() != -1) {
                nameTextView.setText(CharacterParser.getSpannable(organization.getStruName(), model.getAliseStart(), model.getAliseEnd()));
            } else if (model.getNameStart() != -1) {
                nameTextView.setText(CharacterParser.getSpannable(organization.getStruName(), model.getNameStart(), model.getNameEnd()));
            } else {
                nameTextView.setText(organization.getStruName());
            }
        } else {
            nameTextView.setText("");
        }
        // The path line is hidden when the path is null or empty. Otherwise it is shown again,
        // because a recycled row may have hidden it.
        if(TextUtils.isEmpty(organization.getPathName())){
            descTextView.setVisibility(View.GONE);
        }else{
            descTextView.setVisibility(View.VISIBLE);
        }
        // The text is set even when the line is hidden, with null turned into an empty string, so
        // a hidden row keeps no stale path.
        descTextView.setText(organization.getPathName()!=null?organization.getPathName():"");
    }
}
