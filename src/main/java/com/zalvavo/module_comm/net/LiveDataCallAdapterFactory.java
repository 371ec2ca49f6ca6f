/*
 * Retrofit call adapter that turns a Call into a LiveData, which sends the request on its first
 * activation and posts exactly one value. On HTTP success it posts the body; on an HTTP error or a
 * failure it posts what error() builds. get() claims only LiveData return types and passes their
 * type argument on as the response type, so the converter decodes into it. Only a CommonBean
 * response type gets an error bean with code and msg; any other type receives null.
 */
package com.zalvavo.module_comm.net;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.zalvavo.module_comm.base.CommonBean;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 让 ApiService 的方法可以返回 LiveData：第一次有观察者时发起请求。
 * 失败时返回一个带错误 code/msg 的 CommonBean（非 CommonBean 类型返回 null）。
 */
public class LiveDataCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null lets Retrofit move on to the next call adapter factory, for example the
        // RxJava one for methods returning Observable.
        if (getRawType(returnType) != LiveData.class) {
            return null;
        }
        // A raw LiveData has no type argument, so the body is decoded as Object. For
        // LiveData<CommonBean<X>>, the upper bound is CommonBean<X>.
        Type bodyType = returnType instanceof ParameterizedType
                ? getParameterUpperBound(0, (ParameterizedType) returnType) : Object.class;
        return new LiveDataCallAdapter<>(bodyType);
    }

    private static final class LiveDataCallAdapter<R> implements CallAdapter<R, LiveData<R>> {
        private final Type responseType;

        LiveDataCallAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @Override
        public Type responseType() {
            return responseType;
        }

        @Override
        public LiveData<R> adapt(Call<R> call) {
            return new LiveData<R>() {
                // One flag per LiveData, so the request runs only once even if observers detach
                // and reattach. A later observer receives the value already kept instead of
                // triggering a new call.
                private final AtomicBoolean started = new AtomicBoolean(false);

                @Override
                protected void onActive() {
                    if (!started.compareAndSet(false, true)) {
                        return;
                    }
                    call.enqueue(new Callback<R>() {
                        @Override
                        public void onResponse(@NonNull Call<R> call, @NonNull Response<R> response) {
                            if (response.isSuccessful()) {
                                // postValue works from any thread, so this does not depend on
                                // which executor runs the callback. A successful response with no
                                // body posts null.
                                postValue(response.body());
                            } else {
                                // An HTTP error status such as 500 becomes a bean with code 500
                                // and the response's status message.
                                postValue(error(response.code(), response.message()));
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<R> call, @NonNull Throwable t) {
                            // ServerResponseException carries the server's own code and message,
                            // and both are kept. Any other throwable, such as an IOException, maps
                            // to -10001 with a fixed user-facing message.
                            if (t instanceof ServerResponseException) {
                                postValue(error(((ServerResponseException) t).getCode(), t.getMessage()));
                            } else {
                                postValue(error(-10001, "网络开小差了，请稍后重试"));
                            }
                        }
                    });
                }
            };
        }

        @SuppressWarnings("unchecked")
        private R error(int code, String msg) {
            // getRawType strips generics, so CommonBean<Foo> matches here, but a subclass of
            // CommonBean does not and gets null.
            if (getRawType(responseType) != CommonBean.class) {
                return null;
            }
            CommonBean<Object> bean = new CommonBean<>();
            bean.setCode(code);
            bean.setMsg(msg);
            // The cast is unchecked because R is erased at runtime; the observer receives a
            // CommonBean with only code and msg set.
            return (R) bean;
        }
    }
}
