/*
 * Plain data holder for a face-attendance record: location, fence ID, an in-scope flag and a
 * worker list.
 */
package com.zalvavo.pms.activity.attendanceface;

import java.util.List;

public class AttendancefaceBean {
    public boolean scope;
    public String locationAddress;
    public double latitude;
    public double longitude;
    public List<WorkInfoBean> list;
    public String electronicFenceId;
}
