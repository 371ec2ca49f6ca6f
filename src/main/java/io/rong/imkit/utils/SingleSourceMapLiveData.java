/*
 * Forwards each value of a swappable source through a mapping function into itself. As in
 * SingleSourceLiveData, the source is observed only while this LiveData has active observers:
 * onActive attaches, onInactive detaches, and setSource moves the observer.
 */
package io.rong.imkit.utils;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * Like SingleSourceLiveData, but each value of the source passes through a mapping function.
 */
public class SingleSourceMapLiveData<F, R> extends MutableLiveData<R> {
    private LiveData<F> mLastSource;
    private final Function<F, R> mMapFunction;
    private final Observer<F> mObserver = new Observer<F>() {
        @Override
        public void onChanged(F f) {
            // There is no duplicate check here. Each time a source replays its current value on
            // re-attach, that value is mapped and set again.
            setValue(mMapFunction.apply(f));
        }
    };

    public SingleSourceMapLiveData(Function<F, R> mapFunction) {
        mMapFunction = mapFunction;
    }

    public void setSource(LiveData<F> source) {
        if (mLastSource == source) {
            return;
        }
        if (mLastSource != null) {
            mLastSource.removeObserver(mObserver);
        }
        mLastSource = source;
        // While inactive, the new source is only remembered until onActive.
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
