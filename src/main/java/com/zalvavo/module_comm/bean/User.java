/*
 * Serializable holder of one public int uid, read and written directly, 0 until assigned.
 */
package com.zalvavo.module_comm.bean;

import java.io.Serializable;

public class User implements Serializable {
    public int uid;
}
