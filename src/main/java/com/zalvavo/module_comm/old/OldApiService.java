package com.zalvavo.module_comm.old;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 老系统接口（返回体不带 CommonBean 外层）
 */
public interface OldApiService {

    /**
     * 获取/刷新 Java 令牌：grant_type 为 refresh_token 时带 refresh_token，为 iam_token 时带 token（IAM 令牌）
     */
    @POST("old/oauth/token")
    Call<OldAuthToken> refreshJavaToken(@Body Map<String, Object> map);

    /**
     * 用 IAM 令牌换取 JF 会话，返回 {"success":true|false,"msg":"...","data":{OldUserResponse}}
     */
    @POST("old/netLogin")
    Observable<ResponseBody> refreshToken(@Body Map<String, Object> map);

    @GET("old/getSignImage")
    Observable<SignModel> getSignImage(@Query("userCode") String userCode);

    /**
     * PC 端扫码登录授权，返回 {"success":true|false,"msg":"..."}
     */
    @POST("old/ermLogin")
    Observable<ResponseBody> ermLogin(@Body Map<String, Object> map);

    /**
     * 老系统待办消息数量，返回 {"success":true,"data":{"count":n}}
     */
    @GET("old/messageCount")
    Observable<ResponseBody> getMessageCount(@Query("userCode") String userCode);
}
