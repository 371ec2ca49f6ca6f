/*
 * ARouter provider handing out the contact and conversation Fragments without exposing their
 * classes.
 */
package com.zalvavo.module_comm.provider;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IChatProvider extends IProvider {
    Fragment getContactFragment();

    Fragment getConversationFragment();
}
