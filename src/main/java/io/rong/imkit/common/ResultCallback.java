package io.rong.imkit.common;

/**
 * The result of a kit operation: a value, or a failure code.
 */
public abstract class ResultCallback<T> {
    public abstract void onSuccess(T result);

    public abstract void onFail(int errorCode);
}
