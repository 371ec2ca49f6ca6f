/*
 * Multi-item entity whose item type is always 0.
 */
package com.zalvavo.module_work;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class WorkModel implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 0;
    }
}
