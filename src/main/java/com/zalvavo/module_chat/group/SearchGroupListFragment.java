/*
 * Implements the group search screen. Each change to the query text searches the local group table
 * by name and shows the matches, or resets to the initial state when the text is blank. Results
 * arrive through LiveData on a GroupListModel, and all of them pass through updateData, which
 * switches between the list and the empty view. When the model signals a group membership change,
 * the fragment re-runs the network-backed group request with the current search text.
 */
package com.zalvavo.module_chat.group;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.databinding.FragmentSearchGroupListBinding;
import com.zalvavo.module_comm.base.CommVmFragment;
import com.zalvavo.module_comm.dbimkit.model.GroupEntity;
import com.zalvavo.module_comm.utils.CommUtils;
import com.zalvavo.module_comm.widget.SearchView;
import com.zalvavo.module_lib.annotation.StateView;
import com.zalvavo.module_lib.utils.LogUtil;

import io.rong.imkit.conversation.messgelist.viewmodel.MessageViewModel;
import io.rong.imkit.listener.OnGroupItemClickListener;
import io.rong.imkit.model.Resource;

import java.util.ArrayList;
import java.util.List;

@StateView
public class SearchGroupListFragment extends CommVmFragment<FragmentSearchGroupListBinding, GroupListModel>  {

    private static final String TAG = "SearchBaseFragment";
    private EditText editText;
    private String searchStr;
    private GroupListAdapter searchAdapter;
    private MessageViewModel messageViewModel;
    private InputMethodManager inputManager;
    private GroupListModel groupListModel;
    /**
     * Never reassigned here, so every reload takes the branches of loadFromDb that ignore the
     * master flag.
     */
    private String isMaster= "";
    /**
     * Must be called before the view is created; otherwise searchAdapter is still null when
     * initView attaches it.
     */
    public void init(OnGroupItemClickListener onGroupItemClickListener) {
        searchAdapter = new GroupListAdapter(onGroupItemClickListener);
    }

    @Override
    protected void initView() {
        super.initView();
        // The edit field sits inside the custom SearchView, so it is found by id instead of
        // through the binding.
        editText = mViewBinding.tvSearch.findViewById(R.id.editText);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.setCursorVisible(true);
        editText.requestFocus();
        CommUtils.showKeyBoard(getActivity(), editText);
        // The same drawable is used for all three states.
        initSate(R.drawable.chat_record_search_init, R.drawable.chat_record_search_init, R.drawable.chat_record_search_init,
                "搜索群组", "暂无数据", "数据获取失败数据");
        showInitView();
        ImageView mLeftBtn = mViewBinding.tvSearch.findViewById(R.id.iv_left);
        mLeftBtn.setBackgroundResource(R.drawable.comm_back);
        mLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mViewBinding.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.recyclerView.setAdapter(searchAdapter);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        mViewBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Any scroll state change, including the start of a drag, hides the keyboard.
                inputManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
            }
        });
        mViewBinding.tvSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public void onQueryTextChange(String newText) {
                searchStr = newText;
                searchAdapter.setSearch(searchStr);
                // newText must be non-null; text made only of spaces counts as blank and clears
                // the list instead of searching.
                if (TextUtils.isEmpty(newText.trim())) {
                    showInitView();
                    if (searchAdapter != null) {
                        searchAdapter.updateData(new ArrayList<>());
                    }
                } else {
                    // The untrimmed text is passed on, so leading and trailing spaces become part
                    // of the name query.
                    groupListModel.requestSearchAllGroupContactList(newText);
                }
            }
        });
    }

    /**
     * A null or empty list shows the empty view and clears the adapter's previous rows.
     */
    public void updateData(List<GroupEntity> dataList) {
        if (searchAdapter != null && dataList != null && dataList.size() > 0) {
            for (GroupEntity groupEntity : dataList) {
                LogUtil.E("izh", groupEntity.getPortraitUri());
            }
            searchAdapter.updateData(dataList);
            loadSuccess();
        } else {
            if (searchAdapter != null) {
                searchAdapter.updateData(new ArrayList<>());
            }
            showEmptyView();
        }
    }

    @Override
    protected FragmentSearchGroupListBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSearchGroupListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initObserver() {
        // Scoped to the fragment, so this is a different GroupListModel instance from the
        // activity-scoped one returned by initViewModel; every request and observer in this class
        // uses this one.
        groupListModel = new ViewModelProvider(this).get(GroupListModel.class);
        // Both the network-backed list and the name search feed updateData, so whichever emits
        // last decides what is shown.
        groupListModel.getGroupContactList().observe(this, new Observer<Resource<List<GroupEntity>>>() {
            @Override
            public void onChanged(Resource<List<GroupEntity>> listResource) {
                updateData(listResource.data);
            }
        });
        groupListModel.getSearchAllGroupContactList().observe(this, new Observer<List<GroupEntity>>() {
            @Override
            public void onChanged(List<GroupEntity> groupEntities) {
                updateData(groupEntities);
            }
        });
        groupListModel.getUpdateLiveData().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null or empty searchStr reloads all groups, and the server response
                        // then replaces the whole group table. Any other text goes through the
                        // name search.
                        groupListModel.requestGroupContactList(isMaster,searchStr);
                    }
                });
            }
        });
    }

    @Override
    protected GroupListModel initViewModel() {
        return new ViewModelProvider(requireActivity()).get(GroupListModel.class);
    }
}
