/*
 * Builds one MediatorLiveData of Resource values by chaining sources. First comes the local
 * LiveData from loadFromDb; then, if shouldFetch agrees, the request from createCall, while local
 * values keep flowing as loading. The constructor calls loadFromDb and shouldFetch, so those hooks
 * run before subclass fields are assigned. Its setValue also means the object has to be built on
 * the main thread. Only a CommonBean whose isSuccess is true counts as success; anything else,
 * null included, becomes an error.
 */
package io.rong.imkit.utils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.zalvavo.module_comm.base.CommonBean;

import io.rong.imkit.model.Resource;

/**
 * A request cached in the local database: shows the database value while loading, saves a
 * successful response through saveCallResult on the disk thread, then shows the database again.
 * On failure the database value comes with the error.
 */
public abstract class NetworkBoundResource<ResultType, RequestType> {
    private final MediatorLiveData<Resource<ResultType>> result = new MediatorLiveData<>();

    public NetworkBoundResource() {
        result.setValue(Resource.<ResultType>loading(null));
        final LiveData<ResultType> dbSource = loadFromDb();
        // Sources are only observed while the result has an active observer, so the fetch decision
        // waits until asLiveData is observed.
        result.addSource(dbSource, new Observer<ResultType>() {
            @Override
            public void onChanged(ResultType data) {
                // Removed before re-adding, because addSource throws when the same LiveData is
                // added again with a different observer.
                result.removeSource(dbSource);
                if (shouldFetch(data)) {
                    fetchFromNetwork(dbSource);
                } else {
                    result.addSource(dbSource, new Observer<ResultType>() {
                        @Override
                        public void onChanged(ResultType newData) {
                            result.setValue(Resource.success(newData));
                        }
                    });
                }
            }
        });
    }

    private void fetchFromNetwork(final LiveData<ResultType> dbSource) {
        final LiveData<RequestType> apiResponse = createCall();
        // Re-adds the database as a loading source so cached data shows while the request runs.
        result.addSource(dbSource, new Observer<ResultType>() {
            @Override
            public void onChanged(ResultType newData) {
                result.setValue(Resource.loading(newData));
            }
        });
        result.addSource(apiResponse, new Observer<RequestType>() {
            @Override
            public void onChanged(final RequestType response) {
                // Both sources are dropped first, so the loading observer cannot overwrite the
                // final state and dbSource can be re-added with a new observer.
                result.removeSource(apiResponse);
                result.removeSource(dbSource);
                if (response instanceof CommonBean && ((CommonBean<?>) response).isSuccess()) {
                    // saveCallResult runs on the single disk thread, so saves from different
                    // resources run one at a time.
                    ExecutorHelper.getInstance().diskIO().execute(new Runnable() {
                        @Override
                        public void run() {
                            saveCallResult(response);
                            ExecutorHelper.getInstance().mainThread().execute(new Runnable() {
                                @Override
                                public void run() {
                                    // A fresh loadFromDb is observed after the save, so success
                                    // carries the stored data. It is never removed, so later
                                    // database changes keep arriving as success.
                                    result.addSource(loadFromDb(), new Observer<ResultType>() {
                                        @Override
                                        public void onChanged(ResultType newData) {
                                            result.setValue(Resource.success(newData));
                                        }
                                    });
                                }
                            });
                        }
                    });
                } else {
                    // A CommonBean keeps its own code and msg; any other response, including null,
                    // gives -1 and "network error".
                    final int code = response instanceof CommonBean ? ((CommonBean<?>) response).getCode() : -1;
                    final String msg = response instanceof CommonBean ? ((CommonBean<?>) response).getMsg() : "network error";
                    // The database value is re-emitted with the error so the screen still has
                    // data.
                    result.addSource(dbSource, new Observer<ResultType>() {
                        @Override
                        public void onChanged(ResultType newData) {
                            result.setValue(Resource.error(code, msg, newData));
                        }
                    });
                }
            }
        });
    }

    protected abstract void saveCallResult(RequestType item);

    /** Whether to ask the backend, given what the database holds; by default always. */
    protected boolean shouldFetch(ResultType data) {
        // By default a fetch happens even when the database already has data.
        return true;
    }

    protected abstract LiveData<ResultType> loadFromDb();

    protected abstract LiveData<RequestType> createCall();

    public LiveData<Resource<ResultType>> asLiveData() {
        return result;
    }
}
