/*
 * Room type converters: Date maps to epoch milliseconds and ArrayList<String> to a JSON array
 * string, and null passes straight through both ways so nullable columns stay null.
 */
package com.zalvavo.module_comm.dbimkit;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Date;

/**
 * Room 字段类型转换：Date 存毫秒时间戳，字符串列表存 JSON
 */
public class TypeConverters {

    @TypeConverter
    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    @TypeConverter
    public static ArrayList<String> fromString(String value) {
        if (value == null) {
            return null;
        }
        // The anonymous TypeToken subclass keeps the String element type that erasure would drop,
        // so ["a","b"] is read back as an ArrayList<String>.
        return new Gson().fromJson(value, new TypeToken<ArrayList<String>>() {
        }.getType());
    }

    @TypeConverter
    public static String fromArrayList(ArrayList<String> list) {
        return list == null ? null : new Gson().toJson(list);
    }
}
