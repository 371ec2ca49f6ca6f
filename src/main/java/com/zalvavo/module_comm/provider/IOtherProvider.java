/*
 * ARouter provider giving the me Fragment and a URL-driven Cordova Fragment.
 */
package com.zalvavo.module_comm.provider;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IOtherProvider extends IProvider {
    Fragment getMeFragment();

    Fragment getCordovaFragment(String url);
}
