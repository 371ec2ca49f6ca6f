/*
 * ARouter provider that returns an INative, found through route lookup.
 */
package com.zalvavo.module_comm.provider;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.zalvavo.module_comm.base.INative;

public interface INativeProvider extends IProvider {
    INative getNative();
}
