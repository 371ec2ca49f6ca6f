/*
 * Callback interface that hands the clicked WorkAppBean to its handler.
 */
package com.zalvavo.module_chat.search.listener;

import com.zalvavo.module_comm.model.WorkAppBean;

public interface OnAppItemClickListener {
    void onAppClicked(WorkAppBean app);

}
