/*
 * Stores and reads per-user login tokens and message counts in SpManager, with every key prefixed
 * by the current user's code and "_". Each method first asks UserManager for a user and does
 * nothing, or returns a fallback, when there is none. Both tokens are stored as "<expiry
 * millis>////<payload>". saveJavaToken and saveNetSession write them, getJavaToken and getNetToken
 * split off the payload, and getTokenState and getJavaTokenState read the expiry to tell callers
 * which token to renew. The URL helpers match appflag values to decide on refresh and counting,
 * and to choose which stored count to read.
 */
package com.zalvavo.module_comm.utils;

import android.text.TextUtils;

import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_comm.old.OldAuthToken;
import com.zalvavo.module_comm.old.OldMa;
import com.zalvavo.module_comm.old.OldUserResponse;
import com.zalvavo.module_lib.sp.SpManager;

public class MessageUtil {

    /**
     * 保存序列化JavaToken
     */
    public static void saveJavaToken(OldAuthToken token) {
        // Without a user there is no key prefix, so nothing is written.
        if(UserManager.getInstance().getUserInfo() == null) {
            return;
        }
        // A null token, or one with an empty access token, clears the stored token, which makes
        // getJavaTokenState report 1 afterwards. The refresh token entry is left unchanged.
        if(token == null){
            SpManager.getInstance().putStringValue(UserManager.getInstance().getUserInfo().getUserCode() + "_" + OldMa.JAVA_TOKEN, "");
            return;
        }
        if(TextUtils.isEmpty(token.getAccess_token())){
            SpManager.getInstance().putStringValue(UserManager.getInstance().getUserInfo().getUserCode() + "_" + OldMa.JAVA_TOKEN, "");
            return;
        }
        SpManager.getInstance().putStringValue(UserManager.getInstance().getUserInfo().getUserCode() + "_" + OldMa.JAVA_REFRESH_TOKEN, token.getRefresh_token());
        // expires_in is multiplied by 1000 and added to the current time, which turns seconds into
        // an absolute expiry: 7200 gives now plus 7,200,000 ms.
        long time = 1000*token.getExpires_in() + System.currentTimeMillis();
        // The "////" separator is what getJavaToken and the state methods split on.
        SpManager.getInstance().putStringValue(UserManager.getInstance().getUserInfo().getUserCode() + "_" + OldMa.JAVA_TOKEN, time + "////" + token.getAccess_token());
    }

    /**
     * 保存JF登录信息
     */
    public static void saveNetSession(OldUserResponse userResponse){
        if(UserManager.getInstance().getUserInfo() == null) {
            return;
        }
        if(userResponse == null){
            SpManager.getInstance().putStringValue(UserManager.getInstance().getUserInfo().getUserCode() + "_" + OldMa.NET_TOKEN, "");
            return;
        }
        if(TextUtils.isEmpty(userResponse.getTicketID())){
            SpManager.getInstance().putStringValue(UserManager.getInstance().getUserInfo().getUserCode() + "_" + OldMa.NET_TOKEN, "");
            return;
        }
        // The whole response is kept as JSON so that getNetToken can rebuild it with GsonUtil.
        String value = GsonUtil.toJson(userResponse);
        // The session gets a fixed 3 hours (10,800,000 ms) from now, whatever the response
        // contains.
        long time = 3*3600*1000 + System.currentTimeMillis();
        SpManager.getInstance().putStringValue(UserManager.getInstance().getUserInfo().getUserCode() + "_" + OldMa.NET_TOKEN, time + "////" + value);
    }

    /**
     * Returns a bit sum. It adds 1 when the Java token is missing or expires within 3 hours, and 2
     * when the net token entry is empty. A Java token expiring in 2 hours with a net token present
     * gives 1. A stored time that fails to parse leaves the result at 3.
     */
    public static Integer getTokenState(){
        if(UserManager.getInstance().getUserInfo() == null) {
            return 3;
        }
        int result = 3;
        try {
            int state = 0;
            String javaToken = SpManager.getInstance().getStringValue(UserManager.getInstance().getUserInfo().getUserCode() + "_" + OldMa.JAVA_TOKEN, "");
            if (TextUtils.isEmpty(javaToken)) {
                state += 1;
            } else {
                String[] stringArr = javaToken.split("////");
                String endTime = stringArr[0];
                // The stored expiry must be at least 3 hours ahead; 3 * 3600 * 1000 is 10,800,000
                // ms and fits in an int.
                if (Long.parseLong(endTime) - System.currentTimeMillis() < 3 * 3600 * 1000) {
                    state += 1;
                }
            }

            String netToken = SpManager.getInstance().getStringValue(UserManager.getInstance().getUserInfo().getUserCode() + "_" + OldMa.NET_TOKEN, "");
            // Only emptiness is tested for the net token; its stored time is not read here.
            if (TextUtils.isEmpty(netToken)) {
                state += 2;
            }
            result = state;
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;//0为不需要处理，1为需要处理JavaToken，2为需要处理JFToken，3为都需要处理
    }

    /**
     * Returns 0 only when the stored Java token expiry is at least 3 hours away. A missing entry,
     * a closer expiry or an unreadable time gives 1, and no user gives 3.
     */
    public static Integer getJavaTokenState(){
        if(UserManager.getInstance().getUserInfo() == null) {
            return 3;
        }
        int result = 1;
        try {
            String javaToken = SpManager.getInstance().getStringValue(UserManager.getInstance().getUserInfo().getUserCode() + "_" + OldMa.JAVA_TOKEN, "");
            if (!TextUtils.isEmpty(javaToken)) {
                String[] stringArr = javaToken.split("////");
                String endTime = stringArr[0];
                if (Long.parseLong(endTime) - System.currentTimeMillis() >= 3 * 3600 * 1000) {
                    result = 0;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;//0为不需要处理JavaToken，1为需要处理JavaToken
    }

    /**
     * 用已保存的JF登录信息补全后重新保存
     */
    public static void saveGoIndexSession(OldUserResponse userResponse){
        if(userResponse == null){
            return;
        }
        // The passed response takes the ticket, user IDs and auth key of the stored session before
        // replacing it, so those fields carry over. If no session is stored, the net token entry
        // is cleared instead.
        OldUserResponse oldNetToken = getNetToken();
        if(oldNetToken == null){
            saveNetSession(null);
            return;
        }
        userResponse.setTicketID(oldNetToken.getTicketID());
        userResponse.setUserID(oldNetToken.getUserID());
        userResponse.setUserCodeNew(oldNetToken.getUserCodeNew());
        userResponse.setAuthKey(oldNetToken.getAuthKey());
        saveNetSession(userResponse);
    }

    /**
     * 获取JavaToken的刷新Token
     */
    public static String getJavaRefreshToken(){
        if(UserManager.getInstance().getUserInfo() == null) {
            return "";
        }
        // Returns an empty string when nothing has been saved.
        String refreshToken = SpManager.getInstance().getStringValue(UserManager.getInstance().getUserInfo().getUserCode() + "_" + OldMa.JAVA_REFRESH_TOKEN, "");
        return refreshToken;
    }

    /**
     * 获取JavaToken
     */
    public static String getJavaToken(){
        if(UserManager.getInstance().getUserInfo() == null) {
            return "";
        }
        String token = "";
        // Returns the part after "////" as written by saveJavaToken, without checking the expiry.
        String javaToken = SpManager.getInstance().getStringValue(UserManager.getInstance().getUserInfo().getUserCode() + "_" + OldMa.JAVA_TOKEN);
        if(TextUtils.isEmpty(javaToken)){
            return "";
        }else{
            String[] stringArr = javaToken.split("////");
            token = stringArr[1];
        }
        return token;
    }

    /**
     * 获取JF登录Token
     */
    public static OldUserResponse getNetToken(){
        if(UserManager.getInstance().getUserInfo() == null) {
            return null;
        }
        // Parses the JSON stored by saveNetSession; the expiry before "////" is ignored here.
        String value = SpManager.getInstance().getStringValue(UserManager.getInstance().getUserInfo().getUserCode() + "_" + OldMa.NET_TOKEN);
        if(TextUtils.isEmpty(value)){
            return null;
        }else{
            String[] stringArr = value.split("////");
            return GsonUtil.fromJson(stringArr[1], OldUserResponse.class);
        }
    }

    /**
     * 判断需要刷新Url头
     */
    public static boolean checkRefreshUrl(String url){
        // Each check looks for the appflag text anywhere in the URL. The "old-" flags never match
        // the plain ones, because "appflag=" directly precedes "old-".
        if(TextUtils.isEmpty(url)){
            return false;
        }
        if(url.contains("appflag=HCMshenpizhongxin")){
            return true;
        }
        if(url.contains("appflag=shenpi-xushen")){
            return true;
        }
        if(url.contains("appflag=gongzuoxietong")){
            return true;
        }
        if(url.contains("appflag=gongzuojihua")){
            return true;
        }
        if(url.contains("appflag=shenpi-daishen")){
            return true;
        }
        if(url.contains("appflag=old-shenpi-xushen")){
            return true;
        }
        if(url.contains("appflag=old-shenpi-daishen")){
            return true;
        }
        if(url.contains("appflag=old-shenpi-weidu")){
            return true;
        }
        if(url.contains("appflag=yunxuetang")){
            return true;
        }
        if(url.contains("appflag=shenpi-weidu")){
            return true;
        }
        return false;
    }

    /**
     * 判断需要增加请求
     */
    public static boolean isMessageCountAdd(String url){
        // Accepts five of the flags that checkRefreshUrl accepts.
        if(TextUtils.isEmpty(url)){
            return false;
        }
        if(url.contains("appflag=HCMshenpizhongxin")){
            return true;
        }
        if(url.contains("appflag=shenpi-xushen")){
            return true;
        }
        if(url.contains("appflag=old-shenpi-xushen")){
            return true;
        }
        if(url.contains("appflag=gongzuoxietong")){
            return true;
        }
        if(url.contains("appflag=yunxuetang")){
            return true;
        }
        return false;
    }

    /**
     * 是否是计划界面
     */
    public static boolean isPlanCount(String url){
        // Accepts the gongzuojihua flag only, which checkRefreshUrl also accepts.
        if(TextUtils.isEmpty(url)){
            return false;
        }
        if(url.contains("appflag=gongzuojihua")){
            return true;
        }
        return false;
    }

    /**
     * 获取消息提醒的数量
     */
    public static int getMessageCount(String url){
        // The first flag that matches in this order picks the count key. Keys do not always repeat
        // the flag text: shenpi-xushen reads "<userCode>_shenpi_xushen" and yunxuetang reads
        // "<userCode>_old_e_study".
        if(UserManager.getInstance().getUserInfo() == null) {
            return 0;
        }
        if(TextUtils.isEmpty(url)){
            return 0;
        }
        if(url.contains("appflag=HCMshenpizhongxin")){
            int count = SpManager.getInstance().getIntValue(UserManager.getInstance().getUserInfo().getUserCode() + "_" + "HCMshenpizhongxin", 0);
            return count;
        }
        if(url.contains("appflag=shenpi-xushen")){
            int count = SpManager.getInstance().getIntValue(UserManager.getInstance().getUserInfo().getUserCode() + "_" + "shenpi_xushen", 0);
            return count;
        }
        if(url.contains("appflag=gongzuoxietong")){
            int count = SpManager.getInstance().getIntValue(UserManager.getInstance().getUserInfo().getUserCode() + "_" + "gongzuoxietong", 0);
            return count;
        }
        if(url.contains("appflag=gongzuojihua")){
            int count = SpManager.getInstance().getIntValue(UserManager.getInstance().getUserInfo().getUserCode() + "_" + "gongzuojihua", 0);
            return count;
        }
        if(url.contains("appflag=shenpi-daishen")){
            int count = SpManager.getInstance().getIntValue(UserManager.getInstance().getUserInfo().getUserCode() + "_" + "shenpi_daishen", 0);
            return count;
        }
        if(url.contains("appflag=shenpi-weidu")){
            int count = SpManager.getInstance().getIntValue(UserManager.getInstance().getUserInfo().getUserCode() + "_" + "shenpi_weidu", 0);
            return count;
        }
        if(url.contains("appflag=old-shenpi-xushen")){
            int count = SpManager.getInstance().getIntValue(UserManager.getInstance().getUserInfo().getUserCode() + "_" + "old-shenpi-xushen", 0);
            return count;
        }
        if(url.contains("appflag=old-shenpi-daishen")){
            int count = SpManager.getInstance().getIntValue(UserManager.getInstance().getUserInfo().getUserCode() + "_" + "old-shenpi-daishen", 0);
            return count;
        }
        if(url.contains("appflag=old-shenpi-weidu")){
            int count = SpManager.getInstance().getIntValue(UserManager.getInstance().getUserInfo().getUserCode() + "_" + "old-shenpi-weidu", 0);
            return count;
        }
        if(url.contains("appflag=yunxuetang")){
            int count = SpManager.getInstance().getIntValue(UserManager.getInstance().getUserInfo().getUserCode() + "_" + "old_e_study");
            return count;
        }
        return 0;
    }

    /**
     * 重置Token
     */
    public static void reSetToken(){
        // Clears all three token strings and sets the message count to 0, so getTokenState then
        // returns 3.
        if(UserManager.getInstance().getUserInfo() == null) {
            return;
        }
        SpManager.getInstance().putStringValue(UserManager.getInstance().getUserInfo().getUserCode() + "_" + OldMa.JAVA_TOKEN, "");
        SpManager.getInstance().putStringValue(UserManager.getInstance().getUserInfo().getUserCode() + "_" + OldMa.NET_TOKEN, "");
        SpManager.getInstance().putStringValue(UserManager.getInstance().getUserInfo().getUserCode() + "_" + OldMa.JAVA_REFRESH_TOKEN, "");
        SpManager.getInstance().putIntValue(UserManager.getInstance().getUserInfo().getUserCode() + "_" + OldMa.KEY_MESSAGE_COUNT, 0);
    }

    /**
     * Clears only the net session, so the next getTokenState adds 2.
     */
    public static void reSetNetToken(){
        if(UserManager.getInstance().getUserInfo() == null) {
            return;
        }
        SpManager.getInstance().putStringValue(UserManager.getInstance().getUserInfo().getUserCode() + "_" + OldMa.NET_TOKEN, "");
    }
}
