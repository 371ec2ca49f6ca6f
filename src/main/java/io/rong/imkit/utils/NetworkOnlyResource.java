/*
 * Wraps one request as LiveData of Resource: the constructor publishes LOADING, calls the
 * subclass's createCall and listens to the returned LiveData through the MediatorLiveData result.
 * The first value that arrives is turned into SUCCESS or ERROR by toResource. Because createCall
 * runs inside this constructor, it runs before any of the subclass's own fields are initialised.
 */
package io.rong.imkit.utils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.zalvavo.module_comm.base.CommonBean;

import io.rong.imkit.model.Resource;

/**
 * A request whose result is not cached: LOADING, then SUCCESS with the response's data, or ERROR
 * with the backend's code and message.
 */
public abstract class NetworkOnlyResource<ResultType, RequestType> {
    private final MediatorLiveData<Resource<ResultType>> result = new MediatorLiveData<>();

    public NetworkOnlyResource() {
        result.setValue(Resource.<ResultType>loading(null));
        final LiveData<RequestType> apiResponse = createCall();
        result.addSource(apiResponse, new Observer<RequestType>() {
            @Override
            public void onChanged(RequestType response) {
                // The source is removed before the value is set, so only the first response is
                // delivered and later emissions of the same call change nothing.
                result.removeSource(apiResponse);
                result.setValue(toResource(response));
            }
        });
    }

    /**
     * A CommonBean is unwrapped into its data on success, or into its code and message on failure.
     * A null response becomes code -1. Any other object is passed through as data with an
     * unchecked cast, so a wrong type fails only where the data is read.
     */
    @SuppressWarnings("unchecked")
    static <R> Resource<R> toResource(Object response) {
        if (response instanceof CommonBean) {
            CommonBean<?> bean = (CommonBean<?>) response;
            if (bean.isSuccess()) {
                return Resource.success((R) bean.getData());
            }
            return Resource.error(bean.getCode(), bean.getMsg(), null);
        }
        if (response == null) {
            return Resource.error(-1, "network error", null);
        }
        return Resource.success((R) response);
    }

    protected abstract LiveData<RequestType> createCall();

    public LiveData<Resource<ResultType>> asLiveData() {
        return result;
    }
}
