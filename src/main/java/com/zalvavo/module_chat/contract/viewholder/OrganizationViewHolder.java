/*
 * Binds an Organization row: the name is coloured against the query through CharacterParser, and
 * the path name is shown only while searching.
 */
package com.zalvavo.module_chat.contract.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_comm.model.Organization;

import io.rong.imkit.utils.CharacterParser;

public class OrganizationViewHolder extends OrganizationEntityViewHolder<Organization>{
    private final TextView nameTextView;
    private final ImageView portraitImageView;
    public final ImageView childOrganizationImageView;
    private final TextView descTextView;

    public OrganizationViewHolder(View itemView) {
        super(itemView);
        nameTextView = itemView.findViewById(R.id.nameTextView);
        portraitImageView = itemView.findViewById(R.id.portraitImageView);
        childOrganizationImageView = itemView.findViewById(R.id.childOrganizationImageView);
        descTextView = itemView.findViewById(R.id.descTextView);
    }

    @Override
    public void onBind(Organization data, String query) {
        nameTextView.setText(CharacterParser.getOmitColoredAll(query, data.getStruName(), itemView.getContext()));
        // The path shows only when it is non-empty and a query is present; browsing with an empty
        // query hides it even when a path exists.
        if (!TextUtils.isEmpty(data.getPathName()) && !TextUtils.isEmpty(query)) {
            descTextView.setVisibility(View.VISIBLE);
        } else {
            descTextView.setVisibility(View.GONE);
        }
        // A null path becomes empty text, so a recycled row does not keep the previous
        // organization's path.
        descTextView.setText(data.getPathName() == null ? "" : data.getPathName());
    }
}
