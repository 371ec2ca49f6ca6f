/*
 * Combined search tab: a query runs one all-category search in the view model, and each result
 * list is cached, given fresh avatars for its contact entries, then shown. A contact avatar update
 * event runs the avatar step again on the cached list.
 */
package com.zalvavo.module_chat.search;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.zalvavo.module_chat.search.adapter.SearchModel;
import com.zalvavo.module_comm.MyApp;
import com.zalvavo.module_comm.model.Employee_Record;
import com.zalvavo.module_lib.annotation.EventBus;
import com.zalvavo.module_lib.event.BaseEvent;
import com.zalvavo.module_comm.constant.EventConstant;

import io.rong.imkit.listener.OnReplaceResultListener;
import io.rong.imkit.task.UserTask;

import java.util.ArrayList;
import java.util.List;

@EventBus
public class SearchAllFragment extends SearchBaseFragment {

    private final static String TAG = "SearchAllFragment";
    /**
     * Last result list from the view model; avatar replacement edits its entries in place, and an
     * avatar event reuses it.
     */
    List<SearchModel> searchModelsUpdata;

    @Override
    protected void initObserver() {
        viewModel.getSearchAll().observe(this, new Observer<List<SearchModel>>() {

            @Override
            public void onChanged(List<SearchModel> searchModels) {
                searchModelsUpdata = searchModels;
                dealFriendData(false);
            }
        });
        if (!TextUtils.isEmpty(initSearch)) {
            search(initSearch);
        }
    }

    /**
     * Stores the query so initObserver can replay it; a blank or whitespace-only query is stored
     * but not searched, and nothing runs before the view model exists.
     */
    @Override
    public void search(String search) {
        initSearch = search;
        if (viewModel != null) {
            if (!TextUtils.isEmpty(search.trim())) {
                viewModel.searchAll(search);
            }
        }
    }

    /**
     * Collects the contact beans from the cached list and asks UserTask for updated avatars; each
     * returned record replaces the bean with the same user id, then the list is shown. With no
     * contacts the list is shown at once unless flush is set.
     */
    private void dealFriendData(boolean flush) {
        List<Employee_Record> friendlist = new ArrayList<>();
        for (SearchModel model : searchModelsUpdata) {
            if (model.getBean() instanceof Employee_Record) {
                friendlist.add((Employee_Record) model.getBean());
            }
        }
        if (friendlist.size() > 0) {
            UserTask userTask = new UserTask(MyApp.getApplication());
            userTask.replaceAvatar(friendlist, new OnReplaceResultListener() {
                @Override
                public void replaceResult(List<Employee_Record> list) {
                    for (SearchModel model : searchModelsUpdata) {
                        if (model.getBean() instanceof Employee_Record) {
                            Employee_Record bean = (Employee_Record) model.getBean();
                            for (Employee_Record friendShipInfo : list) {
                                if (TextUtils.equals(bean.getUserId(), friendShipInfo.getUserId())) {
                                    model.setBean(friendShipInfo);
                                    break;
                                }
                            }
                        }
                    }
                    updateData(searchModelsUpdata);
                }
            });
        } else {
            if (!flush) {
                updateData(searchModelsUpdata);
            }
        }
    }


    @Override
    protected void acceptEvent(BaseEvent event) {
        super.acceptEvent(event);
        // Acts only once a result list has been cached.
        if (EventConstant.EVENT_TYPE_UPDATE_CONTRACT_USER_AVATAR == event.getType() && searchModelsUpdata != null) {
            dealFriendData(false);
        }
    }
}
