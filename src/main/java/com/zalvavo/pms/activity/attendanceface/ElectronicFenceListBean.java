/*
 * Gson-mapped record of one electronic fence, read back through
 * AttendanceFaceUtils.getElectronicFenceListInfo. Fields typed Object take whatever value type
 * Gson produces for that JSON element.
 */
package com.zalvavo.pms.activity.attendanceface;

import java.io.Serializable;

public class ElectronicFenceListBean implements Serializable {

    public Object companyId;
    public Object companyName;
    public Object createTime;
    public Object createUserId;
    public Object createUserName;
    public Object enclosureName;
    public Object enclosureQuantity;
    public String fenceRegion;
    public String id;
    public Object isDeleted;
    public int isOpen;
    public Object modifyTime;
    public Object modifyUserId;
    public Object modifyUserName;
    public String projectCode;
    public String projectName;

}
