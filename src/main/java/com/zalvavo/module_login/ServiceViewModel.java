/*
 * Stores a server address through HttpManager's saveServicePath for the server settings screen.
 */
package com.zalvavo.module_login;

import com.zalvavo.module_comm.base.CommViewModel;
import com.zalvavo.module_comm.net.HttpManager;

public class ServiceViewModel extends CommViewModel {

    public void save(String url) {
        HttpManager.getInstance().saveServicePath(url);
    }


}
