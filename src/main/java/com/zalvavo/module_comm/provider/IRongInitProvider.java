/*
 * ARouter provider returning an IRongInit, obtained by route lookup.
 */
package com.zalvavo.module_comm.provider;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.zalvavo.module_comm.im.IRongInit;

public interface IRongInitProvider extends IProvider {
    IRongInit getRongInit();
}
