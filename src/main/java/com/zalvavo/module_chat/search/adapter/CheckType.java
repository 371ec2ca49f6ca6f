/*
 * Enumerates the check states NONE, CHECKED, UNCHECKED and DISABLE, in declaration order.
 */
package com.zalvavo.module_chat.search.adapter;

public enum CheckType {
    NONE,
    CHECKED,
    UNCHECKED,
    DISABLE
}
