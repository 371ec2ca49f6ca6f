/*
 * Local repository contract: a synchronous user info read plus the inherited release hook.
 */
package com.zalvavo.module_comm.repository;

import com.zalvavo.module_comm.model.UserResponse;

public interface ILocalRepository extends IRepository{
    UserResponse getUserInfo();
}
