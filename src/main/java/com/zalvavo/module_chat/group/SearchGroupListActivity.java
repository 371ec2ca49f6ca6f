/*
 * Hosts SearchGroupListFragment as a group search screen and opens a group conversation when a
 * result is clicked.
 */
package com.zalvavo.module_chat.group;

import android.graphics.Color;

import androidx.lifecycle.ViewModelProvider;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.contract.OrganizationMemberListModel;
import com.zalvavo.module_chat.databinding.ActivitySearchGroupListBinding;
import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_comm.dbimkit.PointTask;
import com.zalvavo.module_comm.dbimkit.model.GroupEntity;
import com.zalvavo.module_lib.utils.StatusBarUtil;

import io.rong.imkit.RongIM;
import io.rong.imkit.listener.OnGroupItemClickListener;
import io.rong.imlib.model.Conversation;

public class SearchGroupListActivity extends CommVmActivity<ActivitySearchGroupListBinding, OrganizationMemberListModel> implements OnGroupItemClickListener {


    @Override
    protected void initObserver() {

    }

    @Override
    protected ActivitySearchGroupListBinding initViewBinging() {
        return ActivitySearchGroupListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected OrganizationMemberListModel initViewModel() {
        return new ViewModelProvider(this).get(OrganizationMemberListModel.class);
    }

    @Override
    protected void initView() {
        super.initView();
        SearchGroupListFragment gml =new SearchGroupListFragment();
        // init must come before commit, because it builds the fragment's adapter with this
        // activity as the click listener and the fragment's initView attaches that adapter.
        gml.init(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.containerFrameLayout, gml).commit();
        // Records a usage point with two fixed keys each time the view is set up.
        PointTask.getInstance().addCommonPoint("sssy", "wdqz");
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setColor(this, Color.WHITE);
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public void onGroupClicked(GroupEntity groupEntity) {
        // Opens the group conversation keyed by the group's id and titled with its name.
        RongIM.getInstance().startConversation(this, Conversation.ConversationType.GROUP, groupEntity.getId(), groupEntity.getName());
    }
}
