/*
 * The bean is the row's data and type is the layout id the adapter uses as view type; priority
 * stays 0 unless a subclass sets it, as SearchTitleModel does.
 */
package com.zalvavo.module_chat.search.adapter;

/**
 * 搜索结果的一行: 数据、行类型(布局id)、所属分类(搜索页的标签序号)
 */
public class SearchModel<T> {
    protected T bean;
    protected int type;
    protected int priority;

    public SearchModel(T bean, int type) {
        this.bean = bean;
        this.type = type;
    }

    public T getBean() {
        return bean;
    }

    public void setBean(T bean) {
        this.bean = bean;
    }

    public int getType() {
        return type;
    }

    public int getPriority() {
        return priority;
    }
}
