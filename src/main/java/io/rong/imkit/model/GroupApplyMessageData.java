package io.rong.imkit.model;

/**
 * JSON data of a GroupApplyMessage: type 2 is an add to the target group, any other type an
 * operator's application.
 */
public class GroupApplyMessageData {
    private int type;
    private String operatorNickname;
    private String targetGroupName;

    public int getType() {
        return type;
    }

    public String getOperatorNickname() {
        return operatorNickname;
    }

    public String getTargetGroupName() {
        return targetGroupName;
    }
}
