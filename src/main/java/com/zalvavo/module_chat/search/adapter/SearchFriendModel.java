/*
 * Wraps one contact record for the friend row, with the matched span of the user name, the
 * server's total hit count, and a check state that can be changed later and starts as NONE.
 */
package com.zalvavo.module_chat.search.adapter;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_comm.model.Employee_Record;

/**
 * 搜索到的联系人; 名字中匹配的区间[nameStart, nameEnd), 无匹配为-1
 */
public class SearchFriendModel extends SearchModel<Employee_Record> {
    private final int nameStart;
    private final int nameEnd;
    private final int aliseStart;
    private final int aliseEnd;
    /**
     * Every record from one response gets the same value, because the view model passes the
     * response total to each one.
     */
    private final int total;
    private CheckType checkType = CheckType.NONE;

    public SearchFriendModel(Employee_Record bean, int nameStart, int nameEnd, int total) {
        super(bean, R.layout.serach_fragment_recycler_friend_item);
        this.nameStart = nameStart;
        this.nameEnd = nameEnd;
        // This constructor never records an alias match, so both alias getters always return -1.
        this.aliseStart = -1;
        this.aliseEnd = -1;
        this.total = total;
    }

    public String getId() {
        return bean.getUserId();
    }

    public int getNameStart() {
        return nameStart;
    }

    public int getNameEnd() {
        return nameEnd;
    }

    public int getAliseStart() {
        return aliseStart;
    }

    public int getAliseEnd() {
        return aliseEnd;
    }

    /**
     * 服务端匹配的总人数(分页用)
     */
    public int getTotal() {
        return total;
    }

    public CheckType getCheckType() {
        return checkType;
    }

    public void setCheckType(CheckType checkType) {
        this.checkType = checkType;
    }
}
