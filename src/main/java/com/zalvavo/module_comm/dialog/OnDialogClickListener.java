/*
 * Single callback the dialogs here invoke when their action button is pressed.
 */
package com.zalvavo.module_comm.dialog;

//按钮点击回调
public interface OnDialogClickListener {
    void onDialogRightClick();
}
