/*
 * Defines the string keys under which values travel with a route, such as task and project ids,
 * web page options and organisation-structure selections; only each key's string value matters to
 * the code that writes and reads it.
 */
package com.zalvavo.module_comm.route;

public class RouterConstant {

    public static final String KEY_TASK_ID = "task_id";
    public static final String KEY_PROJECT_ID = "project_id";
    public static final String KEY_PROJECT_NAME = "project_name";
    public static final String KEY_SOURCE = "source";
    public static final String KEY_LOGIN_TIME="login_time";

    /**
     * These keys configure a web page screen: its URL, header, status bar colour and origin. All
     * their values start with url_ except HTML_FROM.
     */
    public static final String HTML_DEFAULT_HEADER_NAME="url_default_header_name";
    public static final String HTML_URL="url_html";
    public static final String HTML_IS_APPEND_POST_INFO="url_is_append_post_info";
    public static final String HTML_URL_ACTION="url_html_action";
    public static final String HTML_STATUS_COLOR="url_status_color";
    public static final String HTML_IS_NEED_HEADER="url_is_need_header";
    public static final String HTML_FROM="html_from";

    /**
     * Keys from here on use camelCase values, unlike the snake_case keys above.
     */
    public static final String ISORIGIN ="isOrigin" ;

    public static final String STRUID = "struId";

    public static final String STRUNAME = "struName";

    public static final String STRUTYPE = "struType";

    /**
     * These keys carry a search result and a full path with its path names.
     */
    public static final String SEARCHRESULT = "searchResult";
    public static final String ALLPATH = "allPath";
    public static final String ALLPATHNAME = "allPathName";
}
