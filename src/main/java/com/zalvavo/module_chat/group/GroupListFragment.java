/*
 * One page of the group list, showing either all groups, created groups or joined groups, chosen
 * by the isMaster argument ("0", "1", or anything else for all). init must be called with a click
 * listener before the view is built, because it creates the adapter that initView attaches. The
 * view model is taken from the activity, so this page shares its LiveData with the host and the
 * other pages. It makes its own request and observes the matching list, showing either the rows or
 * an empty state.
 */
package com.zalvavo.module_chat.group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.databinding.FragmentGroupListBinding;
import com.zalvavo.module_comm.base.CommVmFragment;
import com.zalvavo.module_comm.dbimkit.model.GroupEntity;
import com.zalvavo.module_lib.annotation.StateView;

import io.rong.imkit.listener.OnGroupItemClickListener;

import java.util.List;

@StateView
public class GroupListFragment extends CommVmFragment<FragmentGroupListBinding, GroupListModel> {

    private GroupListAdapter searchAdapter;
    private static final String TAG = "SearchBaseFragment";
    private InputMethodManager inputManager;
    private String isMaster;

    /**
     * Creates a fresh adapter each call; an adapter already attached to the RecyclerView is not
     * the one updateData will fill afterwards.
     */
    public void init(OnGroupItemClickListener onGroupItemClickListener) {
        searchAdapter = new GroupListAdapter(onGroupItemClickListener);
    }

    @Override
    protected void initView() {
        super.initView();
        initSate(-1, R.drawable.chat_record_search_empty, -1, "", "暂无内容", "数据获取失败数据");

        // A missing isMaster becomes "", which the switches treat as the all-groups case.
        isMaster = getArguments().getString("isMaster","");


        mViewBinding.rvGroup.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.rvGroup.setAdapter(searchAdapter);

        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        mViewBinding.rvGroup.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Any scroll state change, including settling back to idle, hides the soft
                // keyboard.
                inputManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
            }
        });
    }

    public void updateData(List<GroupEntity> data) {
        // Shows the empty state when init was never called, the list is null or the list has no
        // items; otherwise fills the adapter and shows content.
        if (searchAdapter == null || data == null || data.size() <= 0) {
            showEmptyView();
        } else {
            searchAdapter.updateData(data);
            loadSuccess();
        }

    }

    @Override
    protected FragmentGroupListBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentGroupListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initObserver() {
        // isMaster must already be set by initView, since a switch on a null String throws.
        request();
        switch (isMaster){
            case "0":
                // Observers are tied to the activity's lifecycle, not the fragment view's, so they
                // stay registered as long as the activity lives.
                mViewModel.getMyGroupContactList().observe(requireActivity(), new Observer<List<GroupEntity>>() {
                    @Override
                    public void onChanged(List<GroupEntity> groupEntities) {
                        if (groupEntities != null) {
                            updateData(groupEntities);
                        }
                    }
                });
                break;
                case "1":
                mViewModel.getJoinGroupContactList().observe(requireActivity(), new Observer<List<GroupEntity>>() {
                    @Override
                    public void onChanged(List<GroupEntity> groupEntities) {
                        if (groupEntities != null) {
                            updateData(groupEntities);
                        }
                    }
                });
                break;
            default:
                mViewModel.getAllGroupContactList().observe(requireActivity(), new Observer<List<GroupEntity>>() {
                    @Override
                    public void onChanged(List<GroupEntity> groupEntities) {
                        if (groupEntities != null) {
                            updateData(groupEntities);
                        }
                    }
                });
                break;
        }

    }

    @Override
    protected GroupListModel initViewModel() {
        // Using the activity as owner returns the same GroupListModel instance the host activity
        // obtains.
        return new ViewModelProvider(requireActivity()).get(GroupListModel.class);
    }

    @Override
    protected void initLazy() {
        super.initLazy();

    }


    private void request() {
        // "0" calls requestAllGroupContactList with "0", "1" calls requestJoinGroupContactList
        // with "1", and any other value requests the base group list with empty second argument.
        switch (isMaster){
            case "0":
                mViewModel.requestAllGroupContactList(isMaster);
                break;
                case "1":
                mViewModel.requestJoinGroupContactList(isMaster);
                break;
            default:
                mViewModel.requestGroupContactList(isMaster,"");
                break;
        }

    }

}
