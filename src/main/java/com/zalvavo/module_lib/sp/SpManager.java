package com.zalvavo.module_lib.sp;

import com.tencent.mmkv.MMKV;

/**
 * 功能：腾讯SharedPreference管理类
 **/
public class SpManager {
    /**
     * Lazily recreated by checkKv if it is ever null.
     */
    private MMKV mKv;

    private SpManager(){
        mKv = MMKV.defaultMMKV();
    }

    /**
     * 功能：获取SP管理单例对象
     *
     * @return 单例对象
     **/
    public static SpManager getInstance(){
        return InstanceHolder.instance;
    }

    /**
     * The instance is built on the first getInstance call, when this holder class is initialized.
     */
    private static final class InstanceHolder{
        static final SpManager instance = new SpManager();
    }

    /**
     * 功能：存放一个字符串
     *
     * @param key   键名
     * @param value 键值
     **/
    public void putStringValue(String key, String value){
        checkKv();
        mKv.encode(key, value);
    }

    /**
     * 功能：存放一个整型数字
     *
     * @param key   键名
     * @param value 键值
     **/
    public void putIntValue(String key, int value){
        checkKv();
        mKv.encode(key, value);
    }

    /**
     * 功能：存放一个长整型数字
     *
     * @param key   键名
     * @param value 键值
     **/
    public void putLongValue(String key, long value){
        checkKv();
        mKv.encode(key, value);
    }

    /**
     * 功能：存放一个布尔值
     *
     * @param key   键名
     * @param value 键值
     **/
    public void putBooleanValue(String key, boolean value){
        checkKv();
        mKv.encode(key, value);
    }

    /**
     * 功能：存放一个浮点型数字
     *
     * @param key   键名
     * @param value 键值
     **/
    public void putFloatValue(String key, float value){
        checkKv();
        mKv.encode(key, value);
    }

    /**
     * 功能：获取一个整型数字，如果没有指定过，则返回默认值0
     *
     * @param key 键名
     * @return 键值
     **/
    public int getIntValue(String key){
        checkKv();
        return mKv.decodeInt(key, 0);
    }

    /**
     * 功能：获取一个整型数字，如果没有指定过，则返回默认值defValue
     *
     * @param key      键名
     * @param defValue 默认值
     * @return 键值
     **/
    public int getIntValue(String key, int defValue){
        checkKv();
        return mKv.decodeInt(key, defValue);
    }

    /**
     * 功能：获取一个字符串，如果没有指定过，则返回默认值空
     *
     * @param key 键名
     * @return 键值
     **/
    public String getStringValue(String key){
        checkKv();
        // A missing key gives an empty string, not null, so it looks the same as a stored empty
        // value.
        return mKv.decodeString(key, "");
    }

    /**
     * 功能：获取一个字符串，如果没有指定过，则返回默认值defValue
     *
     * @param key      键名
     * @param defValue 默认值
     * @return 键值
     **/
    public String getStringValue(String key, String defValue){
        checkKv();
        return mKv.decodeString(key, defValue);
    }

    /**
     * 功能：获取一个布尔值，如果没有指定过，则返回默认值false
     *
     * @param key 键名
     * @return 键值
     **/
    public boolean getBooleanValue(String key){
        checkKv();
        return mKv.decodeBool(key, false);
    }

    /**
     * 功能：获取一个布尔值，如果没有指定过，则返回默认值defValue
     *
     * @param key 键名
     * @return 键值
     **/
    public boolean getBooleanValue(String key, boolean defValue){
        checkKv();
        return mKv.decodeBool(key, defValue);
    }

    /**
     * 功能：获取一个长整型数字，如果没有指定过，则返回默认值0
     *
     * @param key 键名
     * @return 键值
     **/
    public long getLongValue(String key){
        checkKv();
        // A missing key gives MMKV's own default of 0.
        return mKv.decodeLong(key);
    }

    /**
     * 功能：获取一个长整型数字，如果没有指定过，则返回默认值defValue
     *
     * @param key 键名
     * @return 键值
     **/
    public long getLongValue(String key, long defValue){
        checkKv();
        return mKv.decodeLong(key, defValue);
    }

    /**
     * 功能：获取一个浮点型数字，如果没有指定过，则返回默认值0
     *
     * @param key 键名
     * @return 键值
     **/
    public float getFloatValue(String key){
        checkKv();
        // A missing key gives MMKV's own default of 0.
        return mKv.decodeFloat(key);
    }

    /**
     * 功能：获取一个浮点型数字，如果没有指定过，则返回默认值defValue
     *
     * @param key 键名
     * @return 键值
     **/
    public float getFloatValue(String key, float defValue){
        checkKv();
        return mKv.decodeFloat(key, defValue);
    }

    /**
     * defaultMMKV needs MMKV to be initialized first, so no method here may run before that.
     */
    private void checkKv(){
        if (mKv == null) mKv = MMKV.defaultMMKV();
    }
}
