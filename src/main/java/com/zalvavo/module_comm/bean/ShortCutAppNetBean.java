/*
 * Container for a shortcut response: one grouped app object plus a list of app beans and a list of
 * module beans, held by reference through plain accessors.
 */
package com.zalvavo.module_comm.bean;

import com.zalvavo.module_comm.model.GroupWorkAppBean;
import com.zalvavo.module_comm.model.WorkAppBean;
import com.zalvavo.module_comm.model.WorkAppModuleBean;

import java.util.List;

public class ShortCutAppNetBean {

    /**
     * appList is a single grouped object, not a list, unlike the other two fields; all three stay
     * null until set.
     */
    private GroupWorkAppBean appList;
    private List<WorkAppBean> shortcutList;
    private List<WorkAppModuleBean> wmoduleModelList;

    public GroupWorkAppBean getAppList() {
        return appList;
    }

    public void setAppList(GroupWorkAppBean appList) {
        this.appList = appList;
    }

    public List<WorkAppBean> getShortcutList() {
        return shortcutList;
    }

    public void setShortcutList(List<WorkAppBean> shortcutList) {
        this.shortcutList = shortcutList;
    }

    public List<WorkAppModuleBean> getWmoduleModelList() {
        return wmoduleModelList;
    }

    public void setWmoduleModelList(List<WorkAppModuleBean> wmoduleModelList) {
        this.wmoduleModelList = wmoduleModelList;
    }
}
