/*
 * Two selection modes, single and multiple, each carrying an int code.
 */
package com.zalvavo.module_chat.forword;

public enum SelectOption {


    SINGLE(0),
    MULTI(1);
    int value;

    SelectOption(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }


    /**
     * An instance method, not the static enum valueOf: 0 maps to SINGLE and any other value, e.g.
     * 5, maps to MULTI.
     */
    public SelectOption valueOf(int value) {
        if (value == SelectOption.SINGLE.value) {
            return SelectOption.SINGLE;
        }
        return SelectOption.MULTI;
    }

}
