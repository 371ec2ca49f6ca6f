/*
 * Loads the current user's collected items page by page from the network and exposes them as
 * LiveData, along with a delete result and page events for the refresh widget. getList appends the
 * current page, onRefresh resets to page 1 and replaces the list, and onLoadMore moves to the next
 * page and appends it. All three share collectList and currentPage and publish that same list
 * instance through collectListLiveData, with setValue on the main thread and postValue on other
 * threads.
 */
package com.zalvavo.module_setting.collect;

import android.os.Looper;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalvavo.module_comm.base.CommViewModel;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_comm.model.CollectModel;
import com.zalvavo.module_comm.model.EmptyModel;
import com.zalvavo.module_comm.model.PageModel;
import com.zalvavo.module_comm.net.NetRequestListener;
import com.zalvavo.module_comm.widget.refresh.constant.RefreshState;

import io.rong.imkit.event.Event;
import io.rong.imkit.event.uievent.PageEvent;
import io.rong.imkit.widget.cache.MessageList;

import java.util.List;

public class CollectViewModel extends CommViewModel {

    /**
     * Sent as the page size with each request, and also the threshold onLoadMore uses to detect
     * the last page.
     */
    private final int DEFAULT_PAGE_SIZE = 15;

    private final List<CollectModel> collectList = new MessageList<>(6000);
    MutableLiveData<List<CollectModel>> collectListLiveData = new MutableLiveData<>();
    /**
     * Read once, when the ViewModel is constructed, and used for every list request.
     */
    private String userId = UserManager.getInstance().getUserInfo().getUserId();

    private int currentPage = 1;

    private final MediatorLiveData<PageEvent> mPageEventLiveData = new MediatorLiveData<>();

    MutableLiveData<Boolean> deleteResult = new MutableLiveData<>();


    /**
     * ids is passed to the request unchanged, and deleteResult becomes true or false. setValue
     * must be called on the main thread, so this relies on the listener being called there.
     */
    public void delete(String ids) {
        NET().deleteAssemble(ids, new NetRequestListener<EmptyModel>() {
            @Override
            public void onSuccess(EmptyModel data) {

                deleteResult.setValue(true);
            }

            @Override
            public void onFail(String msg) {
                deleteResult.setValue(false);
            }

        });
    }

    /**
     * Requests currentPage and appends its records without clearing collectList or changing
     * currentPage.
     */
    public void getList() {
        NET().listAssemble(userId, String.valueOf(currentPage),String.valueOf(DEFAULT_PAGE_SIZE),new NetRequestListener<PageModel<CollectModel>>() {

            @Override
            public void onSuccess(PageModel<CollectModel> data) {
                collectList.addAll(data.getRecords());
                if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                    collectListLiveData.setValue(collectList);
                } else {
                    collectListLiveData.postValue(collectList);
                }

            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                // Failure publishes null instead of the list, so observers of collectListLiveData
                // must handle null.
                collectListLiveData.postValue(null);
            }

        });
    }

    public MediatorLiveData<PageEvent> getPageEventLiveData() {
        return mPageEventLiveData;
    }

    public void executePageEvent(PageEvent pageEvent) {
        if (Looper.getMainLooper().getThread().equals(Thread.currentThread())) {
            mPageEventLiveData.setValue(pageEvent);
        } else {
            mPageEventLiveData.postValue(pageEvent);
        }
    }

    public void onRefresh() {
        // The page is reset before the request, so the next onLoadMore asks for page 2 even if
        // this refresh fails.
        currentPage = 1;
        NET().listAssemble(userId, String.valueOf(currentPage),String.valueOf(DEFAULT_PAGE_SIZE), new NetRequestListener<PageModel<CollectModel>>() {

            @Override
            public void onSuccess(PageModel<CollectModel> data) {
                collectList.clear();
                collectList.addAll(data.getRecords());
                // The RefreshFinish event is sent before the new list is published.
                executePageEvent(new Event.RefreshEvent(RefreshState.RefreshFinish));
                if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                    collectListLiveData.setValue(collectList);
                } else {
                    collectListLiveData.postValue(collectList);
                }


            }

        });

    }

    public void onLoadMore() {
        currentPage += 1;
        // page keeps the number this request asked for, which the failure handler uses.
        final int page = currentPage;
        NET().listAssemble(userId, String.valueOf(currentPage),String.valueOf(DEFAULT_PAGE_SIZE), new NetRequestListener<PageModel<CollectModel>>() {

            @Override
            public void onSuccess(PageModel<CollectModel> data) {
                // With 15 records the event is LoadFinish; with 7 it is LoadFinishWithNoData. A
                // last page that has exactly 15 records reports LoadFinish, so the end is only
                // seen on the next call.
                if (data.getRecords().size() < DEFAULT_PAGE_SIZE) {
                    executePageEvent(new Event.RefreshEvent(RefreshState.LoadFinishWithNoData));
                } else {
                    executePageEvent(new Event.RefreshEvent(RefreshState.LoadFinish));
                }
                collectList.addAll(data.getRecords());
                if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                    collectListLiveData.setValue(collectList);
                } else {
                    collectListLiveData.postValue(collectList);
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                // Step back so the next load-more asks for the same page again. One failure can be
                // reported twice, so the page is set, not counted down.
                currentPage = page - 1;
                executePageEvent(new Event.RefreshEvent(RefreshState.LoadFinish));
            }

        });
    }
}
