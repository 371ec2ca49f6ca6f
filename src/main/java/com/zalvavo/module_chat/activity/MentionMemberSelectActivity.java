/*
 * Shows a conversation's group members so one can be picked for an @ mention, or several when a
 * subclass turns on isMultiSelect. The view model is built from the conversationType and targetId
 * extras. Its member LiveData refills mMembers and the list on every emission, including each
 * search typed into etSearch. In single mode a tap returns that member at once; in multi mode taps
 * toggle membership in mSelected, which the top strip, the row checkmarks, the count text and the
 * confirm button all read. returnResult packs the chosen members into the result intent and
 * finishes.
 */
package com.zalvavo.module_chat.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvavo.module_chat.chat.MentionMemberSelectAdapter;
import com.zalvavo.module_chat.chat.viewmodel.MentionMemberSelectViewModel;
import com.zalvavo.module_chat.databinding.ActivityMentionMemberSelectBinding;
import com.zalvavo.module_chat.databinding.ChatAdapterMentionBinding;
import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_comm.dbimkit.model.GroupMember;
import com.zalvavo.module_lib.image.ImageEngine;
import com.zalvavo.module_lib.utils.StatusBarUtil;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择群成员(@某人): 点选一人即返回(结果码200, "userId"/"name")
 */
public class MentionMemberSelectActivity extends CommVmActivity<ActivityMentionMemberSelectBinding, MentionMemberSelectViewModel> {

    /**
     * Latest member list from the view model; the observer clears and refills it on each emission.
     */
    protected final List<GroupMember> mMembers = new ArrayList<>();
    /**
     * Members picked in multi-select mode, in tap order; it is also handed to mSelectAdapter for
     * the strip above the list. contains and remove rely on GroupMember.equals.
     */
    protected final List<GroupMember> mSelected = new ArrayList<>();
    protected MentionMemberSelectAdapter mSelectAdapter;
    /**
     * Adapter for rvMember; every row reads mMembers and mSelected at bind time, so whoever
     * changes either list must call notifyDataSetChanged afterwards.
     */
    private final BaseAdapter mMemberAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return mMembers.size();
        }

        @Override
        public Object getItem(int position) {
            return mMembers.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rebinds a recycled row instead of inflating a new one.
            ChatAdapterMentionBinding binding = convertView == null
                    ? ChatAdapterMentionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                    : ChatAdapterMentionBinding.bind(convertView);
            GroupMember member = mMembers.get(position);
            binding.letter.setVisibility(View.GONE);
            // The checkbox frame appears only in multi-select, and its selected state is
            // recomputed on each bind so a recycled row never keeps a stale mark.
            binding.flCb.setVisibility(isMultiSelect() ? View.VISIBLE : View.GONE);
            binding.ivSelect.setSelected(mSelected.contains(member));
            binding.tvUserName.setText(member.displayName());
            ImageEngine.getInstance().loadAvatar(parent.getContext(), member.getPortraitUri(), binding.ivAvatar);
            // The listener is reset on every bind so a recycled row reports the member it now
            // shows.
            binding.getRoot().setOnClickListener(v -> onMemberClick(member));
            return binding.getRoot();
        }
    };

    /**
     * 是否可多选
     */
    protected boolean isMultiSelect() {
        // Single-select by default; SelectMemberDialogActivity returns true, which shows the
        // checkboxes, the selection strip and the confirm button.
        return false;
    }

    @Override
    protected ActivityMentionMemberSelectBinding initViewBinging() {
        return ActivityMentionMemberSelectBinding.inflate(getLayoutInflater());
    }

    @Override
    protected MentionMemberSelectViewModel initViewModel() {
        // A missing conversationType extra falls back to GROUP's int value; targetId is passed on
        // as given, possibly null.
        String targetId = getIntent().getStringExtra("targetId");
        Conversation.ConversationType type = Conversation.ConversationType.setValue(getIntent().getIntExtra("conversationType", Conversation.ConversationType.GROUP.getValue()));
        return new ViewModelProvider(this, new MentionMemberSelectViewModel.Factory(type, targetId)).get(MentionMemberSelectViewModel.class);
    }

    @Override
    protected void initView() {
        super.initView();
        mViewBinding.rvMember.setAdapter(mMemberAdapter);
        mViewBinding.cslAll.setVisibility(View.GONE);
        mViewBinding.vSb.setVisibility(View.GONE);
        mViewBinding.tvPopupBg.setVisibility(View.GONE);
        // The selection strip and the confirm button exist only for multi-select.
        mViewBinding.llSelect.setVisibility(isMultiSelect() ? View.VISIBLE : View.GONE);
        mViewBinding.tvSure.setVisibility(isMultiSelect() ? View.VISIBLE : View.GONE);
        mSelectAdapter = new MentionMemberSelectAdapter(this);
        mSelectAdapter.setDatas(mSelected);
        // 点已选头像取消选择(适配器已把它移出mSelected)
        mSelectAdapter.setOnItemClickListener(userId -> mViewBinding.getRoot().post(this::refreshSelected));
        mViewBinding.rvSelect.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mViewBinding.rvSelect.setAdapter(mSelectAdapter);
        // This first pass shows a count of zero and disables tvSure until something is picked.
        refreshSelected();
    }

    @Override
    protected void initObserver() {
        // Runs for the first load and again for each search result; a null list is shown as empty.
        mViewModel.getGroupMemberList().observe(this, list -> {
            mMembers.clear();
            if (list != null) {
                mMembers.addAll(list);
            }
            // Counts whatever list was last emitted, e.g. "(12)" for twelve members.
            mViewBinding.tvAllNum.setText("(" + mMembers.size() + ")");
            mMemberAdapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void initClick() {
        super.initClick();
        mViewBinding.tvCancel.setOnClickListener(v -> finish());
        // Returns the whole selection; returnResult ignores the tap while mSelected is empty.
        mViewBinding.tvSure.setOnClickListener(v -> returnResult(mSelected));
        mViewBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit asks the view model for members matching the trimmed text, and an
                // all-blank query is sent as an empty string. The answer arrives through the
                // observer in initObserver.
                mViewModel.requestGroupMemberList(s.toString().trim());
            }
        });
    }

    private void onMemberClick(GroupMember member) {
        // Single-select skips mSelected entirely and returns the tapped member as a one-item list.
        if (!isMultiSelect()) {
            List<GroupMember> one = new ArrayList<>();
            one.add(member);
            returnResult(one);
            return;
        }
        // Toggle: a second tap on the same member removes it.
        if (mSelected.contains(member)) {
            mSelected.remove(member);
        } else {
            mSelected.add(member);
        }
        // The strip is refreshed first, then refreshSelected updates the count, the confirm state
        // and the row checkmarks.
        mSelectAdapter.notifyDataSetChanged();
        refreshSelected();
    }

    private void refreshSelected() {
        mViewBinding.tvChoice.setText("已选择" + mSelected.size() + "人");
        mViewBinding.tvSure.setEnabled(!mSelected.isEmpty());
        // Rebinds every row so the checkmarks match mSelected.
        mMemberAdapter.notifyDataSetChanged();
    }

    /**
     * 结果码200: "userId"和"name", 多人时以逗号分隔
     */
    private void returnResult(List<GroupMember> members) {
        // With nothing selected, no result is set and the screen stays open.
        if (members.isEmpty()) {
            return;
        }
        List<String> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (GroupMember member : members) {
            ids.add(member.getUserId());
            names.add(member.displayName());
        }
        // Ids and names are joined in the same order. For example, ids "7" and "9" named Ann and
        // Bo give userId "7,9" and name "Ann,Bo"; a single member gives no comma.
        Intent intent = new Intent();
        intent.putExtra("userId", TextUtils.join(",", ids));
        intent.putExtra("name", TextUtils.join(",", names));
        // Result code 200, not Activity.RESULT_OK, marks a pick; tvCancel finishes without setting
        // any result.
        setResult(200, intent);
        finish();
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Runs after the base setup, so the white color and the dark mode set here are the last
        // ones applied.
        StatusBarUtil.setColor(this, Color.WHITE);
        StatusBarUtil.setDarkMode(this);
    }
}
