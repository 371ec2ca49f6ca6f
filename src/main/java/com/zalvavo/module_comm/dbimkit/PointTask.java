/*
 * Records app usage events in a local database and uploads them to the server in batches. There
 * are two kinds of row: login records (BurialPointLoginEntity) and general event records
 * (BurialPointCommonEntity). The add methods build an entity from the current user's post and
 * profile plus device details, then hand it to an insert method that writes it on a worker thread.
 * The upload methods read a bounded batch of rows, send it as JSON through the Retrofit API
 * service, and on success delete exactly the entities they sent, so rows stored during the request
 * stay for the next upload. One shared instance holds the application context, and every database
 * access looks up the DAO through dbManager() again rather than keeping a reference.
 */
package com.zalvavo.module_comm.dbimkit;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.zalvavo.module_comm.MyApp;
import com.zalvavo.module_comm.base.CommonBean;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_comm.model.EmptyModel;
import com.zalvavo.module_comm.model.LoginPointRequestBean;
import com.zalvavo.module_comm.model.PointRequestBean;
import com.zalvavo.module_comm.model.UserPost;
import com.zalvavo.module_comm.model.UserResponse;
import com.zalvavo.module_comm.net.CommonObserver;
import com.zalvavo.module_comm.net.RetrofitHelper;
import com.zalvavo.module_comm.point.BurialPointCommonEntity;
import com.zalvavo.module_comm.point.BurialPointLoginEntity;
import com.zalvavo.module_comm.point.PointCallBack;
import com.zalvavo.module_comm.point.PointUtils;
import com.zalvavo.module_comm.utils.CommUtils;
import com.zalvavo.module_comm.utils.GsonUtil;
import com.zalvavo.module_comm.utils.ThreadManager;
import com.zalvavo.module_lib.thread.RxHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PointTask {
    /**
     * Holds the application context, not whatever context was passed in, so the long-lived shared
     * instance never keeps an Activity alive.
     */
    private final Context context;
    private static final String TAG = "PointTask";

    /**
     * Written as osType on every login and common entity built here; the value is fixed for this
     * client.
     */
    public static final int DEVICE_TYPE = 1;

    public static final String FRONT_PAGE = "point_page";

    /**
     * The short string codes below are passed as businessType, entryType or extension values when
     * events are recorded; only their exact text matters, since the server and
     * getConversationEntryType compare them by value.
     */
    public static final String SCAN_MAIN = "sy";//扫描首页
    public static final String SCAN_MSG_CENTER = "xxzx";//消息中心
    public static final String BUSINESS_APP = "ywyy";//业务应用

    //工作台
    public static final String WSA_SHORT = "kjyy";//快捷应用
    public static final String WSA_WORKSPACE = "gzt";//工作台

    //技术质量部
    public static final String TQM_WORK = "jsgzt";//技术质量部工作台
    public static final String TQM_WATER_CAMERA = "jssyxj";

    //安全部门
    public static final String SM_WORK = "aqgzt";//安全工作台
    public static final String SM_WATER_CAMERA = "aqsysj";

    /**
     * AT_WORK has the same text as WSA_WORKSPACE, so a stored record cannot show which of the two
     * constants produced it.
     */
    public static final String AT_WORK = "gzt";
    public static final String AT_WATER_CAMERA = "hyscsyxj";
    public static final String AT_APP = "zjbyy";
    /** 通讯录 */
    public static final String ADDRESS_BOOK = "xxlbtxl";
    /** 消息 */
    public static final String AT_MESSAGE = "hyscxx";
    /** 会话 */
    public static final String AT_CONVERSATION = "hhxx";
    /** 会话（任务流） */
    public static final String AT_CONVERSATION_TASK = "hyscrwl";
    /** 会话（任务助手） */
    public static final String AT_CONVERSATION_TASK_HELPER = "hyscrwzs";
    /** 会话（其他） */
    public static final String AT_CONVERSATION_OTHER = "hyscqt";

    /** 业务应用 */
    public static final String AT_BUSINESS_APP = "hyscywyy";

    public static final String SEARCH_ALL = "qjrk";//全局搜索
    /**
     * WS_ID and WS_NAME hold the same text, so a record tagged with either one reads the same on
     * the receiving side.
     */
    public static final String WS_ID = "gztgyy_ext";//工作台个性应用-应用id
    public static final String WS_NAME = "gztgyy_ext";//工作台个性应用-应用名称
    public static final String SEARCH_CHAT = "ltjlss";//聊天记录搜索

    //Cg
    public static final String CG_SEARCH_ALL = "qjssl";//cg-全局搜索列表
    public static final String CG_TRANSPOND = "zf";//转发
    /**
     * Same text as BUSINESS_APP, so these two codes cannot be told apart once recorded.
     */
    public static final String CG_BUSINESS_APP = "ywyy";//业务应用
    public static final String CG_MY_GROUP = "wdqz";//我的群组

    public static final String CG_CONTRACT_RIGHT_CORNER = "pctxlysj";//通讯录右上角+
    public static final String CG_CONVERSATION_RIGHT_CORNER = "xxhhysj";//消息会话右上角+

    public static final String USER_INFO_CHECK_JOB = "ckjz";//查看职务
    public static final String USER_INFO_CHECK_HEAD = "cktx";//查看头像

    public static final String CHAT_USER_INFO = "grxx";

    /**
     * Business-type codes, passed as the first argument of addCommonPoint and stored as the
     * record's businessType.
     */
    public static final String POINT_BUSINESS_TYPE_SEARCH = "sssy";//搜索首页
    public static final String POINT_BUSINESS_TYPE_TASK = "rwsy";//任务首页
    public static final String POINT_BUSINESS_TYPE_CONTACT = "txlsy";//通讯录首页
    public static final String POINT_BUSINESS_TYPE_CHAT = "ltsy";//聊天首页
    public static final String POINT_BUSINESS_TYPE_GATEWAY = "mh";//我的门户
    public static final String POINT_BUSINESS_TYPE_WORK_SPACE = "gztyy";//工作台APP使用情况
    public static final String POINT_BUSINESS_TYPE_WORK_SPACE_ADD_COMM_USE = "gzttjcy";//工作台-添加常用
    public static final String POINT_BUSINESS_TYPE_TECHNICAL = "jszlbwl";//技术质量部
    public static final String POINT_BUSINESS_TYPE_SAFETY = "aqbwl";//安全部
    /**
     * The only business type that the callback form of addCommonPoint does not store locally.
     */
    public static final String POINT_BUSINESS_TYPE_LIVE_TIME = "hysc";
    public static final String POINT_BUSINESS_TYPE_SCAN = "sys";//扫一扫
    public static final String POINT_BUSINESS_TYPE_WATER_CAMERA = "syxj";
    public static final String POINT_BUSINESS_TYPE_MESSAGE_COLLECTION = "xxscsy";//消息收藏使用情况
    public static final String POINT_BUSINESS_TYPE_MY_COLLECTION = "wdscsy";//我的收藏使用
    public static final String POINT_BUSINESS_TYPE_SCHEDULE_TODO = "rcdb";//日程待办
    public static final String POINT_BUSINESS_TYPE_INTELLIGENT_REMINDER = "zntx";//智能提醒
    public static final String POINT_BUSINESS_TYPE_GROUP_BULLETIN_VIEW = "qggxqll";//群公告详情浏览
    public static final String POINT_BUSINESS_TYPE_CREATE_GROUP = "cjqz";//创建群组
    public static final String POINT_BUSINESS_TYPE_CALENDAR = "gzrl";//工作日历
    public static final String POINT_BUSINESS_TYPE_USER_INFO = "grxxymsy";//个人信息页面使用情况
    public static final String POINT_BUSINESS_TYPE_ACCOUNT_LOGIN = "zhdl";//账号登录使用情况

    /**
     * Keys for the two free-form extension fields; getCommonPoint itself fills ext1 and ext2 from
     * method arguments, not from these keys.
     */
    public static final String EXT1 = "ext1";
    public static final String EXT2 = "ext2";

    public static final String WC_MAIN = "syxjsyysj";
    public static final String WC_ALBUM = "bdxc";//本地相册
    public static final String WC_WORK = "syxjgztysj";
    public static final String WC_CAMERA_OTHER = "qt";
    public static final String WC_CAMERA_EDIT = "bjsy";
    public static final String WC_CAMERA_SINGLE = "psdz";
    public static final String WC_CAMERA_MUTI = "psdoz";
    public static final String WC_BUSINESS_APP = "syxjywn";

    public static final String USER_INFO_CHAT = "lt";//个人信息页面聊天
    public static final String USER_INFO_CALL = "ddh";//个人信息页面点击号码
    public static final String USER_INFO_HEAD_CONVERSATION = "hhtx";//个人信息页面会话头像
    public static final String USER_INFO_HEAD_CONTRACT = "txl";//个人信息页面通讯录头像
    public static final String USER_INFO_SEARCH_RESULT_ALL = "qjssjgy";//全局搜索结果页点击员工
    public static final String USER_INFO_SEARCH_RESULT_CONTRACT = "txlssjgy";//通讯录搜索结果页点击用户
    public static final String USER_INFO_SEARCH_RESULT_CREATE_GROUP = "cjqzssjgy";//创建群组搜索结果页点击用户


    public static final String ENTRY_TYPE_CLICK_SCHEDULE_OTHER_CONVERSATION = "rcxxhh";//日程其他会话
    public static final String ENTRY_TYPE_CLICK_SCHEDULE_ASSISTANT = "rczs";//日程小助手
    public static final String ENTRY_TYPE_CLICK_INTELLIGENT_REMINDER = "djzntx";//点击智能提醒

    public static final String SEARCH_APP = "yyn";//应用
    public static final String SEARCH_CONTRACT = "txln";//联系人
    /**
     * Same text as CG_MY_GROUP.
     */
    public static final String SEARCH_GROUP = "wdqz";//我的群组
    /**
     * The four conversation-list filter codes, from here to CONVERSATION_LIST_GROUP, are the
     * inputs that getConversationEntryType maps to AT_CONVERSATION.
     */
    public static final String CONVERSATION_LIST_ALL = "xxlbqb";  //消息列表全部
    public static final String CONVERSATION_LIST_UNREAD ="xxlbwd"; //消息列表未读
    public static final String CONVERSATION_LIST_MENTION = "xxlbat"; //消息列表@我
    public static final String CONVERSATION_LIST_GROUP = "xxlbql"; //消息列表群聊
    public static final String NA_CONVERSATION = "qgghhtm";
    public static final String NA_CONVERSATION_DIALOG = "qggdbxf";
    public static final String NA_GROUP_SETTING = "qggqsz";
    public static final String CONVERSATION_SINGLE = "ltdl"; //聊天单聊
    public static final String CONVERSATION_GROUP = "ltql"; //聊天群聊


    /**
     * The single shared instance; it is assigned on the first getInstance call and never replaced.
     */
    private static PointTask pointTask;

    /**
     * Created lazily on first use with the application context, so later calls share one
     * PointTask.
     */
    public static PointTask getInstance() {
        if (pointTask == null) {
            pointTask = new PointTask(MyApp.getApplication());
        }
        return pointTask;
    }

    private PointTask(Context context) {
        // Taking the application context here lets the constructor accept any context while
        // storing only the process-wide one.
        this.context = context.getApplicationContext();
    }

    /** The database open now: a sign-in closes the one before (DBManager.closeDb). */
    private DBManager dbManager() {
        return DBManager.getInstance(context);
    }

    /**
     * 获取数据库登陆点数据
     */
    public LiveData<BurialPointLoginEntity> getDBLoginPoint(int id) {
        // The DAO is looked up through dbManager() on each call, so the LiveData is bound to
        // whichever database is open at the moment of the call.
        return dbManager().getPointDao().getPointLogin(id);
    }

    /**
     * 获取数据库登陆点数据列表
     */
    public LiveData<List<BurialPointLoginEntity>> getAllLoginPoint() {
        return dbManager().getPointDao().getPointLoginList();
    }

    /**
     * 插入数据库登陆点数据
     */
    public void insertLoginPoint(BurialPointLoginEntity pointEntity) {
        // The write runs on a worker thread, so this method returns before the row is stored and
        // callers on the UI thread are not blocked.
        ThreadManager.getInstance().runOnWorkThread(new Runnable() {
            @Override
            public void run() {
                // getLoginPoint returns null when no user post or profile is loaded; such an event
                // is dropped here instead of reaching the DAO.
                if (dbManager() == null || dbManager().getPointDao() == null || pointEntity == null) {
                    return;
                }
                try {
                    // An insert failure is printed and swallowed, so the caller never learns that
                    // the event was lost.
                    dbManager().getPointDao().insertPointLogin(pointEntity);
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
            }
        });

    }

    /**
     * 插入数据库登陆点数据列表
     */
    public void insertLoginPointList(List<BurialPointLoginEntity> pointEntityList) {
        // Unlike insertLoginPoint, this runs on the calling thread and has no null guard, so the
        // caller must choose the thread and pass a list the DAO accepts.
        dbManager().getPointDao().insertPointLoginList(pointEntityList);
    }

    /**
     * 删除数据库登陆点数据
     */
    public void deleteLoginPoint(int id) {
        // Runs on the calling thread with no null check on the manager or DAO.
        dbManager().getPointDao().deletePointLogin(id);
    }

    /**
     * 删除全部数据库登陆点数据
     */
    public void deleteAllLoginPoint() {
        // Runs synchronously on the caller's thread, like the single-row delete above.
        dbManager().getPointDao().deleteAllPointLogin();
    }

    /**
     * 获取数据库埋点数据
     */
    public LiveData<BurialPointCommonEntity> getCommonPoint(int id) {
        return dbManager().getPointDao().getPointCommon(id);
    }

    /**
     * 获取数据库埋点数据列表
     */
    public LiveData<List<BurialPointCommonEntity>> getAllCommonPoint() {
        return dbManager().getPointDao().getPointCommonList();
    }

    /**
     * 获取数据库埋点数据列表同步
     */
    public List<BurialPointCommonEntity> getAllCommonPointSycn() {
        // Blocks the calling thread until the DAO returns the list, so it belongs on a worker
        // thread.
        return dbManager().getPointDao().getPointCommonListSycn();
    }

    /**
     * 插入数据库埋点数据
     */
    public void insertCommonPoint(BurialPointCommonEntity pointEntity) {
        // Fire-and-forget form: the caller gets no signal when, or whether, the row was written.
        ThreadManager.getInstance().runOnWorkThread(new Runnable() {
            @Override
            public void run() {
                // getCommonPoint returns null when building the entity throws, for example when no
                // user is loaded; such events are dropped here.
                if (dbManager() == null || dbManager().getPointDao() == null || pointEntity == null) {
                    return;
                }
                try {
                    dbManager().getPointDao().insertPointCommon(pointEntity);
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
            }
        });
    }

    /**
     * 插入数据库埋点数据
     */
    public void insertCommonPoint(BurialPointCommonEntity pointEntity, PointCallBack pointCallBack) {
        // Callback form: the callback is invoked exactly once, on the worker thread, after the
        // insert attempt or after the guard gives up.
        ThreadManager.getInstance().runOnWorkThread(new Runnable() {
            @Override
            public void run() {
                if (dbManager() == null || dbManager().getPointDao() == null || pointEntity == null) {
                    // Invoked even though nothing was written, so a caller waiting on the callback
                    // is never left hanging.
                    pointCallBack.pointCallBack();
                    return;
                }
                try {
                    dbManager().getPointDao().insertPointCommon(pointEntity);
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
                // Reached after both a successful insert and a swallowed exception, so the
                // callback does not mean the row was stored.
                pointCallBack.pointCallBack();
            }
        });
    }

    /**
     * 插入数据库埋点数据列表
     */
    public void insertCommonPointList(List<BurialPointCommonEntity> pointEntityList) {
        dbManager().getPointDao().insertPointCommonList(pointEntityList);
    }

    /**
     * 删除数据库埋点数据
     */
    public void deleteCommonPoint(int id) {
        // Guarded against a missing manager or DAO, unlike the other delete methods, and runs on
        // the caller's thread.
        if (dbManager() == null || dbManager().getPointDao() == null) {
            return;
        }
        dbManager().getPointDao().deletePointCommon(id);
    }

    /**
     * 删除全部数据库埋点数据
     */
    public void deleteAllCommonPoint() {
        // Clears every common row synchronously; rows not yet uploaded are lost as well.
        dbManager().getPointDao().deleteAllPointCommon();
    }

    /**
     * The short forms pass useTime 0 and optTime 0, so the event is stamped with the current time
     * and a zero duration.
     */
    public void addCommonPoint(String businessType) {
        insertCommonPoint(getCommonPoint(businessType, null, 0, null, null, 0));
    }

    public void addCommonPoint(String businessType, String entryType) {
        insertCommonPoint(getCommonPoint(businessType, entryType, 0, null, null, 0));
    }

    public void addCommonPoint(String businessType, String entryType, String ext1) {
        insertCommonPoint(getCommonPoint(businessType, entryType, 0, ext1, null, 0));
    }

    public void addCommonPoint(String businessType, String entryType, String ext1, String ext2) {
        insertCommonPoint(getCommonPoint(businessType, entryType, 0, ext1, ext2, 0));
    }

    /**
     * For POINT_BUSINESS_TYPE_LIVE_TIME the callback runs at once on the calling thread; for every
     * other type it runs later on the worker thread after the insert.
     */
    public void addCommonPoint(String businessType, String entryType, long useTime, long optTime, PointCallBack pointCallBack) {
        //hysc 类型不写入本地数据库，直接回调
        if (!POINT_BUSINESS_TYPE_LIVE_TIME.equals(businessType)) {
            insertCommonPoint(getCommonPoint(businessType, entryType, useTime, null, null, optTime), pointCallBack);
        } else {
            pointCallBack.pointCallBack();
        }
    }

    /**
     * Stores a duration and one extension value; ext2 stays unset and a zero optTime means now.
     */
    public void addCommonPoint(String businessType, String entryType, long useTime, String ext1, long optTime) {
        insertCommonPoint(getCommonPoint(businessType, entryType, useTime, ext1, null, optTime));
    }

    /**
     * The whole build sits in a try block, so any exception, including a null user post or profile
     * hitting its first getter, yields null instead of an entity.
     */
    private BurialPointCommonEntity getCommonPoint(String businessType, String entryType, long useTime, String ext1, String ext2, long optTime) {
        try {
            UserPost userPost = UserManager.getInstance().getCurrentUserPost();
            UserResponse userInfo = UserManager.getInstance().getUserInfo();
            BurialPointCommonEntity burialPointCommonEntity = new BurialPointCommonEntity();
            // Each call reads the current user post and profile again, so an event is tagged with
            // whichever post is current when it is recorded, not when it happened.
            burialPointCommonEntity.setAppVersion(PointUtils.getAppVersion(context));
            //业务类型
            burialPointCommonEntity.setBusinessType(businessType);
            //公司id
            if (CommUtils.isInParty()) {
                burialPointCommonEntity.setCompanyId(userPost.getDeptId());
                burialPointCommonEntity.setCompanyName(userPost.getDeptName());
                burialPointCommonEntity.setDeptId(userPost.getCompanyId());
                burialPointCommonEntity.setDeptName(userPost.getCompanyName());
            } else {
                burialPointCommonEntity.setCompanyId(userPost.getCompanyId());
                burialPointCommonEntity.setCompanyName(userPost.getCompanyName());
                burialPointCommonEntity.setDeptId(userPost.getDeptId());
                burialPointCommonEntity.setDeptName(userPost.getDeptName());
            }
            burialPointCommonEntity.setLoginDevice(PointUtils.getDeviceInfo());
            burialPointCommonEntity.setOsType(DEVICE_TYPE);
            burialPointCommonEntity.setOsVersion(PointUtils.getDeviceVersion());
            // optTime 0 means now: 0 gives PointUtils.getCurrentTime(), while any other value is
            // passed to getFormatTime, so a real timestamp of exactly 0 cannot be recorded.
            if (optTime == 0) {
                burialPointCommonEntity.setOptTime(PointUtils.getCurrentTime());
            } else {
                burialPointCommonEntity.setOptTime(PointUtils.getFormatTime(optTime));
            }
            // Every common event gets the same fixed optTimeType.
            burialPointCommonEntity.setOptTimeType("1");
            burialPointCommonEntity.setEntryType(entryType);
            burialPointCommonEntity.setUseTime(useTime);
            burialPointCommonEntity.setPathName(userPost.getPathName());
            burialPointCommonEntity.setUserAccount(userInfo.getUserCode());
            burialPointCommonEntity.setUserAccountNew(userInfo.getUserCodeNew());
            burialPointCommonEntity.setIsMainPost(userPost.getIsMain());
            burialPointCommonEntity.setIsRegular(userInfo.getOutUserTypeCode());
            burialPointCommonEntity.setPostId(userPost.getPostId());
            burialPointCommonEntity.setPostName(userPost.getPostName());
            burialPointCommonEntity.setPostNo(userPost.getPostNo());

            // A null or empty ext1 leaves the field at the entity's default instead of storing an
            // empty string; ext2 is handled the same way below.
            if (!TextUtils.isEmpty(ext1)) {
                burialPointCommonEntity.setExt1(ext1);
            }

            if (!TextUtils.isEmpty(ext2)) {
                burialPointCommonEntity.setExt2(ext2);
            }
            return burialPointCommonEntity;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Stamps the login with the current time as formatted by PointUtils.
     */
    public void addLoginPoint() {
        insertLoginPoint(getLoginPoint(PointUtils.getCurrentTime()));
    }

    /**
     * The given loginTime string is stored as-is, without parsing or validation.
     */
    public void addLoginPoint(String loginTime) {
        insertLoginPoint(getLoginPoint(loginTime));
    }

    /**
     * Unlike getCommonPoint, this checks the user post and profile for null and has no try block,
     * so an exception from PointUtils reaches the caller.
     */
    private BurialPointLoginEntity getLoginPoint(String loginTime) {
        UserPost userPost = UserManager.getInstance().getCurrentUserPost();
        UserResponse userInfo = UserManager.getInstance().getUserInfo();
        if (userPost == null || userInfo == null) {
            return null;
        }
        BurialPointLoginEntity burialPointLoginEntity = new BurialPointLoginEntity();
        burialPointLoginEntity.setAppVersion(PointUtils.getAppVersion(context));
        //公司id
        if (CommUtils.isInParty()) {
            burialPointLoginEntity.setCompanyId(userPost.getDeptId());
            burialPointLoginEntity.setCompanyName(userPost.getDeptName());
            burialPointLoginEntity.setDeptId(userPost.getCompanyId());
            burialPointLoginEntity.setDeptName(userPost.getCompanyName());
        } else {
            burialPointLoginEntity.setCompanyId(userPost.getCompanyId());
            burialPointLoginEntity.setCompanyName(userPost.getCompanyName());
            burialPointLoginEntity.setDeptId(userPost.getDeptId());
            burialPointLoginEntity.setDeptName(userPost.getDeptName());
        }
        burialPointLoginEntity.setLoginTime(loginTime);
        burialPointLoginEntity.setOsType(DEVICE_TYPE);
        burialPointLoginEntity.setOsVersion(PointUtils.getDeviceVersion());
        burialPointLoginEntity.setPathName(userPost.getPathName());
        burialPointLoginEntity.setUserAccount(userInfo.getUserCode());
        burialPointLoginEntity.setUserAccountNew(userInfo.getUserCodeNew());
        burialPointLoginEntity.setIsMainPost(userPost.getIsMain());
        burialPointLoginEntity.setIsRegular(userInfo.getOutUserTypeCode());
        burialPointLoginEntity.setPostId(userPost.getPostId());
        burialPointLoginEntity.setPostName(userPost.getPostName());
        burialPointLoginEntity.setPostNo(userPost.getPostNo());
        burialPointLoginEntity.setLoginDevice(PointUtils.getDeviceInfo());
        return burialPointLoginEntity;
    }

    /**
     * Starts the login and the common uploads as two separate worker tasks with no callback;
     * neither waits for the other, and either may succeed alone.
     */
    public void pointInsert() {
        requestPointInsert();
        requestLoginPointInsert();
    }

    /**
     * Uploads both kinds of row and reports completion through one callback, which is posted to
     * the UI thread on every branch except when the database is missing.
     */
    public void pointInsert(PointCallBack pointCallBack) {
        ThreadManager.getInstance().runOnWorkThread(new Runnable() {
            @Override
            public void run() {
                if (dbManager() != null && dbManager().getPointDao() != null) {
                    // At most 100 login rows and 1000 common rows go out per call; anything beyond
                    // that stays in the database for a later upload.
                    int loginDataLimit = 100;
                    int commonDataLimit = 1000;
                    List<BurialPointLoginEntity> loginVos = dbManager().getPointDao().getPointLoginListSycn(loginDataLimit);
                    RequestBody loginRequestBody = null;
                    // An empty or null batch leaves the body null, so no request is built for that
                    // kind of row.
                    if (loginVos != null && loginVos.size() > 0) {
                        LoginPointRequestBean loginPointRequestBean = new LoginPointRequestBean();
                        loginPointRequestBean.setVos(loginVos);
                        loginRequestBody = RequestBody.create(MediaType.parse("application/json"), GsonUtil.toJson(loginPointRequestBean));
                    }

                    List<BurialPointCommonEntity> commonVos = dbManager().getPointDao().getPointCommonListSycn(commonDataLimit);
                    RequestBody commonRequestBody = null;
                    if (commonVos != null && commonVos.size() > 0) {
                        PointRequestBean pointRequestBean = new PointRequestBean();
                        pointRequestBean.setVos(commonVos);
                        commonRequestBody = RequestBody.create(MediaType.parse("application/json"), GsonUtil.toJson(pointRequestBean));
                    }
                    // Which of the two requests exist decides the path: both are zipped together,
                    // a single one goes to its three-argument helper, and none just fires the
                    // callback.
                    Observable<CommonBean<EmptyModel>> loginPointInsert = null, commonPointInsert = null;
                    if (loginRequestBody != null) {
                        loginPointInsert = RetrofitHelper.getApiService().loginPointInsert(loginRequestBody);
                    }
                    if (commonRequestBody != null) {
                        commonPointInsert = RetrofitHelper.getApiService().pointInsert(commonRequestBody);
                    }
                    if (loginPointInsert != null && commonPointInsert != null) {
                        // The lists captured here are the exact rows serialized into the two
                        // requests, and they are the only rows deleted on success.
                        List<BurialPointLoginEntity> finalLoginVos = loginVos;
                        List<BurialPointCommonEntity> finalCommonVos = commonVos;
                        // zip emits only after both requests have produced a response and keeps
                        // just the login response; if either request errors, onError runs instead
                        // and neither batch is deleted.
                        Observable.zip(loginPointInsert, commonPointInsert, (loginResponse, commonResponse) -> {
                            return loginResponse;
                        })
                                .subscribeOn(Schedulers.io())          // （上游）在IO线程进行网络请求
                                .observeOn(Schedulers.io())                // （下游）指定IO线程处理
                                .subscribe(new Observer<CommonBean<EmptyModel>>() {

                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(CommonBean<EmptyModel> response) {
                                        try {
                                            // Deleting the sent entities one by one, rather than
                                            // clearing the tables, keeps rows that were stored
                                            // while the request was in flight.
                                            for (BurialPointLoginEntity entity : finalLoginVos) {
                                                dbManager().getPointDao().deletePointLogin(entity);
                                            }
                                            for (BurialPointCommonEntity entity : finalCommonVos) {
                                                dbManager().getPointDao().deletePoint(entity);
                                            }
                                            // The callback is posted to the UI thread whether all
                                            // deletions finish or one throws partway, which would
                                            // leave some uploaded rows to be sent again.
                                            ThreadManager.getInstance().runOnUIThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    pointCallBack.pointCallBack();
                                                }
                                            });
                                        } catch (Exception ignored) {
                                            ThreadManager.getInstance().runOnUIThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    pointCallBack.pointCallBack();
                                                }
                                            });
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable throwable) {
                                        // On a network or server error nothing is deleted, so the
                                        // same rows are picked up by the next upload, and the
                                        // callback still fires.
                                        ThreadManager.getInstance().runOnUIThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                pointCallBack.pointCallBack();
                                            }
                                        });

                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });

                    } else if (loginPointInsert == null && commonPointInsert != null) {
                        // Only common rows were pending, so the common helper sends them and fires
                        // the callback.
                        requestPointInsert(commonPointInsert, commonVos, pointCallBack);
                    } else if (loginPointInsert != null && commonPointInsert == null) {
                        // Only login rows were pending, so the login helper sends them and fires
                        // the callback.
                        requestLoginPointInsert(loginPointInsert, loginVos, pointCallBack);
                    } else {
                        // Nothing was pending in either table; the callback is still posted so
                        // callers can rely on it.
                        ThreadManager.getInstance().runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                pointCallBack.pointCallBack();
                            }
                        });

                    }
                } else {
                    // Without a manager or DAO the callback runs directly on the worker thread
                    // instead of being posted to the UI thread.
                    pointCallBack.pointCallBack();
                }
            }
        });
    }

    /**
     * Sends a prepared login request. loginVos must be exactly the rows serialized into that
     * request, because on success those same entities are deleted. The callback is posted to the
     * UI thread for each outcome that is handled here.
     */
    public void requestLoginPointInsert(Observable<CommonBean<EmptyModel>> loginPointInsert, List<BurialPointLoginEntity> loginVos, PointCallBack pointCallBack) {
        // The request is scheduled through RxHelper.rxSchedulerHelperIO(), and each of the three
        // outcome hooks below ends by posting the callback once.
        loginPointInsert.compose(RxHelper.rxSchedulerHelperIO())
                .subscribe(new CommonObserver<CommonBean<EmptyModel>>() {
                    @Override
                    public void onSuccess(CommonBean<EmptyModel> response) {
                        // A deletion error is swallowed so the callback is still delivered; rows
                        // not yet deleted will be uploaded again later.
                        try {
                            for (BurialPointLoginEntity entity : loginVos) {
                                dbManager().getPointDao().deletePointLogin(entity);
                            }
                            ThreadManager.getInstance().runOnUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    pointCallBack.pointCallBack();
                                }
                            });
                        } catch (Exception ignored) {
                            ThreadManager.getInstance().runOnUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    pointCallBack.pointCallBack();
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The base handling runs first, then the callback, so whatever
                        // CommonObserver does on error still happens.
                        super.onError(throwable);
                        ThreadManager.getInstance().runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                pointCallBack.pointCallBack();
                            }
                        });
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // A failure reported through onFailure leaves the batch in the database,
                        // just like a thrown error.
                        super.onFailure(code, msg);
                        ThreadManager.getInstance().runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                pointCallBack.pointCallBack();
                            }
                        });
                    }
                });
    }

    /**
     * Common-record counterpart of requestLoginPointInsert. commonVos must match the rows
     * serialized into the request, since exactly those are deleted on success.
     */
    public void requestPointInsert(Observable<CommonBean<EmptyModel>> commonPointInsert, List<BurialPointCommonEntity> commonVos, PointCallBack pointCallBack) {
        // Mirrors the login helper, deleting with deletePoint instead of deletePointLogin.
        commonPointInsert.compose(RxHelper.rxSchedulerHelperIO())
                .subscribe(new CommonObserver<CommonBean<EmptyModel>>() {
                    @Override
                    public void onSuccess(CommonBean<EmptyModel> response) {
                        try {
                            // Deletes only the rows that were sent; rows stored after the batch
                            // was read remain for the next upload.
                            for (BurialPointCommonEntity entity : commonVos) {
                                dbManager().getPointDao().deletePoint(entity);
                            }
                            ThreadManager.getInstance().runOnUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    pointCallBack.pointCallBack();
                                }
                            });
                        } catch (Exception ignored) {
                            ThreadManager.getInstance().runOnUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    pointCallBack.pointCallBack();
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Base error handling runs before the callback, and the batch is kept for
                        // retry.
                        super.onError(throwable);
                        ThreadManager.getInstance().runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                pointCallBack.pointCallBack();
                            }
                        });
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Failure keeps the common rows in the database for the next upload.
                        super.onFailure(code, msg);
                        ThreadManager.getInstance().runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                pointCallBack.pointCallBack();
                            }
                        });
                    }
                });
    }

    /**
     * Fire-and-forget login upload: it reads up to 100 rows on a worker thread, and if any exist
     * sends them without reporting back to the caller.
     */
    public void requestLoginPointInsert() {
        ThreadManager.getInstance().runOnWorkThread(new Runnable() {
            @Override
            public void run() {
                if (dbManager() != null && dbManager().getPointDao() != null) {
                    int loginDataLimit = 100;
                    // Rows are read synchronously on this worker thread before the request is
                    // built, so the deletion loop below refers to exactly this batch.
                    List<BurialPointLoginEntity> vos = dbManager().getPointDao().getPointLoginListSycn(loginDataLimit);
                    if (vos != null && vos.size() > 0) {
                        LoginPointRequestBean loginPointRequestBean = new LoginPointRequestBean();
                        loginPointRequestBean.setVos(vos);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonUtil.toJson(loginPointRequestBean));
                        RetrofitHelper.getApiService().loginPointInsert(body)
                                .compose(RxHelper.rxSchedulerHelperIO())
                                .subscribe(new CommonObserver<CommonBean<EmptyModel>>() {
                                    @Override
                                    public void onSuccess(CommonBean<EmptyModel> response) {
                                        try {
                                            // Deletion errors are ignored without logging; any row
                                            // left behind is sent again on the next upload.
                                            for (BurialPointLoginEntity entity : vos) {
                                                dbManager().getPointDao().deletePointLogin(entity);
                                            }
                                        } catch (Exception ignored) {
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable throwable) {
                                        // Only the base handling runs; nothing is deleted, so the
                                        // batch stays for a later attempt.
                                        super.onError(throwable);
                                    }

                                    @Override
                                    public void onFailure(int code, String msg) {
                                        super.onFailure(code, msg);
                                    }
                                });
                    }
                }
            }
        });
    }

    /**
     * Common-row counterpart of the method above, with a batch limit of 1000 rows and no callback.
     */
    public void requestPointInsert() {
        ThreadManager.getInstance().runOnWorkThread(new Runnable() {
            @Override
            public void run() {
                if (dbManager() != null && dbManager().getPointDao() != null) {
                    int commonDataLimit = 1000;
                    // The batch read here is both the request body and the list deleted on
                    // success, so the two always match.
                    List<BurialPointCommonEntity> vos = dbManager().getPointDao().getPointCommonListSycn(commonDataLimit);
                    if (vos != null && vos.size() > 0) {
                        PointRequestBean pointRequestBean = new PointRequestBean();
                        pointRequestBean.setVos(vos);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonUtil.toJson(pointRequestBean));
                        RetrofitHelper.getApiService().pointInsert(body)
                                .compose(RxHelper.rxSchedulerHelperIO())
                                .subscribe(new CommonObserver<CommonBean<EmptyModel>>() {
                                    @Override
                                    public void onSuccess(CommonBean<EmptyModel> response) {
                                        try {
                                            // Deletion failures are swallowed silently; undeleted
                                            // rows will be re-sent by a later upload.
                                            for (BurialPointCommonEntity entity : vos) {
                                                dbManager().getPointDao().deletePoint(entity);
                                            }
                                        } catch (Exception ignored) {
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable throwable) {
                                        // Nothing is deleted on error, so the rows remain queued.
                                        super.onError(throwable);
                                    }

                                    @Override
                                    public void onFailure(int code, String msg) {
                                        super.onFailure(code, msg);
                                    }
                                });
                    }
                }
            }
        });
    }

    /**
     * Maps the four conversation-list filter codes to AT_CONVERSATION and every other code to
     * null; for example CONVERSATION_LIST_UNREAD gives AT_CONVERSATION, while CONVERSATION_SINGLE
     * gives null.
     */
    public String getConversationEntryType(String entryType) {
        // A switch on a null String would throw NullPointerException, so null is handled before
        // the switch and returns null.
        if (entryType == null) {
            return null;
        }
        switch (entryType) {
            case CONVERSATION_LIST_MENTION:
            case CONVERSATION_LIST_ALL:
            case CONVERSATION_LIST_GROUP:
            case CONVERSATION_LIST_UNREAD:
                return AT_CONVERSATION;
            default:
                return null;
        }
    }
}
