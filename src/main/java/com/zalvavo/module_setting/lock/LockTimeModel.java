/*
 * Pairs a label and duration that never change with a mutable selection flag. A list of options
 * can move the selection with setSelect while the options themselves stay the same.
 */
package com.zalvavo.module_setting.lock;

/**
 * 锁定时间选项：标题、时长（毫秒）与是否选中
 */
public class LockTimeModel {

    private final String title;
    private final long time;
    private boolean select;

    public LockTimeModel(String title, long time, boolean select) {
        this.title = title;
        this.time = time;
        this.select = select;
    }

    public String getTitle() {
        return title;
    }

    public long getTime() {
        return time;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
