/*
 * Screen for creating a group: it supplies the title, inflates its view binding, obtains a
 * CreateGroupModel scoped to this activity, and paints the status bar white in dark mode. It
 * registers no observers yet.
 */
package com.zalvavo.module_chat.group;

import android.graphics.Color;

import androidx.lifecycle.ViewModelProvider;

import com.zalvavo.module_chat.databinding.ActivityCreateGroupBinding;
import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_lib.utils.StatusBarUtil;

public class CreateGroupActivity extends CommVmActivity<ActivityCreateGroupBinding, CreateGroupModel> {

    @Override
    protected String initTitle() {
        return "创建群组";
    }

    @Override
    protected ActivityCreateGroupBinding initViewBinging() {
        return ActivityCreateGroupBinding.inflate(getLayoutInflater());
    }

    @Override
    protected CreateGroupModel initViewModel() {
        return new ViewModelProvider(this).get(CreateGroupModel.class);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setColor(this, Color.WHITE);
        StatusBarUtil.setDarkMode(this);
    }


    @Override
    protected void initObserver() {

    }
}
