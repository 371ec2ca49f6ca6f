/*
 * Provides the IM initializer through the IRongInitProvider interface. init(Context) does nothing,
 * and getRongInit returns a new IRongInitImpl on each call.
 */
package io.rong.imkit;

import android.content.Context;

import com.zalvavo.module_comm.im.IRongInit;
import com.zalvavo.module_comm.provider.IRongInitProvider;

public class IRongInitProviderImpl implements IRongInitProvider {

    @Override
    public void init(Context context) {

    }

    @Override
    public IRongInit getRongInit() {
        return new IRongInitImpl();
    }
}
