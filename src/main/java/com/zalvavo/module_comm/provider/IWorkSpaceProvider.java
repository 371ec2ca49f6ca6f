/*
 * ARouter provider returning the work space Fragment, obtained through route lookup.
 */
package com.zalvavo.module_comm.provider;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IWorkSpaceProvider extends IProvider {
    Fragment getWorkSpaceFragment();
}
