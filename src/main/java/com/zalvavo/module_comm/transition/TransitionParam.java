package com.zalvavo.module_comm.transition;

/**
 * 转场动画的源 View 位置
 */
public class TransitionParam {

    public int left;
    public int top;
    public int right;
    public int bottom;
    public int width;
    public int height;
}
