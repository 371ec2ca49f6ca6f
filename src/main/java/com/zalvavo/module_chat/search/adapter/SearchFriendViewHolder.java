/*
 * Binds a SearchFriendModel, whose bean is an Employee_Record, to a contact search row with a
 * name, a post badge, a post and department line, and an avatar. Three click targets report to one
 * OnContactItemClickListener: the whole row and the card icon pass the record, while the phone
 * icon passes only its mobile number. The handlers are set once in the constructor and read the
 * record stored by the latest update, so they act on the contact currently bound.
 */
package com.zalvavo.module_chat.search.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.search.BaseViewHolder;
import com.zalvavo.module_chat.search.listener.OnContactItemClickListener;
import com.zalvavo.module_comm.model.Employee_Record;
import com.zalvavo.module_lib.image.ImageEngine;

import io.rong.imkit.utils.CharacterParser;
import io.rong.imkit.utils.TextViewUtils;

public class SearchFriendViewHolder extends BaseViewHolder<SearchFriendModel> {
    private final OnContactItemClickListener listener;

    private final ImageView portrait;
    private final ImageView iv_phone_icon;
    private final ImageView iv_card_icon;
    private final ImageView iv_post_icon;
    private final TextView tv_poster;
    private final TextView tvDisplayName;
    /**
     * Record from the last update. Each click handler reads this field at tap time rather than
     * capturing a value.
     */
    private Employee_Record friendShipInfo;

    public SearchFriendViewHolder(final View itemView, OnContactItemClickListener listener) {
        super(itemView);
        this.listener = listener;

        portrait = itemView.findViewById(R.id.iv_portrait);
        tvDisplayName = itemView.findViewById(R.id.tv_name);
        tv_poster = itemView.findViewById(R.id.tv_poster);
        iv_phone_icon = itemView.findViewById(R.id.iv_phone_icon);
        iv_card_icon = itemView.findViewById(R.id.iv_card_icon);
        iv_post_icon = itemView.findViewById(R.id.iv_post_icon);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SearchFriendViewHolder.this.listener != null) {
                    SearchFriendViewHolder.this.listener.onItemContactClick(friendShipInfo);
                }
            }
        });

        iv_phone_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SearchFriendViewHolder.this.listener != null) {
                    // Only the mobile string is passed, read from the bound record when the icon
                    // is tapped.
                    SearchFriendViewHolder.this.listener.onItemPhonenumClick(friendShipInfo.getMobile());
                }
            }
        });

        iv_card_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SearchFriendViewHolder.this.listener != null) {
                    SearchFriendViewHolder.this.listener.onItemCardClick(friendShipInfo);
                }
            }
        });
    }

    @Override
    public void update(SearchFriendModel model) {
        friendShipInfo = model.getBean();

        if (!TextUtils.isEmpty(friendShipInfo.getUserName())) {
            // The alias range is checked before the name range, and either one is applied to the
            // user name. A start of -1 skips that range.
            if (model.getAliseStart() != -1) {
                tvDisplayName.setText(CharacterParser.getSpannable(friendShipInfo.getUserName(), model.getAliseStart(), model.getAliseEnd()));
            } else if (model.getNameStart() != -1) {
                tvDisplayName.setText(CharacterParser.getSpannable(friendShipInfo.getUserName(), model.getNameStart(), model.getNameEnd()));
            } else {
                tvDisplayName.setText(friendShipInfo.getUserName());
            }
        } else {
            // Cleared explicitly so that a recycled row never shows the previous contact's name.
            tvDisplayName.setText("");
        }
        // Post flag "0" or "1" picks one of two badge drawables. Any other value, including null,
        // hides the badge.
        if (TextUtils.equals(friendShipInfo.getPostFlag(), "0")) {
            iv_post_icon.setVisibility(View.VISIBLE);
            iv_post_icon.setImageResource(R.drawable.icon_post_main);// 显示主职
        } else if (TextUtils.equals(friendShipInfo.getPostFlag(), "1")) {
            iv_post_icon.setVisibility(View.VISIBLE);
            iv_post_icon.setImageResource(R.drawable.icon_post_concurrently);// 显示兼职
        } else {
            iv_post_icon.setVisibility(View.GONE);
        }
        // TextViewUtils.formatText combines the post and department names with the
        // contract_is_main drawable, with -1 as its last argument.
        tv_poster.setText(TextViewUtils.formatText(itemView.getContext(), R.drawable.contract_is_main, friendShipInfo.getPostName(), friendShipInfo.getDeptName(), -1));
        ImageEngine.getInstance().loadAvatar(this.itemView.getContext(), friendShipInfo.getAvatar(), portrait);
    }

}
