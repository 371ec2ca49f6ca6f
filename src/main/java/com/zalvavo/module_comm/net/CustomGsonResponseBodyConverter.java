/*
 * Reads the body once into a string and parses it as a CommonBean envelope. Any code other than
 * 10000 throws ServerResponseException, which reaches the observer's onError. Otherwise the
 * adapter parses the same string into the declared type.
 */
package com.zalvavo.module_comm.net;

import com.zalvavo.module_comm.base.CommonBean;
import com.zalvavo.module_comm.utils.GsonUtil;
import com.zalvavo.module_lib.utils.LogUtil;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * 自定义对ResponseBody作Json转换的转换器
 */
public class CustomGsonResponseBodyConverter<T> implements Converter<ResponseBody, Object> {

    private final TypeAdapter<T> adapter;

    CustomGsonResponseBodyConverter(TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public Object convert(ResponseBody value) throws IOException {
        try {
            String json = value.string();
            LogUtil.D("jason", "json=====" + json);

            if (json.contains("潜心笃行 · 久久为功")) {
                LogUtil.D("jason", "json=====" + json);
            }
            CommonBean baseResponse =
                    GsonUtil.fromJson(json, CommonBean.class);
            int code = baseResponse.getCode();
            // 如果我们的code 不正确的时候，我们就抛出一个自定义异常
            if (code != 10000) {
                throw new ServerResponseException(baseResponse.getCode(), baseResponse.getMsg());
            }
            return adapter.fromJson(json);
        } finally {
            // Closing in finally releases the body even when parsing or the code check throws.
            value.close();
        }
    }
}
