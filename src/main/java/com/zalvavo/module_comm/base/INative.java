/*
 * Declares one method returning a String, so callers depend only on this interface.
 */
package com.zalvavo.module_comm.base;

public interface INative {
    String getStringFromC();
}
