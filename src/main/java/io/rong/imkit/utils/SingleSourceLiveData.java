/*
 * Forwards values from a swappable source LiveData into itself. The source is observed with
 * observeForever only while this LiveData has active observers. onActive attaches the shared
 * observer, onInactive detaches it, and setSource moves it from the old source to the new one.
 */
package io.rong.imkit.utils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * A LiveData that follows one source at a time: setSource drops the previous source. Values can
 * also be set directly.
 */
public class SingleSourceLiveData<T> extends MutableLiveData<T> {
    private LiveData<T> mLastSource;
    private T mLastData;
    private final Observer<T> mObserver = new Observer<T>() {
        @Override
        public void onChanged(T t) {
            // A non-null value that is the same reference as the last forwarded one is skipped. A
            // source that replays its current value on re-attach therefore does not repeat it.
            // Null is always forwarded.
            if (t != null && t == mLastData) {
                return;
            }
            mLastData = t;
            setValue(t);
        }
    };

    public void setSource(LiveData<T> source) {
        if (mLastSource == source) {
            return;
        }
        if (mLastSource != null) {
            mLastSource.removeObserver(mObserver);
        }
        mLastSource = source;
        // While inactive, the new source is only remembered, and onActive attaches it later.
        if (hasActiveObservers() && source != null) {
            mLastSource.observeForever(mObserver);
        }
    }

    @Override
    protected void onActive() {
        super.onActive();
        if (mLastSource != null) {
            mLastSource.observeForever(mObserver);
        }
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        if (mLastSource != null) {
            mLastSource.removeObserver(mObserver);
        }
    }
}
