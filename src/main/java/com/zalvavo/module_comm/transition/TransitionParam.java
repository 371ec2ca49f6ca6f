/*
 * Serializable bag of a view's edges and size, held as public ints. Nothing here ties width and
 * height to the edges.
 */
package com.zalvavo.module_comm.transition;

import java.io.Serializable;

/**
 * 转场动画的源 View 位置
 */
public class TransitionParam implements Serializable {

    public int left;
    public int top;
    public int right;
    public int bottom;
    public int width;
    public int height;
}
