/*
 * Holds a workspace response: a grouped app object, an oftenList of app beans and a module list.
 * It has the same shape as ShortCutAppNetBean except for the second list.
 */
package com.zalvavo.module_comm.bean;

import com.zalvavo.module_comm.model.GroupWorkAppBean;
import com.zalvavo.module_comm.model.WorkAppBean;
import com.zalvavo.module_comm.model.WorkAppModuleBean;

import java.util.List;

public class WorkSpaceNetBean {

    private GroupWorkAppBean appList;
    /**
     * All three fields are null until set; callers must check before use.
     */
    private List<WorkAppBean> oftenList;
    private List<WorkAppModuleBean> wmoduleModelList;

    public GroupWorkAppBean getAppList() {
        return appList;
    }

    public void setAppList(GroupWorkAppBean appList) {
        this.appList = appList;
    }

    public List<WorkAppBean> getOftenList() {
        return oftenList;
    }

    public void setOftenList(List<WorkAppBean> oftenList) {
        this.oftenList = oftenList;
    }

    public List<WorkAppModuleBean> getWmoduleModelList() {
        return wmoduleModelList;
    }

    public void setWmoduleModelList(List<WorkAppModuleBean> wmoduleModelList) {
        this.wmoduleModelList = wmoduleModelList;
    }
}
