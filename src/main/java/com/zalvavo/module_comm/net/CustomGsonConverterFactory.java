/*
 * Retrofit converter factory that treats the two directions differently. Response bodies are
 * decoded by CustomGsonResponseBodyConverter, wrapping a Gson adapter for the declared type.
 * Request bodies are delegated to the stock GsonConverterFactory, built on the same Gson instance.
 * create() makes a new default Gson for each factory.
 */
package com.zalvavo.module_comm.net;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 响应体交给 CustomGsonResponseBodyConverter（code 不为 10000 时抛 ServerResponseException），请求体按 Gson 转换
 */
public class CustomGsonConverterFactory extends Converter.Factory {

    private final Gson gson;
    private final GsonConverterFactory requestFactory;

    /**
     * Private, so every instance comes from create(). Both directions share one Gson, so request
     * and response use the same field naming and type handling.
     */
    private CustomGsonConverterFactory(Gson gson) {
        this.gson = gson;
        this.requestFactory = GsonConverterFactory.create(gson);
    }

    public static CustomGsonConverterFactory create() {
        return new CustomGsonConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // This method never returns null, so the factory claims every response type. Retrofit asks
        // converter factories in order and takes the first non-null result, so any more specific
        // converter must be added before this one.
        return new CustomGsonResponseBodyConverter<>(gson.getAdapter(TypeToken.get(type)));
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return requestFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
