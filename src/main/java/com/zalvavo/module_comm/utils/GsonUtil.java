/*
 * Static wrappers over one shared Gson instance with default settings. Gson instances are
 * thread-safe, so sharing one is fine. getListType and getSetType build the generic Type needed to
 * parse a JSON array into List<T> or Set<T>, as in fromJson(json, getListType(Foo.class)).
 */
package com.zalvavo.module_comm.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Set;

/**
 * Gson 工具
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clz) {
        return GSON.fromJson(json, clz);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static Type getListType(Class<?> clz) {
        return TypeToken.getParameterized(List.class, clz).getType();
    }

    public static Type getSetType(Class<?> clz) {
        return TypeToken.getParameterized(Set.class, clz).getType();
    }
}
