/*
 * Shows the group that a scanned QR code points to and lets the user join it. The content string
 * from the intent is parsed for a group id, which starts two loads: the group detail and the
 * group's QR image. The avatar and name views are written by two observers, the GroupEntity
 * resource and the GroupDetailBean, so whichever arrives last is what the screen shows. Joining
 * sends the whole content string, and the join result opens the group conversation and closes this
 * screen.
 */
package com.zalvavo.module_chat.activity;

import android.content.Intent;
import android.graphics.Color;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.databinding.ActivityQrCodeJoinGroupctivityBinding;
import com.zalvavo.module_chat.viewmodel.QrCodeJoinGroupViewModel;
import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_comm.dbimkit.model.GroupEntity;
import com.zalvavo.module_comm.model.EmptyModel;
import com.zalvavo.module_comm.model.GroupDetailBean;
import com.zalvavo.module_comm.model.OrCodeBean;
import com.zalvavo.module_comm.widget.CommTitleView;
import com.zalvavo.module_lib.image.ImageEngine;
import com.zalvavo.module_lib.utils.StatusBarUtil;

import io.rong.imkit.model.Resource;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

public class QrCodeJoinGroupctivity extends CommVmActivity<ActivityQrCodeJoinGroupctivityBinding, QrCodeJoinGroupViewModel> {
    private String groupId;
    private String content;
    @Override
    protected ActivityQrCodeJoinGroupctivityBinding initViewBinging() {
        return ActivityQrCodeJoinGroupctivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected QrCodeJoinGroupViewModel initViewModel() {
        return new ViewModelProvider(this).get(QrCodeJoinGroupViewModel.class);
    }

    @Override
    protected void initObserver() {
        // Relies on content having been read in initView; if it is null, nothing is loaded but the
        // observers below are still registered.
        if(content!=null){

            // the group id is the first comma-separated field before the first ':'
            String[] result= content.split(":");
            // Example: "g1,a:b" splits into ["g1,a","b"], then "g1,a" into ["g1","a"], so groupId
            // is "g1"; an empty string gives one empty element at each step, so groupId becomes ""
            // and the loads still run.
            if(result.length>0){
                String[] splts=result[0].split(",");
                if(splts.length>0){
                    groupId=splts[0];
                    mViewModel.getGroupDetail(groupId);
                    mViewModel.requestOrCode(groupId);
                }
            }

        }
        mViewModel.getGroupInfo().observe(this, new Observer<Resource<GroupEntity>>() {
            @Override
            public void onChanged(Resource<GroupEntity> groupEntity) {
                // Resources that carry no data are skipped, so the views keep their current
                // values.
                if(groupEntity.data==null){
                    return;
                }

                ImageEngine.getInstance().loadAvatar(QrCodeJoinGroupctivity.this,
                        groupEntity.data.getPortraitUri(),
                        mViewBinding.civAvatar);
                mViewBinding.tvGroupName.setText(groupEntity.data.getName());

            }
        });

        mViewModel.getGroupDetailLiveData().observe(this, new Observer<GroupDetailBean>() {
            @Override
            public void onChanged(GroupDetailBean groupDetailBean) {
                if(groupDetailBean==null){
                    return;
                }
                ImageEngine.getInstance().loadAvatar(QrCodeJoinGroupctivity.this,
                        groupDetailBean.getGroupAvatar(),
                        mViewBinding.civAvatar);
                mViewBinding.tvGroupName.setText(groupDetailBean.getGroupName());
            }
        });

        mViewModel.getGetQrCodeResult().observe(this, new Observer<OrCodeBean>() {
            @Override
            public void onChanged(OrCodeBean orCodeBean) {
                ImageEngine.getInstance().loadImage(QrCodeJoinGroupctivity.this, orCodeBean.getPath(),
                        mViewBinding.ivQrCode);
            }
        });

        mViewModel.getGetJoinGroupResult().observe(this, new Observer<EmptyModel>() {
            @Override
            public void onChanged(EmptyModel emptyModel) {
                // groupId stays null when content was missing or split into nothing, and in that
                // case a join result does not navigate.
                if(groupId==null){
                    return;
                }

                // The screen is finished after routing so going back does not return to the join
                // page.
                RouteUtils.routeToConversationActivity(QrCodeJoinGroupctivity.this, Conversation.ConversationType.GROUP, groupId);
                finish();
            }
        });

    }

    @Override
    protected void initView() {
        super.initView();
        ((CommTitleView) findViewById(R.id.title_bar)).initView("加入群聊", this::finish);
        Intent intent = getIntent();
        content = intent.getStringExtra("add_group_qr_code_content");
    }

    @Override
    protected void initClick() {
        super.initClick();

        mViewBinding.tvJoinGroup.setOnClickListener(v -> {
            if(content!=null){
                // The raw scanned content is sent, not the parsed groupId.
                mViewModel.joinGroup(content);
            }
        });
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setColor(this, Color.WHITE);
        StatusBarUtil.setDarkMode(this);
    }
}
