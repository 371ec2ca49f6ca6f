/*
 * Supplies the workbench screen: init does nothing, and each getWorkSpaceFragment call returns a
 * new WorkSpaceNewFragment.
 */
package com.zalvavo.module_work;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.zalvavo.module_comm.provider.IWorkSpaceProvider;

public class WorkProviderImpl implements IWorkSpaceProvider {

    @Override
    public void init(Context context) {

    }

    @Override
    public Fragment getWorkSpaceFragment() {
        return new WorkSpaceNewFragment();
    }
}
