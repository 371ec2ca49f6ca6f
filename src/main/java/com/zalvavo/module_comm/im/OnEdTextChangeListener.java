package com.zalvavo.module_comm.im;

/**
 * @Description 输入框输入内容改变回调接口
 */
public interface OnEdTextChangeListener {

    /**
     * 输入框输入内容改变回调
     */
    void onEdTextChange(String content);
}
