/*
 * Shared integer request code for activity results started in the web module.
 */
package com.zalvavo.module_comm.web;

public interface CommRequestCode {

    int MESSAGE_RECORD_REQUEST_CODE = 10001;
}
