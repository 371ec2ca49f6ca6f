/*
 * Holds one watermark entry, a title and a value with a numeric type, plus flags for whether it is
 * open and editable. It also serves as a row for a multi-type list adapter. The constructor
 * derives the flags from the type once.
 */
package com.zalvavo.module_camera_water.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class WaterEditModel implements Serializable, MultiItemEntity {
    private String title;
    private String value;
    private boolean openState;//展开状态 编辑状态
    private int type;
    private boolean canEdit;
    private int index;//在集合中的脚标
    public static final int TYPE_TIME = 1;
    public static final int TYPE_WEATHER = 2;
    public static final int TYPE_ADDRESS = 3;
    public static final int TYPE_TITLE = 4;
    public static final int TYPE_AREA = 5;
    public static final int TYPE_PEOPLE = 6;
    public static final int TYPE_OTHER = 7;
    public static final int TYPE_ADD = 8;

    private boolean isTitleEdit;


    public WaterEditModel(int type, String title, String value) {
        // Delegates with index 0.
        this(type, title, value, 0);
    }

    public WaterEditModel(int type, String title, String value, int index) {
        this.type = type;
        this.title = title;
        this.value = value;
        // Time, address, weather and title entries start open, with neither value nor title
        // editable; all other types start closed, with both editable.
        if (type == TYPE_TIME || type == TYPE_ADDRESS || type == TYPE_WEATHER || type == TYPE_TITLE) {
            canEdit = false;
            openState = true;
            isTitleEdit = false;
        } else {
            canEdit = true;
            openState = false;
            isTitleEdit = true;
        }

        // Area and people pass the branch above but keep a fixed title, e.g. TYPE_AREA ends with
        // canEdit true, openState false and isTitleEdit false.
        if (type == TYPE_AREA || type == TYPE_PEOPLE) {
            isTitleEdit = false;
        }


        this.index = index;

    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isOpenState() {
        return openState;
    }

    public void setOpenState(boolean openState) {
        this.openState = openState;
    }

    public int getType() {
        return type;
    }

    /**
     * Only type changes; the flags chosen by the constructor are not recomputed.
     */
    public void setType(int type) {
        this.type = type;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * [BRVAH] select item type
     */
    @Override
    public int getItemType() {
        // Add entries get item type 0 and every other type gets 1, which lets the adapter tell
        // them apart.
        if (type == TYPE_ADD) {
            return 0;
        }
        return 1;
    }

    public boolean isTitleEdit() {
        return isTitleEdit;
    }

    public void setTitleEdit(boolean titleEdit) {
        isTitleEdit = titleEdit;
    }
}
