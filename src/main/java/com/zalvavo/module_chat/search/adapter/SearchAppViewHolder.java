/*
 * Binds a SearchAppModel to a search result row that shows a work application's name, and forwards
 * row taps to an OnAppItemClickListener. The constructor looks up the views and installs the click
 * handler once. update runs on every bind and replaces the bean that the handler later reports.
 */
package com.zalvavo.module_chat.search.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.search.BaseViewHolder;
import com.zalvavo.module_chat.search.listener.OnAppItemClickListener;
import com.zalvavo.module_comm.model.WorkAppBean;

import io.rong.imkit.utils.CharacterParser;

public class SearchAppViewHolder extends BaseViewHolder<SearchAppModel> {
    private final OnAppItemClickListener listener;

    private final ImageView portrait;
    private final TextView tvDisplayName;
    
    /**
     * Bean from the last bind. It is null until update first runs, so a tap before binding reports
     * null.
     */
    private WorkAppBean searchWorkAppBean;

    public SearchAppViewHolder(View itemView, OnAppItemClickListener listener) {
        super(itemView);
        this.listener = listener;

        portrait = itemView.findViewById(R.id.iv_portrait);
        tvDisplayName = itemView.findViewById(R.id.tv_name);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SearchAppViewHolder.this.listener != null) {
                    SearchAppViewHolder.this.listener.onAppClicked(searchWorkAppBean);
                }
            }
        });
    }

    @Override
    public void update(SearchAppModel model) {
        searchWorkAppBean = model.getBean();

        if (!TextUtils.isEmpty(searchWorkAppBean.getApplicationName())) {
            // A start of -1 skips the range. Otherwise the start and end go to
            // CharacterParser.getSpannable along with the name.
            if (model.getAliseStart() != -1) {
                tvDisplayName.setText(CharacterParser.getSpannable(searchWorkAppBean.getApplicationName(), model.getAliseStart(), model.getAliseEnd()));
            } else {
                tvDisplayName.setText(searchWorkAppBean.getApplicationName());
            }
        } else {
            // Cleared so that a recycled row does not keep the previous result's name.
            tvDisplayName.setText("");
        }
    }
}
