/*
 * Data item for one key of the number keypad list. Its fixed type lets a multi-item adapter choose
 * whether to draw a digit, a blank cell or an icon.
 */
package com.zalvavo.module_setting.lock;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 数字键盘的一个按键：数字、空位或删除图标
 */
public class LockNumModel implements MultiItemEntity {

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_EMPTY = 1;
    public static final int TYPE_IMAGE = 2;

    private final int type;
    /**
     * Set only by the digit constructor; it stays null for blank and icon keys.
     */
    private String num;
    /**
     * Left at 0 for digit and blank keys.
     */
    private int imageRes;

    /**
     * 空位
     */
    public LockNumModel() {
        this.type = TYPE_EMPTY;
    }

    /**
     * 数字键
     */
    public LockNumModel(String num) {
        this.type = TYPE_NORMAL;
        this.num = num;
    }

    /**
     * 图标键（删除）
     */
    public LockNumModel(int imageRes) {
        this.type = TYPE_IMAGE;
        this.imageRes = imageRes;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public String getNum() {
        return num;
    }

    public int getImageRes() {
        return imageRes;
    }
}
