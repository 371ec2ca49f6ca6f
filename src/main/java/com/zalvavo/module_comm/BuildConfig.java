package com.zalvavo.module_comm;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.zalvavo.module_comm";
  public static final String BUILD_TYPE = "release";
  public static final String TASK_API_SERVICE = "https://app.corp.example/mbsafepractice/hussarApi";
  public static final String TASK_API_SERVICE_DEBUG = "http://192.168.0.83:30099";
  public static final String WORK_SCAN_URL = "https://app.corp.example/cloudplus-web/router-index/iconstruct.html?target=https://app.corp.example/cloudplus-web/router-index/qrcode.html?iz_post_sys=iam&iz_statusColor=1&code=";
  public static final String WORK_SCAN_URL_DEBUG = "https://appdev.corp.example/cloudplus-web/router-index/iconstruct.html?target=https://appdev.corp.example/cloudplus-web/router-index/qrcode.html?iz_post_sys=iam&iz_statusColor=1&code=";
  public static final String MESSAGE_COUNT_URL = "https://app.corp.example";
  public static final String vpn = "0";
  public static final String HTTP_API = "https://app.corp.example:8446/iconstructionApi";
}
