/*
 * Stores one WorkInfoCacheResponse in an MMKV store as a single Gson JSON string and reads it
 * back. cacheWorkInfo writes the string under a fixed key. Each read method reopens the same store
 * and parses the whole string again. The two list getters then return one list from its content.
 */
package com.zalvavo.pms.activity.attendanceface;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.util.List;

/**
 * mmkv CacheHelper
 */
public class AttendanceFaceUtils {

    /**
     * Entry key under which the JSON string is saved inside the store.
     */
    public static final String WORKERFACEINFO = "attendanceface_worker_face_info_";
    /**
     * MMKV instance ID, not an entry key; both the write and the read open the store by this ID.
     */
    public static final String WORKERFACEINFOKEY = "attendanceface_worker_face_info_key";


    /**
     * cache face info
     */
    public static void cacheWorkInfo(WorkInfoCacheResponse workInfoCacheResponse) {
        MMKV mmkv = MMKV.mmkvWithID(WORKERFACEINFOKEY);
        Gson gson = new Gson();
        String cacheFaceInfoJsonString = gson.toJson(workInfoCacheResponse);
        mmkv.encode(WORKERFACEINFO, cacheFaceInfoJsonString);
    }

    /**
     * get face info
     */
    public static WorkInfoCacheResponse getWorkInfoCacheInfo() {
        MMKV mmkv = MMKV.mmkvWithID(WORKERFACEINFOKEY);
        // With nothing cached, decodeString gives null, and Gson returns null for null input, so
        // this method then returns null.
        String cacheFaceInfoJsonString = mmkv.decodeString(WORKERFACEINFO);
        Gson gson = new Gson();
        return gson.fromJson(cacheFaceInfoJsonString, WorkInfoCacheResponse.class);
    }

    /**
     * Needs a cached response whose content is set, since it dereferences content directly; every
     * call re-parses the full JSON.
     */
    public static List<WorkInfoBean> getCacheWorkInfo() {
        WorkInfoCacheResponse workInfoCacheInfo = getWorkInfoCacheInfo();
        return workInfoCacheInfo.content.cacheList;
    }

    public static List<ElectronicFenceListBean> getElectronicFenceListInfo() {
        WorkInfoCacheResponse workInfoCacheInfo = getWorkInfoCacheInfo();
        return workInfoCacheInfo.content.electronicFenceList;
    }


}
