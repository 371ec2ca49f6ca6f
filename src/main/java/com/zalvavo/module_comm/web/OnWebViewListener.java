/*
 * Single callback that the fragment implements to hide its loading view.
 */
package com.zalvavo.module_comm.web;

public interface OnWebViewListener {

    void onWebViewLoadComplete();
}
