/*
 * Edits or displays one text setting of a group chat (name, description, announcement, the user's
 * own nickname in the group) or a free-text rectification opinion, chosen by the "group_name_des"
 * extra as "1" to "5". initView reads the extras and then sets the title, length limit, counter
 * and box height for that type, showing types 1–3 read-only to non-masters. Save sends the text
 * through the matching view-model call, and the matching LiveData observer finishes the screen
 * with a type-specific result code. The view model is built from the targetId and conversationType
 * fields, so those hold values only if initIntentExtra has already run.
 */
package com.zalvavo.module_chat.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.databinding.ActivityChatModifyGroupNameBinding;
import com.zalvavo.module_chat.viewmodel.ChatModifyGroupNameViewModel;
import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_comm.constant.IntentExtra;
import com.zalvavo.module_comm.dialog.CommDialog;
import com.zalvavo.module_comm.utils.ToastUtil;
import com.zalvavo.module_lib.router.ARouterHelper;
import com.zalvavo.module_lib.utils.DensityUtil;
import com.zalvavo.module_lib.utils.StatusBarUtil;

import io.rong.imkit.model.Status;
import io.rong.imkit.utils.TextViewUtils;
import io.rong.imkit.widget.ILinkClickListener;
import io.rong.imkit.widget.LinkTextViewMovementMethod;
import io.rong.imlib.model.Conversation;

public class ChatModifyGroupNameActivity extends CommVmActivity<ActivityChatModifyGroupNameBinding, ChatModifyGroupNameViewModel> {
    /**
     * 群管理或群主名称
     */
    private String masterName = "";
    /**
     * 操作类型
     */
    private String type;
    /**
     * 群主
     */
    private boolean isMaster;
    /**
     * 群id
     */
    private String targetId;
    /**
     * 内容
     */
    private String content;

    private Conversation.ConversationType conversationType;

    @Override
    protected ActivityChatModifyGroupNameBinding initViewBinging() {
        return ActivityChatModifyGroupNameBinding.inflate(getLayoutInflater());
    }

    @Override
    protected ChatModifyGroupNameViewModel initViewModel() {
        // The factory receives targetId and conversationType as they are at the moment of this
        // call, both taken from the launching intent by initIntentExtra.
        return new ViewModelProvider(this, new ChatModifyGroupNameViewModel.Factory(conversationType, targetId)).get(ChatModifyGroupNameViewModel.class);
    }

    @Override
    protected void initObserver() {
        // Each of the four observers below hides the progress dialog on every emission, whatever
        // its status, and acts only on ERROR or SUCCESS.
        mViewModel.getRenameGroupNameResult().observe(this, renameGroupNameResource -> {
            hideProgressDia();
            if (renameGroupNameResource.status == Status.ERROR) {
                ToastUtil.getInstance().showLeftToast(renameGroupNameResource.message);
            } else if (renameGroupNameResource.status == Status.SUCCESS) {
                ToastUtil.getInstance().showLeftToast("保存成功");
                Intent intent = new Intent();
                // The returned value is whatever the input box holds now, not a value taken from
                // the response.
                intent.putExtra("group_name", mViewBinding.etInput.getText().toString());
                setResult(IntentExtra.RESULT_CODE_CHAT_GROUP_INFO_NAME, intent);
                finish();
            }
        });
        mViewModel.getRenameGroupNickNameResult().observe(this, resource -> {
            hideProgressDia();
            if (resource.status == Status.ERROR) {
                ToastUtil.getInstance().showLeftToast(resource.message);
            } else if (resource.status == Status.SUCCESS) {
                ToastUtil.getInstance().showLeftToast("保存成功");
                Intent intent = new Intent();
                intent.putExtra("group_nick_name", mViewBinding.etInput.getText().toString());
                setResult(IntentExtra.RESULT_CODE_CHAT_GROUP_NICK_NAME, intent);
                finish();
            }
        });
        mViewModel.getRenameGroupDesResult().observe(this, renameGroupDesResource -> {
            hideProgressDia();
            if (renameGroupDesResource.status == Status.ERROR) {
                ToastUtil.getInstance().showLeftToast(renameGroupDesResource.message);
            } else if (renameGroupDesResource.status == Status.SUCCESS) {
                ToastUtil.getInstance().showLeftToast("保存成功");
                Intent intent = new Intent();
                intent.putExtra("group_des", mViewBinding.etInput.getText().toString());
                setResult(IntentExtra.RESULT_CODE_CHAT_GROUP_INFO_DES, intent);
                finish();
            }
        });
        // Announcement saves go through publishNotice, and a success returns the text under
        // "group_announce".
        mViewModel.getPublishNoticeResult().observe(this, publishNoticeResource -> {
            hideProgressDia();
            if (publishNoticeResource.status == Status.ERROR) {
                ToastUtil.getInstance().showLeftToast(publishNoticeResource.message);
            } else if (publishNoticeResource.status == Status.SUCCESS) {
                ToastUtil.getInstance().showLeftToast("保存成功");
                Intent intent = new Intent();
                intent.putExtra("group_announce", mViewBinding.etInput.getText().toString());
                setResult(IntentExtra.RESULT_CODE_CHAT_GROUP_INFO_ANNOUNCE, intent);
                finish();
            }
        });

    }


    @Override
    protected void initView() {
        super.initView();
        initIntentExtra();
        // The container's own params are changed in place and applied at the end of this method,
        // so a type outside "1" to "5" leaves the height as inflated but still sets the width to
        // MATCH_PARENT.
        ViewGroup.LayoutParams params = mViewBinding.cslParent.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mViewBinding.etInput.setText(content == null ? "" : content);
        switch (type) {
            case "1"://群名称
                if (isMaster) {
                    mViewBinding.tvTitle.setText("修改群名称");
                    // Counter starts from the incoming text, e.g. a 6-character name shows "6/30";
                    // the TextWatcher added in initClick keeps it current afterwards.
                    mViewBinding.tvCount.setText(String.format("%d/30", content == null ? 0 : content.length()));
                    mViewBinding.etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
                    // Only the master's group-name box has its layout params replaced here, giving
                    // it a fixed 73dp height.
                    mViewBinding.etInput.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(73)));
                } else {
                    mViewBinding.tvTitle.setText("群名称");
                    mViewBinding.tvCancel.setVisibility(View.GONE);
                    mViewBinding.ivBack.setVisibility(View.VISIBLE);
                    mViewBinding.tvSave.setVisibility(View.GONE);
                    mViewBinding.ivClear.setVisibility(View.GONE);
                    // Non-masters can still see and scroll the text, but the box takes no focus on
                    // touch and shows no cursor, so it cannot be edited.
                    setEnable();
                    mViewBinding.tvCount.setVisibility(View.GONE);
                }
                params.height = DensityUtil.dip2px(73);
                break;
            case "2"://群描述
                if (isMaster) {
                    mViewBinding.tvTitle.setText("设置群描述");
                    mViewBinding.tvCount.setText(String.format("%d/60", content == null ? 0 : content.length()));
                    mViewBinding.etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(60)});
                } else {
                    mViewBinding.tvTitle.setText("群描述");
                    mViewBinding.tvCancel.setVisibility(View.GONE);
                    mViewBinding.ivBack.setVisibility(View.VISIBLE);
                    mViewBinding.tvSave.setVisibility(View.GONE);
                    mViewBinding.ivClear.setVisibility(View.GONE);
                    setEnable();
                    mViewBinding.tvCount.setVisibility(View.GONE);
                }
                params.height = DensityUtil.dip2px(129);
                break;
            case "3"://公告
                if (isMaster) {
                    mViewBinding.tvTitle.setText("编辑群公告");
                    mViewBinding.tvCount.setText(String.format("%d/200", content == null ? 0 : content.length()));
                    mViewBinding.etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
                } else {
                    // For non-masters the announcement text is rebuilt as a span builder and
                    // passed through TextViewUtils.regularContent before it is shown, so that the
                    // link movement method below has spans to act on.
                    SpannableStringBuilder spannableString = new SpannableStringBuilder(content != null ? content : "");
                    TextViewUtils.regularContent(spannableString, false);
                    mViewBinding.etInput.setText(spannableString);
                    mViewBinding.etInput.setMovementMethod(new LinkTextViewMovementMethod(new ILinkClickListener() {
                        @Override
                        public boolean onLinkClick(String link) {
                            // A tapped link opens the HtmlActivity route with the link under
                            // "url_html"; returning true reports the click as handled.
                            ARouterHelper.startActivity("/module_comm/HtmlActivity", "url_html", link);
                            return true;
                        }
                    }));
                    mViewBinding.tvTitle.setText("群公告");
                    mViewBinding.tvCancel.setVisibility(View.GONE);
                    mViewBinding.ivBack.setVisibility(View.VISIBLE);
                    mViewBinding.tvSave.setVisibility(View.GONE);
                    mViewBinding.ivClear.setVisibility(View.GONE);
                    setEnable();
                    mViewBinding.tvCount.setVisibility(View.GONE);
                }
                params.height = DensityUtil.dip2px(362);
                break;
            case "4"://群昵称
                // Group nickname and the type 5 text have no isMaster check, so both are always
                // editable.
                mViewBinding.tvTitle.setText("设置群昵称");
                mViewBinding.tvCount.setText(String.format("%d/30", content == null ? 0 : content.length()));
                mViewBinding.etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
                params.height = DensityUtil.dip2px(73);
                break;
            case "5":
                mViewBinding.tvTitle.setText("返回整改意见");
                mViewBinding.tvCount.setText(String.format("%d/200", content == null ? 0 : content.length()));
                mViewBinding.etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
                params.height = DensityUtil.dip2px(362);
                break;
        }
        mViewBinding.cslParent.setLayoutParams(params);
    }

    /**
     * Turns the input box into a read-only display without hiding it; only called for non-masters
     * in types 1 to 3.
     */
    private void setEnable() {
        mViewBinding.etInput.setFocusableInTouchMode(false);
        mViewBinding.etInput.setCursorVisible(false);
    }

    @Override
    protected void initClick() {
        super.initClick();
        mViewBinding.tvCancel.setOnClickListener(v -> finish());
        mViewBinding.tvSave.setOnClickListener(v -> {
            //群公告之外，内容不能为空
            if (!"3".equals(type)) {
                // Only a zero-length string is rejected; text made only of spaces passes, e.g. " "
                // has length 1.
                if (TextUtils.isEmpty(mViewBinding.etInput.getText().toString())) {
                    ToastUtil.getInstance().showLeftToast("内容不能为空");
                    return;
                }
            }

            // Hidden again by whichever result observer fires. Type 5 sends no request, so it
            // gets none.
            if (!"5".equals(type)) {
                showProgressDia();
            }
            // Types other than "1" to "4" reach no branch here, so after validation nothing is
            // sent and the screen stays open.
            switch (type) {
                case "1"://群名称修改
                    mViewModel.renameGroupName(mViewBinding.etInput.getText().toString());
                    break;
                case "2"://群描述修改
                    mViewModel.renameGroupDes(mViewBinding.etInput.getText().toString());
                    break;
                case "3"://群公告修改
                    mViewModel.publishNotice(mViewBinding.etInput.getText().toString());
                    break;
                case "4"://群昵称修改
                    mViewModel.renameGroupNickName(mViewBinding.etInput.getText().toString());
                    break;
            }
        });
        mViewBinding.ivClear.setOnClickListener(v -> {
            // Clearing the text also triggers the TextWatcher below, which writes the same "0/N"
            // counter that this switch sets.
            mViewBinding.etInput.setText("");
            switch (type) {
                case "1":
                case "4":
                    mViewBinding.tvCount.setText("0/30");
                    break;
                case "2":
                    mViewBinding.tvCount.setText("0/60");
                    break;
                case "3":
                case "5":
                    mViewBinding.tvCount.setText("0/200");
                    break;
            }
        });
        mViewBinding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The limits here must match the LengthFilter values set in initView (30, 60,
                // 200); s.length() counts UTF-16 chars just as LengthFilter does, e.g. 12 chars in
                // a description shows "12/60".
                switch (type) {
                    case "1":
                    case "4":
                        mViewBinding.tvCount.setText(s.length() + "/30");
                        break;
                    case "2":
                        mViewBinding.tvCount.setText(s.length() + "/60");
                        break;
                    case "3":
                    case "5":
                        mViewBinding.tvCount.setText(s.length() + "/200");
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Status bar colour is set to the screen's light grey #F1F2F4 before setDarkMode is
        // applied.
        StatusBarUtil.setColor(this, Color.parseColor("#F1F2F4"));
        StatusBarUtil.setDarkMode(this);
    }

    private void showTipDialog() {
        // Builds a confirm-only dialog whose message inserts masterName into the
        // notice_edit_no_tip string and which shows dialog_tip_know as its button text.
        CommDialog.Builder builder = new CommDialog.Builder()
                .setContentMessage(getString(R.string.notice_edit_no_tip, masterName))
                .setButtonText(R.string.dialog_tip_know, R.string.dialog_tip_know)
                .setIsOnlyConfirm(true)
                .setDialogButtonClickListener(new CommDialog.OnDialogButtonClickListener() {
                    // Both click callbacks are empty, so pressing the button runs no code of this
                    // activity.
                    @Override
                    public void onNegativeClick(View v, Bundle dialogBundle) {

                    }

                    @Override
                    public void onPositiveClick(View v, Bundle dialogBundle) {

                    }
                });
        CommDialog commDialog = builder.build();
        commDialog.show(getSupportFragmentManager(), null);
    }

    public void initIntentExtra() {
        // A null intent finishes the activity and leaves every field at its default, with type
        // still null.
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        masterName = intent.getStringExtra("group_master_name");
        // The boolean extra defaults to false when absent; string extras come back null when
        // absent.
        isMaster = intent.getBooleanExtra("group_is_master", false);
        type = intent.getStringExtra("group_name_des");
        targetId = intent.getStringExtra("target_id");
        content = intent.getStringExtra("group_info_content");
        // The conversation type arrives as a Serializable and is cast back; a missing extra gives
        // null, which is then passed on to the view-model factory.
        conversationType = (Conversation.ConversationType) intent.getSerializableExtra("conversation_type");
    }
}
