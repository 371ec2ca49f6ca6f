package com.zalvavo.module_comm.im;

/**
 * @Description 融云基础的初始化抽象接口
 */
public interface IRongInit {
    /**
     * 融云基础的初始化方法
     */
    void init();
}
