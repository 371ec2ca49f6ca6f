/*
 * Local repository backed by the UserManager singleton; release does nothing because the class
 * holds no state of its own.
 */
package com.zalvavo.module_comm.repository;

import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_comm.model.UserResponse;

public class LocalRepositoryImpl implements ILocalRepository {
    @Override
    public void release() {

    }

    @Override
    public UserResponse getUserInfo() {
        return UserManager.getInstance().getUserInfo();
    }
}
