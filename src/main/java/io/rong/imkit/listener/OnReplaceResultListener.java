/*
 * Callback whose single method receives a list of Employee_Record objects.
 */
package io.rong.imkit.listener;

import com.zalvavo.module_comm.model.Employee_Record;

import java.util.List;

/**
 * 返回替换结果
 */
public interface OnReplaceResultListener {
    void replaceResult(List<Employee_Record> list);
}
