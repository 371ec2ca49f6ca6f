/*
 * Declares the backend's HTTP endpoints as a Retrofit interface. Each annotation gives the verb
 * and a path relative to the base URL handed to ApiServiceManager, and Retrofit builds the request
 * from the @Body, @Query, @QueryMap or @Part arguments. Callers build the JSON RequestBody
 * themselves, and nearly every result is typed as a CommonBean envelope around the payload; where
 * CustomGsonResponseBodyConverter is installed, any envelope whose code is not 10000 becomes an
 * error before the payload is read. Many paths are declared more than once with different return
 * types: an RxJava Observable for CommonObserver, a LiveData, or a Call that runs on the current
 * thread with execute(), as refreshToken does. Retrofit resolves a method's call adapter only when
 * that method is first invoked, so one proxy can carry this whole interface as long as callers
 * only invoke methods whose return type its builder supports.
 */
package com.zalvavo.module_comm.net;

import androidx.lifecycle.LiveData;

import com.zalvavo.module_comm.base.CommonBean;
import com.zalvavo.module_comm.bean.SencondUnitBean;
import com.zalvavo.module_comm.bean.ShortCutAppNetBean;
import com.zalvavo.module_comm.bean.UploadFileResponse;
import com.zalvavo.module_comm.bean.WorkSpaceNetBean;
import com.zalvavo.module_comm.model.AiFlagModel;
import com.zalvavo.module_comm.model.AllAppListNewModel;
import com.zalvavo.module_comm.model.AppUpdateModel;
import com.zalvavo.module_comm.model.AuthCodeModel;
import com.zalvavo.module_comm.model.BannerModel;
import com.zalvavo.module_comm.model.BusinessUserInfoModel;
import com.zalvavo.module_comm.model.CalendarUnread;
import com.zalvavo.module_comm.model.CollectModel;
import com.zalvavo.module_comm.model.Employee;
import com.zalvavo.module_comm.model.EmptyModel;
import com.zalvavo.module_comm.model.GroupDetailBean;
import com.zalvavo.module_comm.model.GroupInfoBean;
import com.zalvavo.module_comm.model.GroupInfoVoBean;
import com.zalvavo.module_comm.model.GroupMemberBean;
import com.zalvavo.module_comm.model.GroupWorkAppBean;
import com.zalvavo.module_comm.model.LoginResponse;
import com.zalvavo.module_comm.model.ModifyAvatarBean;
import com.zalvavo.module_comm.model.OrCodeBean;
import com.zalvavo.module_comm.model.Organization;
import com.zalvavo.module_comm.model.PageModel;
import com.zalvavo.module_comm.model.RestoreAvatarCheckBean;
import com.zalvavo.module_comm.model.SendPwdCodeResponse;
import com.zalvavo.module_comm.model.StruUserNumBean;
import com.zalvavo.module_comm.model.SwitchStateBean;
import com.zalvavo.module_comm.model.TopicModel;
import com.zalvavo.module_comm.model.UserInfoBean;
import com.zalvavo.module_comm.model.UserInfoDetail;
import com.zalvavo.module_comm.model.UserResponse;
import com.zalvavo.module_comm.model.WeatherResponse;
import com.zalvavo.module_comm.model.WorkAppBean;
import com.zalvavo.module_comm.model.WorkAppModuleBean;
import com.zalvavo.module_comm.tab.model.TabModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 业务请求接口
 */
public interface ApiService {
    /**
     * 密码登录
     */
    @POST("iconstruction-appservice/applogin/login")
    Observable<CommonBean<LoginResponse>> loginByUserName(@Body RequestBody body);

    /**
     * 手机登录
     */
    @POST("iconstruction-appservice/applogin/mobileLogin")
    Observable<CommonBean<LoginResponse>> loginByPhone(@Body RequestBody body);

    /**
     * 刷新token
     */
    @POST("iconstruction-appservice/applogin/refreshToken")
    Observable<CommonBean<LoginResponse>> refreshIamToken(@Body RequestBody body);

    /**
     * 刷新token（同步调用）
     */
    @POST("iconstruction-appservice/applogin/refreshToken")
    Call<CommonBean<LoginResponse>> refreshToken(@Body RequestBody body);

    /**
     * 获取tab配置
     */
    @POST("iconstruction-appservice/appTabConfigMain/queryLastestAppTabConfig")
    Observable<CommonBean<TabModel>> getTabInfo(@Body RequestBody body);

    /**
     * 忘记密码发送验证码
     */
    @POST("iconstruction-appservice/applogin/sendForgetPwdCodeSecondV")
    Observable<CommonBean<SendPwdCodeResponse>> sendForgetPwdCode(@Body RequestBody body);

    /**
     * 修改密码
     */
    @POST("iconstruction-appservice/applogin/changePwdSecondV")
    Observable<CommonBean<EmptyModel>> changePwd(@Body RequestBody body);

    /**
     * 发送验证码
     */
    @POST("iconstruction-appservice/applogin/sendLoginCode")
    Observable<CommonBean<EmptyModel>> sendLoginCode(@Body RequestBody body);

    /**
     * 获取天气
     */
    @GET("iconstruction-appservice/weather/weatherSearchByDistrictName")
    Observable<CommonBean<WeatherResponse>> getWeather(@QueryMap Map<String, String> params);

    /**
     * 根据条件搜索项目公司下的组织部门
     */
    @GET("iconstruction-rongcloud/communication/stru/getStruByParentId")
    Observable<CommonBean<List<Organization>>> getStruByParentId(@Query("parentId") String parentId, @Query("struId") String struId, @Query("struIds") String struIds);

    /**
     * 根据个人部门获取人员和组织
     */
    @GET("communication/userlistinformation/selectStruPerson")
    Observable<CommonBean<List<Organization>>> selectStruPerson(@Query("parentId") String parentId, @Query("size") int pageSize, @Query("current") int currentPage);

    /**
     * 根据条件搜索项目公司下的组织部门off
     */
    @GET("iconstruction-rongcloud/communication/stru/getStruByParentId")
    Observable<CommonBean<List<Organization>>> getStruByParentId(@Query("parentId") String parentId, @Query("struId") String struId, @Query("struIds") String struIds, @Query("struName") String struName);

    /**
     * 根据条件搜索项目公司下的组织部门（LiveData）
     */
    @GET("iconstruction-rongcloud/communication/stru/getStruByParentId")
    LiveData<CommonBean<List<Organization>>> getStruByParentIdLiveData(@Query("parentId") String parentId, @Query("struId") String struId, @Query("struIds") String struIds, @Query("struName") String struName);

    /**
     * 分页获取组织人员信息
     */
    @GET("iconstruction-rongcloud/communication/userlistinformation/getUsersByParentId")
    LiveData<CommonBean<Employee>> getUsersByName(@Query("parentId") String parentId, @Query("subParentIds") String subParentIds, @Query("userName") String userName, @Query("size") int pageSize, @Query("current") int currentPage);

    /**
     * Same path and query names as getUsersByName, but returned as an Observable. pageSize is sent
     * as size and currentPage as current. Retrofit drops any String query argument that is null,
     * so passing null for subParentIds or userName leaves that parameter out of the URL instead of
     * sending an empty value.
     */
    @GET("iconstruction-rongcloud/communication/userlistinformation/getUsersByParentId")
    Observable<CommonBean<Employee>> getUsersByParentId(@Query("parentId") String parentId, @Query("subParentIds") String subParentIds, @Query("userName") String userName, @Query("size") int pageSize, @Query("current") int currentPage);

    /**
     * 获取用户详情
     */
    @GET("iconstruction-rongcloud/communication/userinformation/getUserInfoByUserId")
    LiveData<CommonBean<UserInfoDetail>> getUserInfoDetail(@Query("userId") String userId);

    /**
     * 根据搜索词获取获取人员信息列表
     */
    @GET("iconstruction-rongcloud/communication/userlistinformation/getUsersByLevelcode")
    Observable<CommonBean<Employee>> getUsersByLevelCode(@Query("projectId") String projectId, @Query("userName") String userName);

    /**
     * 获取人员业务id
     */
    @GET("iconstruction-rongcloud/communication/userlistinformation/getOutIdById")
    Observable<CommonBean<BusinessUserInfoModel>> getOutIdById(@Query("userId") String userId, @Query("deptId") String deptId, @Query("companyId") String comanyId);

    /**
     * 获取组织/项目数量
     */
    @GET("iconstruction-rongcloud/communication/userlistinformation/getTotalUsers")
    Observable<CommonBean<StruUserNumBean>> getUserNumByStru(@Query("struId") String struId);

    /**
     * 获取当前人员
     */
    @GET("hussarWeb/data/userInformation/getUserInfo")
    Observable<CommonBean<UserResponse>> getUserInfo();

    /**
     * Posts a caller-built body and expects no payload. EmptyModel only gives the envelope a type,
     * so the envelope's code is all a subscriber can act on.
     */
    @POST("iconstruction-rongcloud/rongCloud/message/receiveTaskCardInfo")
    Observable<CommonBean<EmptyModel>> receiveTaskCardInfo(@Body RequestBody body);

    /**
     * 日历未读数量
     */
    @GET("iconstruction-rongcloud/rongCloud/PostCalendar/matterNum")
    Observable<CommonBean<CalendarUnread>> getCalendarUnread();

    /**
     * 群组列表查询
     */
    @GET("iconstruction-rongcloud/rongCloud/groupHandle/groupList")
    Observable<CommonBean<List<GroupInfoVoBean>>> searchGroupList(@Query("isMaster") String isMaster);

    /**
     * 群组列表查询
     */
    @GET("iconstruction-rongcloud/rongCloud/groupHandle/groupList")
    LiveData<CommonBean<GroupInfoBean>> getGroupList(@Query("isMaster") String isMaster, @Query("groupName") String groupName);

    /**
     * 群组详情
     */
    @GET("iconstruction-rongcloud/rongCloud/groupHandle/detailGroup")
    LiveData<CommonBean<GroupDetailBean>> getGroupDetail(@Query("groupId") String groupId);

    /**
     * 群组详情
     */
    @GET("iconstruction-rongcloud/rongCloud/groupHandle/detailGroup")
    Observable<CommonBean<GroupDetailBean>> getGroupDetailOb(@Query("groupId") String groupId);

    /**
     * 获取群组二维码
     */
    @GET("iconstruction-rongcloud/iconstruction-rongcloud/rongCloud/groupHandle/getOrCode")
    Observable<CommonBean<OrCodeBean>> getOrCode(@Query("groupId") String groupId);

    /**
     * 创建群（生成id）
     */
    @POST("iconstruction-rongcloud/rongCloud/groupHandle/createGroup")
    LiveData<CommonBean<String>> createGroup(@Body RequestBody groupInfo);

    /**
     * 修改群头像
     */
    @POST("iconstruction-rongcloud/rongCloud/groupHandle/updateGroupAvatar")
    LiveData<CommonBean<ModifyAvatarBean>> updateGroupAvatar(@Body RequestBody groupInfo, @Query("groupId") String groupId);

    /**
     * 创建群（生成id）
     */
    @POST("iconstruction-rongcloud/rongCloud/groupHandle/createGroup")
    Observable<CommonBean<String>> createGroup1(@Body RequestBody body);

    /**
     * 邀请组员
     */
    @POST("iconstruction-rongcloud/rongCloud/groupHandle/joinGroup")
    LiveData<CommonBean> addGroupMember(@Body RequestBody body);

    /**
     * 邀请组员
     */
    @POST("iconstruction-rongcloud/rongCloud/groupHandle/joinGroup")
    Observable<CommonBean> addGroupMember1(@Body RequestBody body);

    /**
     * 通过二维码加入群组
     */
    @GET("iconstruction-rongcloud/rongCloud/groupHandle/joinGroupByORCode")
    Observable<CommonBean<EmptyModel>> joinGroupByORCode(@Query("content") String content);

    /**
     * 移除群成员
     */
    @GET("iconstruction-rongcloud/rongCloud/groupHandle/outGroup")
    LiveData<CommonBean> outGroup(@Query("groupId") String groupId, @Query("userIds") String userIds);

    /**
     * 退出群
     */
    @GET("iconstruction-rongcloud/rongCloud/groupHandle/quitGroup")
    LiveData<CommonBean> quitGroup(@Query("groupId") String groupId, @Query("isClear") int isClear);

    /**
     * 解散群
     */
    @GET("iconstruction-rongcloud/rongCloud/groupHandle/dissolutionGroup")
    LiveData<CommonBean> dissolutionGroup(@Query("groupId") String groupId);

    /**
     * 修改群名称
     */
    @POST("iconstruction-rongcloud/rongCloud/groupHandle/updateGroup")
    LiveData<CommonBean> modifyGroupInfo(@Body RequestBody body);

    /**
     * 保存群公告
     */
    @POST("iconstruction-rongcloud/rongCloud/groupHandle/saveBulletin")
    LiveData<CommonBean> saveBulletin(@Body RequestBody body);

    /**
     * 转让群主
     */
    @GET("iconstruction-rongcloud/rongCloud/groupHandle/transferMaster")
    LiveData<CommonBean> transferMaster(@Query("groupId") String groupId, @Query("targetUserId") String targetUserId, @Query("targetUserName") String targetUserName);

    /**
     * 获取组员
     */
    @GET("iconstruction-rongcloud/rongCloud/groupHandle/memberList")
    LiveData<CommonBean<List<GroupMemberBean>>> getGroupMemberList(@Query("groupId") String groupId);

    /**
     * 获取二次单位
     */
    @GET("iconstruction-rongcloud/communication/stru/getProjectParentCompanyId")
    Observable<CommonBean<SencondUnitBean>> getSecondUnitData(@Query("struId") String struId);

    /**
     * 获取二次单位(同级项目)
     */
    @GET("iconstruction-rongcloud/communication/stru/getSubStruByProjectId")
    Observable<CommonBean<List<Organization>>> getSubStruByProjectId(@Query("parentId") String parentId, @Query("struId") String struId);

    /**
     * 检查版本
     */
    @POST("iconstruction-appservice/appVersion/queryLastestAppVersion")
    Observable<CommonBean<AppUpdateModel>> checkUpdate(@Body RequestBody body);

    /**
     * Returns the same AppUpdateModel type as checkUpdate but queries the patch-version path. A
     * caller that runs both must track which call each result came from, because the result type
     * does not tell them apart.
     */
    @POST("iconstruction-appservice/appVersion/queryLastestPatchVersion")
    Observable<CommonBean<AppUpdateModel>> checkUpdatePatch(@Body RequestBody body);

    /**
     * 常用
     */
    @GET("iconstruction-workbench/wbusiness/oftenApplicationNew")
    Observable<CommonBean<List<WorkAppBean>>> oftenApplication(@Query("postId") String postId, @Query("osType") int osType);

    /**
     * 检查是否为常用
     */
    @GET("iconstruction-workbench/wbusiness/checkOften")
    Observable<CommonBean<Boolean>> checkOften(@Query("userId") String userId, @Query("postId") String postId, @Query("osType") int osType);

    /**
     * 常用保存
     */
    @POST("iconstruction-workbench/wbusiness/saveOfApplication")
    Observable<CommonBean<EmptyModel>> saveOfApplication(@Body RequestBody body);

    /**
     * 工作台快捷方式保存
     */
    @POST("iconstruction-workbench/wbusiness/saveShortcutApplication")
    Observable<CommonBean<EmptyModel>> saveOfShortCutApplication(@Body RequestBody body);

    /**
     * 获取所有应用列表
     */
    @GET("iconstruction-workbench/wbusiness/getAllAppListNew")
    Observable<CommonBean<AllAppListNewModel>> getAllAppListNew(@Query("postId") String postId, @Query("osType") int osType);

    /**
     * 获取所有应用应用工作台界面展示
     */
    @GET("iconstruction-workbench/wbusiness/combinationAppAndOften")
    Observable<CommonBean<WorkSpaceNetBean>> combinationAppAndOften(@Query("postId") String postId, @Query("osType") int osType);

    /**
     * 获取所有应用应用工作台快捷方式
     */
    @GET("iconstruction-workbench/wbusiness/combinationAppAndShortcut")
    Observable<CommonBean<ShortCutAppNetBean>> combinationAppAndShortCut(@Query("postId") String postId, @Query("osType") int osType);

    /**
     * 获取所有应用列表
     */
    @GET("iconstruction-workbench/wbusiness/getAllAppList")
    Observable<CommonBean<GroupWorkAppBean>> getOfAddAppList(@Query("applicationName") String applicationName, @Query("postId") String postId, @Query("osType") int osType, @Query("moduleId") String moduleId);

    /**
     * 搜索项目下属应用列表
     */
    @GET("iconstruction-workbench/wbusiness/getAllAppList")
    LiveData<CommonBean<GroupWorkAppBean>> getSearchWorkAppList(@Query("applicationName") String applicationName, @Query("postId") String postId, @Query("osType") int osType, @Query("moduleId") String moduleId);

    /**
     * 获取工作台工程模块常用应用
     */
    @GET("iconstruction-workbench/wbusiness/frequencyList")
    Observable<CommonBean<List<WorkAppBean>>> getFrequencyList(@Query("postId") String postId, @Query("osType") int osType);

    /**
     * 常用保存
     */
    @POST("iconstruction-workbench/wbusiness/saveFrequency")
    Observable<CommonBean<EmptyModel>> saveFrequency(@Body RequestBody body);

    /**
     * 工作台快捷方式
     */
    @GET("iconstruction-workbench/wbusiness/shortcutApplication")
    Observable<CommonBean<List<WorkAppBean>>> getShortCutAppList(@Query("postId") String postId, @Query("osType") int osType);

    /**
     * 应用模块列表
     */
    @GET("iconstruction-workbench/wapplictaion/moduleList")
    Observable<CommonBean<List<WorkAppModuleBean>>> getModuleList();

    /**
     * 保存试题信息
     */
    @POST("iconstruction-workbench/wQuestion/saveQuestion")
    Observable<CommonBean<String>> saveQuestion(@Body RequestBody body);

    /**
     * pointLogin and loginPointInsert post to the same pointData/insert path and differ only in
     * how the envelope's data is read. Here it is read as a String; loginPointInsert reads it as
     * EmptyModel. Choose the variant whose result type matches what the server puts in data.
     */
    @POST("iconstruction-workbench/pointData/insert")
    Observable<CommonBean<String>> pointLogin(@Body RequestBody body);

    /**
     * 登录时埋点
     */
    @POST("iconstruction-workbench/pointData/insert")
    Observable<CommonBean<EmptyModel>> loginPointInsert(@Body RequestBody body);

    /**
     * 轮播图
     */
    @GET("iconstruction-workbench/wbusiness/bannerList")
    Observable<CommonBean<List<BannerModel>>> getBannerList(@Query("osType") int osType);

    /**
     * 工作检查接口
     */
    @POST("iconstruction-workbench/pointDataCommon/insert")
    Observable<CommonBean<EmptyModel>> pointInsert(@Body RequestBody body);

    /**
     * Shares the pointDataCommon/insert path with pointInsert. This variant reads the envelope's
     * data as a String rather than EmptyModel, so pick by what the server puts in data.
     */
    @POST("iconstruction-workbench/pointDataCommon/insert")
    Observable<CommonBean<String>> pointCommon(@Body RequestBody body);

    /**
     * 远程登录
     */
    @POST("iconstruction-appservice/applogin/getAuthCodeByToken")
    Observable<CommonBean<AuthCodeModel>> getAuthCodeByToken(@Body RequestBody body);

    /**
     * 获取用户设置开关状态
     */
    @GET("iconstruction-workbench/setup/getInfo")
    Observable<CommonBean<SwitchStateBean>> getSwitchState(@Query("setType") String typeKey);

    /**
     * 设置用户开关状态
     */
    @POST("iconstruction-workbench/setup/switchUp")
    Observable<CommonBean<EmptyModel>> setSwitchState(@Body RequestBody requestBody);

    /**
     * 主题
     */
    @GET("iconstruction-rongcloud/speech/getSpeech")
    Observable<CommonBean<TopicModel>> getTopic();

    /**
     * test, test1 and test2 wrap a ResponseBody payload in the CommonBean envelope, so their
     * bodies go through the envelope converter like the other endpoints.
     */
    @GET("xxxx/xxxx")
    Observable<CommonBean<ResponseBody>> test();

    @GET("xxxx/xxxx1")
    Observable<CommonBean<ResponseBody>> test1();

    @GET("xxxx/xxxx2")
    Observable<CommonBean<ResponseBody>> test2();

    /**
     * test3 and test4 return the bare ResponseBody. Retrofit's built-in converters pass that type
     * through without parsing, so the subscriber must read the body and close it.
     */
    @GET("xxxx/xxxx3")
    Observable<ResponseBody> test3();

    @GET("xxxx/xxxx4")
    Observable<ResponseBody> test4();

    /**
     * 源码组合上传接口
     ***/
    @Multipart
    @POST("iconstruction-rongcloud/rongCloud/assemble/uploadFile")
    Observable<CommonBean<UploadFileResponse>> uploadCombineHtmlFile(@Part MultipartBody.Part file);


    /**
     * 查询源码组合列表
     */
    @GET("iconstruction-rongcloud/rongCloud/assemble/listAssemble")
    Observable<CommonBean<PageModel<CollectModel>>> listAssemble(@Query("userId") String userId, @Query("current") String current, @Query("size") String size
    );


    /**
     * 收藏源码组合
     */
    @POST("iconstruction-rongcloud/rongCloud/assemble/joinAssemble")
    Observable<CommonBean<EmptyModel>> joinAssemble(@Body RequestBody body);

    /**
     * 取消收藏
     */
    @GET("iconstruction-rongcloud/rongCloud/assemble/deleteAssemble")
    Observable<CommonBean<EmptyModel>> deleteAssemble(@Query("ids") String idsList);

    /**
     * 判断是否需要还原默认头像
     */
    @GET("iconstruction-rongcloud/rongCloud/user/getDefaultState")
    Observable<CommonBean<RestoreAvatarCheckBean>> checkNeedRestoreAvatar();

    /**
     * 获取用户头像
     */
    @GET("iconstruction-rongcloud/rongCloud/user/getUserInfo")
    LiveData<CommonBean<UserInfoBean>> getUserInfoByUserId(@Query("userId") String userId);


    /**
     * 还原头像
     */
    @GET("iconstruction-rongcloud/rongCloud/user/restoreAvatar")
    Observable<CommonBean> restoreAvatar(@Query("color") String color);

    /**
     * 上传头像
     */
    @Multipart
    @POST("iconstruction-rongcloud/rongCloud/user/updateUserPic")
    Observable<CommonBean<EmptyModel>> uploadHead(@Part MultipartBody.Part file);

    /**
     * 查询当前人是否存在于该项目境内外任一项目
     */
    @GET("iconstruction-ai/communication/userlistinformation/userIsExitInStru")
    Observable<CommonBean<AiFlagModel>> userIsExitInStru();

    /**
     * 安全功能上传文件接口
     */
    @Multipart
    @POST("business-security/minio/upload")
    Observable<CommonBean<UploadFileResponse>> uploadSecurityFile(@Part MultipartBody.Part file);

    /**
     * 安全功能提交
     */
    @POST("business-security/security/notice/saveQualityAudit")
    Observable<CommonBean<EmptyModel>> saveSecurityAudit(@Body RequestBody body);

    /**
     * 安全功能提交
     */
    @POST("business-security/security/notice/saveSecurityVerify")
    Observable<CommonBean<EmptyModel>> saveSecurityVerify(@Body RequestBody body);

    /**
     * 安全功能新增复查提交
     */
    @POST("business-security/secureMemorandum/save")
    Observable<CommonBean<EmptyModel>> saveSecurityTask(@Body RequestBody body);

    /**
     * 质量功能上传文件接口
     */
    @Multipart
    @POST("business-quality/minio/upload")
    Observable<CommonBean<UploadFileResponse>> uploadQualityFile(@Part MultipartBody.Part file);

    /**
     * 质量功能提交
     */
    @POST("business-quality/quality/notice/saveQualityAudit")
    Observable<CommonBean<EmptyModel>> saveQualityAudit(@Body RequestBody body);

    /**
     * 质量功能分包提交
     */
    @POST("business-quality/quality/notice/saveSubcontract")
    Observable<CommonBean<EmptyModel>> saveSubcontract(@Body RequestBody body);

    /**
     * 质量功能提交
     */
    @POST("business-quality/quality/notice/saveQualityVerify")
    Observable<CommonBean<EmptyModel>> saveQualityVerify(@Body RequestBody body);

    /**
     * 质量功能新增复查提交
     */
    @POST("business-quality/qualityMemorandum/save")
    Observable<CommonBean<EmptyModel>> saveQualityTask(@Body RequestBody body);

}
