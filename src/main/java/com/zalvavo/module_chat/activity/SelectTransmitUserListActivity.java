/*
 * Lists the entries picked for forwarding, received as a serialized list under the "datas" extra,
 * and lets the user remove some of them through the adapter. The right title button ("确定") posts
 * the adapter's removed entries as an EVENT_TYPE_PICK_TRANSMIT_DATAS event through EventManager
 * and closes the screen.
 */
package com.zalvavo.module_chat.activity;

import android.graphics.Color;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvavo.module_chat.adapter.SelectTransmitAdapter;
import com.zalvavo.module_chat.contract.PickOrganizationMemberListFragmentModel;
import com.zalvavo.module_chat.databinding.ActivityChatSelectOrganizationUserListBinding;
import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_comm.constant.EventConstant;
import com.zalvavo.module_lib.annotation.EventBus;
import com.zalvavo.module_lib.event.BaseEvent;
import com.zalvavo.module_lib.event.EventManager;
import com.zalvavo.module_lib.utils.StatusBarUtil;

import java.util.List;

@EventBus
public class SelectTransmitUserListActivity extends CommVmActivity<ActivityChatSelectOrganizationUserListBinding, PickOrganizationMemberListFragmentModel> {
    private List<Object> datas;
    private SelectTransmitAdapter selectTransmitAdapter;

    @Override
    protected ActivityChatSelectOrganizationUserListBinding initViewBinging() {
        return ActivityChatSelectOrganizationUserListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected PickOrganizationMemberListFragmentModel initViewModel() {
        return new ViewModelProvider(this).get(PickOrganizationMemberListFragmentModel.class);
    }
    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initObserver() {
        // Unchecked cast: the extra must be a Serializable List, and if it is absent the adapter
        // receives null.
        datas = (List<Object>) getIntent().getSerializableExtra("datas");
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built here, so initBtnRightClick depends on this having run before it
        // reads the removed entries.
        selectTransmitAdapter = new SelectTransmitAdapter(datas, this);
        mViewBinding.rvContent.setAdapter(selectTransmitAdapter);
    }
    @Override
    protected    void initBtnRightClick(){
            super.initBtnRightClick();
            // post the removed entries back to the picker
            BaseEvent baseEvent =  new BaseEvent(EventConstant.EVENT_TYPE_PICK_TRANSMIT_DATAS,selectTransmitAdapter.getDeleteDatas()) ;
            EventManager.getInstance().post(baseEvent);
            // The screen closes right after posting, so the picker gets the event while this page
            // is closing.
            finish();

    }
    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setColor(this, Color.WHITE);
        StatusBarUtil.setDarkMode(this);
    }
    @Override
    protected String initRightBtnTitle() {
        return "确定";
    }
    @Override
    protected String initTitle() {
        return "已选";
    }
}
