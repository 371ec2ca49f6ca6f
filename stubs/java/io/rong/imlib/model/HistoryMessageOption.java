/* Stand-in for the RongCloud IM SDK (not served): options of a history query. */
package io.rong.imlib.model;

public class HistoryMessageOption {
    public enum PullOrder {
        /** Messages sent before the given time. */
        DESCEND,
        /** Messages sent after the given time. */
        ASCEND
    }

    private long dataTime;
    private int count = 20;
    private PullOrder order = PullOrder.DESCEND;

    public long getDataTime() {
        return dataTime;
    }

    public void setDataTime(long dataTime) {
        this.dataTime = dataTime;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public PullOrder getOrder() {
        return order;
    }

    public void setOrder(PullOrder order) {
        this.order = order;
    }
}
