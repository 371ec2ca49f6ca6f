package com.zalvavo.module_chat.activity;

/**
 * 选择多个群成员: 已选的显示在上方, 点头像取消, 确定后返回(结果码200, "userId"/"name"逗号分隔)
 */
public class SelectMemberDialogActivity extends MentionMemberSelectActivity {

    @Override
    protected boolean isMultiSelect() {
        return true;
    }
}
