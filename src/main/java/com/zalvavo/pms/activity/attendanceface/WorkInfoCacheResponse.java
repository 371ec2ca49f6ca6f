/*
 * JSON envelope stored by AttendanceFaceUtils; content carries both the worker list and the fence
 * list.
 */
package com.zalvavo.pms.activity.attendanceface;

import java.io.Serializable;
import java.util.List;

public class WorkInfoCacheResponse implements Serializable {
    public ContentBean content;

    public static class ContentBean {
        public List<WorkInfoBean> cacheList;
        public List<ElectronicFenceListBean> electronicFenceList;

    }
}
