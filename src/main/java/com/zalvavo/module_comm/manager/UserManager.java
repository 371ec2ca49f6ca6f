/*
 * Keeps the logged-in user, the chosen post, shortcut settings, workbench data and app history in
 * key-value storage as JSON, reached through one lazily created instance. The user object is also
 * cached in memory: getUserInfo fills the cache from storage, and each user save or clear resets
 * it so the next read parses the stored copy again. getCurrentUserPost resolves the stored post
 * against the user's post list and falls back to the main post. Each workbench writer loads the
 * whole stored list, changes or builds one entry, and hands it to saveLocalWorkData(WorkData),
 * which reloads the list, swaps that entry and writes the list back.
 */
package com.zalvavo.module_comm.manager;

import android.text.TextUtils;

import com.zalvavo.module_comm.MyApp;
import com.zalvavo.module_comm.bean.ShortCutAppLocalBean;
import com.zalvavo.module_comm.bean.WorkData;
import com.zalvavo.module_comm.bean.WorkMoudleAppBean;
import com.zalvavo.module_comm.constant.EventConstant;
import com.zalvavo.module_comm.model.GroupWorkAppBean;
import com.zalvavo.module_comm.model.UserPost;
import com.zalvavo.module_comm.model.UserResponse;
import com.zalvavo.module_comm.model.WorkAppBean;
import com.zalvavo.module_comm.model.WorkAppModuleBean;
import com.zalvavo.module_comm.utils.GsonUtil;
import com.zalvavo.module_lib.event.EventManager;
import com.zalvavo.module_lib.sp.SpManager;
import com.zalvavo.module_lib.utils.LogUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:登录用户实体管理类
 */
public class UserManager {

    private static UserManager instance;
    /**
     * In-memory copy of the stored user; null means it has not been read yet or a save or clear
     * has invalidated it.
     */
    private UserResponse userResponse;

    public static UserManager getInstance() {
        if (null == instance) {
            instance = new UserManager();
        }
        return instance;
    }

    /*
     * 获取用户实体
     * */
    public UserResponse getUserInfo() {
        // Only the first read after start or after an invalidation parses JSON; later calls return
        // the cached object until a save or clear resets it.
        if (userResponse == null) {
            String userStr = SpManager.getInstance().getStringValue("key_sp_user_info");
            // An empty stored value means no user is logged in, so null is returned and nothing is
            // cached.
            if (TextUtils.isEmpty(userStr))
                return null;
            userResponse = (UserResponse) GsonUtil.fromJson(userStr, UserResponse.class);
        }
        return userResponse;
    }

    /**
     * Returns a name from the post whose id equals the user's current post id: the company name
     * for user type 0, the department name for types 1, 3 and 7.
     */
    public String getUserCompany() {
        UserResponse userInfo = getUserInfo();
        String curPostId = userInfo.getCurPostId();
        for (UserPost mPost : userInfo.getPostList()) {
            if (curPostId.equals(mPost.getPostId())) {
                if (userInfo.getUserType() == 0) {//甲方公司id
                    return mPost.getCompanyName();
                } else if (userInfo.getUserType() == 1 || userInfo.getUserType() == 3 || userInfo.getUserType() == 7) {
                    //外返乙方公司id
                    return mPost.getDeptName();
                }
                // Stops at the first matching post even when its user type gives no name, so such
                // users and users with no matching post both get an empty string.
                break;
            }
        }
        return "";
    }

    /*
     * 缓存用户实体
     * */
    public void saveUserResponse(UserResponse user) {
        // Tags crash reports with both user codes before the user is written to storage.
        CrashReport.putUserData(MyApp.getApplication(), "user_code", user.getUserCode());
        CrashReport.putUserData(MyApp.getApplication(), "user_code_new", user.getUserCodeNew());
        // Appends a comma and the current time in milliseconds to the avatar, so "a.png" becomes
        // "a.png," plus the timestamp and the stored value differs on every save; updateUserHead
        // relies on this comma form.
        user.setAvatar(user.getAvatar() + "," + System.currentTimeMillis());
        SpManager.getInstance().putStringValue("key_sp_user_info", GsonUtil.toJson(user));
        // Drops the cache so the next getUserInfo parses what was just stored, including the new
        // avatar suffix.
        this.userResponse = null;
    }

    public void updateUserHead() {
        UserResponse userResponse = getUserInfo();
        // Keeps only the text before the first comma and attaches a fresh timestamp, so
        // "a.png,111" becomes "a.png," plus the current millis instead of growing a second suffix.
        userResponse.setAvatar(userResponse.getAvatar().split(",")[0] + "," + System.currentTimeMillis());
        SpManager.getInstance().putStringValue("key_sp_user_info", GsonUtil.toJson(userResponse));
        // Invalidated for the same reason as in saveUserResponse.
        this.userResponse = null;
    }

    /**
     * 清除所有用户信息
     */
    public void clearAllUserData() {
        // Empties both tokens, the stored user and the stored post, and isLogin turns false as
        // soon as the token is empty. Shortcut, workbench and history entries are left in storage.
        SpManager.getInstance().putStringValue("key_token", "");
        SpManager.getInstance().putStringValue("key_refresh_token", "");
        this.userResponse = null;
        SpManager.getInstance().putStringValue("key_sp_user_info", "");
        SpManager.getInstance().putStringValue("key_sp_current_post", "");
    }

    /**
     * 是否是外返用户
     */
    public boolean isRelativeUser() {
        UserPost userPost = getCurrentUserPost();
        // True when there is no current post at all, or when its department structure type is
        // exactly "0206" or starts with "03"; an empty type gives false.
        return (userPost == null) || (!TextUtils.isEmpty(userPost.getDeptStruType()) && (TextUtils.equals(userPost.getDeptStruType(), "0206")
                || userPost.getDeptStruType().startsWith("03")));
    }

    /**
     * 保存当前岗位并发送刷新事件
     */
    public void saveLocalPostId(UserPost userPost) {
        // Every save posts the refresh-tab event, including the automatic saves made inside
        // getCurrentUserPost.
        SpManager.getInstance().putStringValue("key_sp_current_post", GsonUtil.toJson(userPost));
        EventManager.getInstance().post(EventConstant.EVENT_TYPE_REFRESH_TAB);
    }

    public UserPost getCurrentUserPost() {
        // An empty stored post means none has been chosen yet, so the first post marked main with
        // "1" is stored and returned; with no user or no main post the result is null.
        String json = SpManager.getInstance().getStringValue("key_sp_current_post", "");
        if (TextUtils.isEmpty(json)) {
            UserResponse userResponse = getUserInfo();
            if (userResponse == null) return null;
            for (UserPost post : userResponse.getPostList()) {
                if (post.getIsMain().equals("1")) {//主岗
                    saveLocalPostId(post);
                    return post;
                }
            }
            return null;
        }
        UserPost localPost = GsonUtil.fromJson(json, UserPost.class);
        UserPost mainPost = null;
        // Looks for the stored post in the current user's list by matching post, company and
        // department ids together, and returns the list's own object rather than the stored copy.
        // Until a match is found, mainPost keeps the last main post seen.
        for (UserPost post : getUserInfo().getPostList()) {
            if (post.getIsMain().equals("1"))
                mainPost = post;
            if (post.getPostId().equals(localPost.getPostId()) && post.getCompanyId().equals(localPost.getCompanyId())
                    && post.getDeptId().equals(localPost.getDeptId())) {
                return post;
            }
        }
        // The saved post no longer exists in the user's list, so the main post replaces it in
        // storage. With no main post, nothing is saved.
        if (mainPost != null) {
            saveLocalPostId(mainPost);
        }
        return mainPost;
    }


    /**
     * 保存本地快捷方式设置信息
     */
    public void saveLocalShortCutData(String userId, String curId, int isset, List<WorkAppBean> data) {
        // Entries are keyed by user id and post id; TextUtils.equals treats two nulls as equal, so
        // a null id pair also matches.
        List<ShortCutAppLocalBean> pData = getLocalShortCutData();
        ShortCutAppLocalBean shortCutAppLocalBean = null;
        for (ShortCutAppLocalBean mAppLocalBean : pData) {
            //同一用户
            if (TextUtils.equals(userId, mAppLocalBean.getUserId()) && TextUtils.equals(curId, mAppLocalBean.getPostId())) {
                shortCutAppLocalBean = mAppLocalBean;
                break;
            }
        }
        if (shortCutAppLocalBean == null) {
            shortCutAppLocalBean = new ShortCutAppLocalBean();
            shortCutAppLocalBean.setUserId(userId);
            shortCutAppLocalBean.setPostId(curId);
        } else {
            // An existing entry is removed and re-added after its fields change, so the updated
            // entry always ends up last in the stored list.
            pData.remove(shortCutAppLocalBean);
        }
        shortCutAppLocalBean.setIsSet(isset);
        shortCutAppLocalBean.setWorkAppBeanList(data);
        pData.add(shortCutAppLocalBean);
        SpManager.getInstance().putStringValue("key_sp_short_cut_data", GsonUtil.toJson(pData));
    }

    /**
     * Changes only the flag of an existing entry; when no entry matches the user and post, nothing
     * is written.
     */
    public void saveLocalShortCutSwitch(String userId, String curId, int isset) {
        List<ShortCutAppLocalBean> pData = getLocalShortCutData();
        ShortCutAppLocalBean shortCutAppLocalBean = null;
        for (ShortCutAppLocalBean mAppLocalBean : pData) {
            //同一用户
            if (TextUtils.equals(userId, mAppLocalBean.getUserId()) && TextUtils.equals(curId, mAppLocalBean.getPostId())) {
                shortCutAppLocalBean = mAppLocalBean;
                break;
            }
        }
        if (shortCutAppLocalBean != null) {
            shortCutAppLocalBean.setIsSet(isset);
            SpManager.getInstance().putStringValue("key_sp_short_cut_data", GsonUtil.toJson(pData));
        }
    }

    /**
     * Returns the first stored entry for this user and post, or null when there is none.
     */
    public ShortCutAppLocalBean getShortCutAppLocalBeanById(String userId, String curId) {
        List<ShortCutAppLocalBean> pData = getLocalShortCutData();
        for (ShortCutAppLocalBean mAppLocalBean : pData) {
            //同一用户
            if (TextUtils.equals(userId, mAppLocalBean.getUserId()) && TextUtils.equals(curId, mAppLocalBean.getPostId())) {
                return mAppLocalBean;
            }
        }
        return null;
    }

    /**
     * 获取设置
     */
    public List<ShortCutAppLocalBean> getLocalShortCutData() {
        String local_short = SpManager.getInstance().getStringValue("key_sp_short_cut_data");
        if (!TextUtils.isEmpty(local_short)) {
            // Changes made to the returned list reach storage only when a caller writes it back,
            // as the save methods do; an empty stored value yields a new empty list.
            return GsonUtil.fromJson(local_short, GsonUtil.getListType(ShortCutAppLocalBean.class));
        }
        return new ArrayList<>();
    }

    /**
     * 保存工作台
     *
     * @param workAppBeans       通用工作台应用json
     * @param moudleBeans        功能模块
     * @param mWorkMoudleAppBean 内部模块
     */
    public void saveLocalWorkData(String userId, UserPost post, List<WorkAppBean> workAppBeans, WorkMoudleAppBean mWorkMoudleAppBean, List<WorkAppModuleBean> moudleBeans) {
        // Workbench entries are matched on user id plus the company, department and post ids of
        // the stored post.
        List<WorkData> localData = getLocalWorkData();
        int indexWork = -1;
        for (int i = 0; i < localData.size(); i++) {
            WorkData workData = localData.get(i);
            if (TextUtils.equals(userId, workData.getUserId()) && TextUtils.equals(post.getCompanyId(), workData.getUserPost().getCompanyId())
                    && TextUtils.equals(post.getDeptId(), workData.getUserPost().getDeptId()) && TextUtils.equals(post.getPostId(), workData.getUserPost().getPostId())) {
                indexWork = i;
                break;
            }
        }
        WorkData mData;
        if (indexWork != -1) {//已经存在
            mData = localData.get(indexWork);
            List<WorkMoudleAppBean> workMoudleAppBeans = mData.getWorkMoudleAppBeans();
            int moudleIndex = -1;
            for (int i = 0; i < workMoudleAppBeans.size(); i++) {
                WorkMoudleAppBean bean = workMoudleAppBeans.get(i);
                // Within the entry, modules are matched by module id only.
                if (TextUtils.equals(bean.getMoudleId(), mWorkMoudleAppBean.getMoudleId())) {
                    moudleIndex = i;
                    break;
                }
            }
            if (moudleIndex != -1) {//已经存在模块
                WorkMoudleAppBean workMoudleAppBean = workMoudleAppBeans.get(moudleIndex);
                // An existing module takes the new app list and is moved to the end of the module
                // list; an unknown module is appended.
                workMoudleAppBean.setWorkAppBeans(mWorkMoudleAppBean.getWorkAppBeans());
                workMoudleAppBeans.remove(moudleIndex);
                workMoudleAppBeans.add(workMoudleAppBean);
            } else {
                workMoudleAppBeans.add(mWorkMoudleAppBean);
            }
            mData.setWorkMoudleAppBeans(workMoudleAppBeans);
        } else {//数据未存在，则初始化
            mData = new WorkData();
            mData.setUserPost(post);
            List<WorkMoudleAppBean> workMoudleAppBeans = new ArrayList<>();
            workMoudleAppBeans.add(mWorkMoudleAppBean);
            mData.setWorkMoudleAppBeans(workMoudleAppBeans);
        }
        // User, post, common apps and module list are overwritten on both paths, so the latest
        // arguments win.
        mData.setUserId(userId);
        mData.setUserPost(post);
        mData.setCommAppBeans(workAppBeans);
        mData.setMoudleBeans(moudleBeans);
        // This final write matches user, company, department and post ids.
        saveLocalWorkData(mData);
    }

    /**
     * 保存通用应用
     *
     * @param workAppBeans 通用工作台应用json
     */
    public void saveLocalCommWorkApp(String userId, UserPost post, List<WorkAppBean> workAppBeans) {
        // Only the common app list changes; for an existing entry its module data is carried over
        // unchanged.
        List<WorkData> localData = getLocalWorkData();
        int indexWork = -1;
        for (int i = 0; i < localData.size(); i++) {
            WorkData workData = localData.get(i);
            if (TextUtils.equals(userId, workData.getUserId()) && TextUtils.equals(post.getCompanyId(), workData.getUserPost().getCompanyId())
                    && TextUtils.equals(post.getDeptId(), workData.getUserPost().getDeptId()) && TextUtils.equals(post.getPostId(), workData.getUserPost().getPostId())) {
                indexWork = i;
                break;
            }
        }
        WorkData mData;
        if (indexWork != -1) {//已经存在
            mData = localData.get(indexWork);
        } else {//数据未存在，则初始化
            mData = new WorkData();
            mData.setUserId(userId);
            mData.setUserPost(post);
        }
        mData.setCommAppBeans(workAppBeans);
        saveLocalWorkData(mData);
    }


    /**
     * 保存内部模块
     */
    public void saveLocalWorkMouldleApp(String userId, UserPost post, String moudleId, List<GroupWorkAppBean.GroupAppBean> workAppBeans) {
        LogUtil.E("", "moudleId = " + moudleId);
        List<WorkData> localData = getLocalWorkData();
        int indexWork = -1;
        for (int i = 0; i < localData.size(); i++) {
            WorkData workData = localData.get(i);
            if (TextUtils.equals(userId, workData.getUserId()) && TextUtils.equals(post.getCompanyId(), workData.getUserPost().getCompanyId())
                    && TextUtils.equals(post.getDeptId(), workData.getUserPost().getDeptId()) && TextUtils.equals(post.getPostId(), workData.getUserPost().getPostId())) {
                indexWork = i;
                break;
            }
        }
        WorkData mData;
        if (indexWork != -1) {//已经存在
            mData = localData.get(indexWork);
            List<WorkMoudleAppBean> workMoudleAppBeans = mData.getWorkMoudleAppBeans();
            // A null or empty module list is replaced by a new list holding just this module.
            if (workMoudleAppBeans == null || workMoudleAppBeans.size() <= 0) {//第一次
                workMoudleAppBeans = new ArrayList<>();
                WorkMoudleAppBean workMoudleAppBean = new WorkMoudleAppBean();
                workMoudleAppBean.setMoudleId(moudleId);
                workMoudleAppBean.setWorkAppBeans(workAppBeans);
                workMoudleAppBeans.add(workMoudleAppBean);
            } else {//第二次
                int moudleIndex = -1;
                for (int i = 0; i < workMoudleAppBeans.size(); i++) {
                    WorkMoudleAppBean bean = workMoudleAppBeans.get(i);
                    if (TextUtils.equals(bean.getMoudleId(), moudleId)) {
                        moudleIndex = i;
                        break;
                    }
                }
                // An existing module keeps its object but gets the new group apps and moves to the
                // end; an unknown module id is appended as a new module.
                if (moudleIndex != -1) {//已经存在模块
                    WorkMoudleAppBean workMoudleAppBean = workMoudleAppBeans.get(moudleIndex);
                    workMoudleAppBean.setWorkAppBeans(workAppBeans);
                    workMoudleAppBeans.remove(moudleIndex);
                    workMoudleAppBeans.add(workMoudleAppBean);
                } else {//新增模块数据
                    WorkMoudleAppBean workMoudleAppBean = new WorkMoudleAppBean();
                    workMoudleAppBean.setMoudleId(moudleId);
                    workMoudleAppBean.setWorkAppBeans(workAppBeans);
                    workMoudleAppBeans.add(workMoudleAppBean);
                }
            }
            mData.setWorkMoudleAppBeans(workMoudleAppBeans);
        } else {//数据未存在，则初始化
            mData = new WorkData();
            mData.setUserId(userId);
            mData.setUserPost(post);
            List<WorkMoudleAppBean> workMoudleAppBeans = new ArrayList<>();
            WorkMoudleAppBean workMoudleAppBean = new WorkMoudleAppBean();
            workMoudleAppBean.setMoudleId(moudleId);
            workMoudleAppBean.setWorkAppBeans(workAppBeans);
            workMoudleAppBeans.add(workMoudleAppBean);
            mData.setWorkMoudleAppBeans(workMoudleAppBeans);
        }
        saveLocalWorkData(mData);
    }

    /**
     * 保存内部模块数据
     */
    public void saveLocalWorkModule(UserPost post, List<WorkAppModuleBean> moudleBeans) {
        List<WorkData> localData = getLocalWorkData();
        int indexWork = -1;
        for (int i = 0; i < localData.size(); i++) {
            WorkData workData = localData.get(i);
            // This lookup compares company, department and post ids but not user id.
            if (TextUtils.equals(post.getCompanyId(), workData.getUserPost().getCompanyId())
                    && TextUtils.equals(post.getDeptId(), workData.getUserPost().getDeptId()) && TextUtils.equals(post.getPostId(), workData.getUserPost().getPostId())) {
                indexWork = i;
                break;
            }
        }
        if (indexWork != -1) {//已经存在
            localData.get(indexWork).setMoudleBeans(moudleBeans);
            saveLocalWorkData(localData.get(indexWork));
            return;
        }
        WorkData mData = new WorkData();
        mData.setUserPost(post);
        mData.setMoudleBeans(moudleBeans);
        saveLocalWorkData(mData);
    }

    /**
     * 保存本地工作台数据
     */
    public void saveLocalWorkData(WorkData workData) {
        // Single writer of the workbench list: it reloads the stored list instead of using any
        // copy a caller changed, so only the entry passed in is updated.
        List<WorkData> localData = getLocalWorkData();
        int indexWork = -1;
        for (int i = 0; i < localData.size(); i++) {
            WorkData mData = localData.get(i);
            if (TextUtils.equals(workData.getUserId(), mData.getUserId()) && TextUtils.equals(workData.getUserPost().getCompanyId(), mData.getUserPost().getCompanyId())
                    && TextUtils.equals(workData.getUserPost().getDeptId(), mData.getUserPost().getDeptId()) && TextUtils.equals(workData.getUserPost().getPostId(), mData.getUserPost().getPostId())) {
                indexWork = i;
                break;
            }
        }
        if (indexWork != -1) { //如果已经缓存过
            // At most one entry is kept per user, company, department and post, and the replacement
            // is always appended last.
            localData.remove(indexWork);
        }
        localData.add(workData);
        SpManager.getInstance().putStringValue("key_sp_work_data", GsonUtil.toJson(localData));
    }

    /**
     * 获取所有工作台数据
     */
    public List<WorkData> getLocalWorkData() {
        String local_Data = SpManager.getInstance().getStringValue("key_sp_work_data");
        if (!TextUtils.isEmpty(local_Data)) {
            return GsonUtil.fromJson(local_Data, GsonUtil.getListType(WorkData.class));
        }
        return new ArrayList<>();
    }


    /**
     * 保存工作台应用历史记录
     */
    public void saveHis(String userId, String postId, List<WorkAppBean> data) {
        // The key joins user id and post id, so user "u1" with post "p2" is stored under
        // work_his_u1_p2; the whole list replaces any earlier one.
        SpManager.getInstance().putStringValue("work_his_" + userId + "_" + postId, GsonUtil.toJson(data));
    }

    /**
     * 获取工作台应用历史记录
     */
    public List<WorkAppBean> getHis(String userId, String postId) {
        String json = SpManager.getInstance().getStringValue("work_his_" + userId + "_" + postId, "");
        // An empty stored value yields a new empty list, never null.
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        return GsonUtil.fromJson(json, GsonUtil.getListType(WorkAppBean.class));
    }


    /**
     * 是否已经登录
     *
     * @return boolean
     */
    public boolean isLogin() {
        // Login needs both a non-empty access token and a stored user; either alone gives false.
        return !TextUtils.isEmpty(SpManager.getInstance().getStringValue("key_token", "")) && getUserInfo() != null;
    }
}
