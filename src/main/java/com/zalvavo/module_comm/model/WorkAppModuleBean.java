/*
 * A named module with an id, a name and a selected flag that defaults to false. The class is
 * Serializable, so the selection state travels with the object.
 */
package com.zalvavo.module_comm.model;

import java.io.Serializable;

/**
 * 应用模块
 */
public class WorkAppModuleBean implements Serializable {

    private String id;
    private String moduleName;
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
