/*
 * Declares the network calls the app's modules make for login and account work, workspace apps,
 * groups, organizations and collections. Every method returns void: most deliver their outcome to
 * a NetRequestListener typed to the expected payload, with EmptyModel as the payload type for most
 * saves, deletes and joins. The three test methods instead exchange values through
 * MutableLiveData, and getUserInfo and getTabInfo take no callback at all. It extends IRepository,
 * so every implementation must also provide release.
 */
package com.zalvavo.module_comm.repository;

import androidx.lifecycle.MutableLiveData;

import com.zalvavo.module_comm.bean.SencondUnitBean;
import com.zalvavo.module_comm.bean.ShortCutAppNetBean;
import com.zalvavo.module_comm.bean.UploadFileResponse;
import com.zalvavo.module_comm.bean.WorkSpaceNetBean;
import com.zalvavo.module_comm.model.AddCollectRequest;
import com.zalvavo.module_comm.model.AiFlagModel;
import com.zalvavo.module_comm.model.AllAppListNewModel;
import com.zalvavo.module_comm.model.AppUpdateModel;
import com.zalvavo.module_comm.model.AppUpdateRequest;
import com.zalvavo.module_comm.model.BannerModel;
import com.zalvavo.module_comm.model.BusinessUserInfoModel;
import com.zalvavo.module_comm.model.CalendarUnread;
import com.zalvavo.module_comm.model.ChangePwdRequest;
import com.zalvavo.module_comm.model.CollectModel;
import com.zalvavo.module_comm.model.Employee;
import com.zalvavo.module_comm.model.EmptyModel;
import com.zalvavo.module_comm.model.GroupAddMemberParams;
import com.zalvavo.module_comm.model.GroupDetailBean;
import com.zalvavo.module_comm.model.GroupInfoVoBean;
import com.zalvavo.module_comm.model.GroupWorkAppBean;
import com.zalvavo.module_comm.model.LoginByUserNameRequest;
import com.zalvavo.module_comm.model.OrCodeBean;
import com.zalvavo.module_comm.model.Organization;
import com.zalvavo.module_comm.model.PageModel;
import com.zalvavo.module_comm.model.RestoreAvatarCheckBean;
import com.zalvavo.module_comm.model.SaveOftenDataBean;
import com.zalvavo.module_comm.model.SaveShortCutAppDataBean;
import com.zalvavo.module_comm.model.SearchOrganizationBean;
import com.zalvavo.module_comm.model.SendPwdCodeResponse;
import com.zalvavo.module_comm.model.SendTaskRequest;
import com.zalvavo.module_comm.model.StruUserNumBean;
import com.zalvavo.module_comm.model.SwitchStateBean;
import com.zalvavo.module_comm.model.TaskQualityRequest;
import com.zalvavo.module_comm.model.TopicModel;
import com.zalvavo.module_comm.model.UserResponse;
import com.zalvavo.module_comm.model.WeatherResponse;
import com.zalvavo.module_comm.model.WorkAppBean;
import com.zalvavo.module_comm.model.WorkAppModuleBean;
import com.zalvavo.module_comm.net.NetRequestListener;
import com.zalvavo.module_comm.point.BurialPointCommonEntity;
import com.zalvavo.module_comm.point.BurialPointLoginEntity;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface INetRepository extends IRepository {
    /*
    ************************************LOGIN**************************************
     */
    void test(MutableLiveData<String> data, MutableLiveData<Integer> code);

    void test1(MutableLiveData<String> username, MutableLiveData<String> password, MutableLiveData<Integer> code);

    void test2(MutableLiveData<String> username, MutableLiveData<String> password, MutableLiveData<Integer> code);

    /**
     * Takes the whole login request object; its UserResponse payload type is shared with
     * loginByPhone, so both login paths yield the same model.
     */
    void LoginByUserName(LoginByUserNameRequest loginByUserNameRequest, NetRequestListener<UserResponse> listener);

    /**
     * Takes nothing but the callback, so the implementation supplies every input itself; the
     * outcome comes back as a Boolean payload.
     */
    void refreshToken(NetRequestListener<Boolean> listener);

    void loginByPhone(String phone, String code, NetRequestListener<UserResponse> listener);

    /**
     * phone and userId are both String, so passing them in swapped order still compiles; phone
     * comes first here.
     */
    void sendForgetPwdCode(String phone, String userId, NetRequestListener<SendPwdCodeResponse> listener);

    /**
     * Takes only a path string, unlike the upload methods below that take both a path and a File.
     */
    void updateHead(String path, NetRequestListener<Boolean> listener);

    void sendLoginCode(String mobile, NetRequestListener<String> listener);

    /**
     * Sends a whole list per call; the two point methods differ only in entity type,
     * BurialPointLoginEntity here and BurialPointCommonEntity in pointCommon.
     */
    void pointLogin(List<BurialPointLoginEntity> pointList, NetRequestListener<String> listener);

    /**
     * checkUpdate needs an AppUpdateRequest while checkUpdatePatch takes none; both report through
     * the same AppUpdateModel payload type.
     */
    void checkUpdate(AppUpdateRequest data, NetRequestListener<AppUpdateModel> listener);

    void checkUpdatePatch(NetRequestListener<AppUpdateModel> listener);

    /**
     * getUserInfo and getTabInfo have no parameters and no callback, so their signatures give a
     * caller no way to learn when they finish; any outcome has to reach callers through some other
     * channel.
     */
    void getUserInfo();

    void getTabInfo();

    void checkVpn(NetRequestListener<Boolean> listener);

    /**
     * A path string and a File are both passed and nothing in the signature ties them together;
     * uploadCombineHtmlFile uses the same pair shape.
     */
    void uploadTaskFile(String filePath, File uploadFile, NetRequestListener<UploadFileResponse> listener);

    void sendTaskToUser(SendTaskRequest data,
                               NetRequestListener<EmptyModel> listener);

    void saveQualityTask(TaskQualityRequest data, NetRequestListener<EmptyModel> listener);

    /**
     * The quality, security and subcontract saves take free-form Map<String, String> bodies, so
     * key names are not checked at compile time and a misspelled key still compiles.
     */
    void saveQualityAudit(Map<String, String> map,
                                 NetRequestListener<EmptyModel> listener);

    void saveQualityVerify(Map<String, String> map,
                                  NetRequestListener<EmptyModel> listener);

    void saveSecurityAudit(Map<String, String> map,
                                  NetRequestListener<EmptyModel> listener);

    void saveSecurityVerify(Map<String, String> map,
                                   NetRequestListener<EmptyModel> listener);

    void saveSubcontract(Map<String, String> map,
                                NetRequestListener<EmptyModel> listener);

    void getWeather(Map<String, String> map,
                           NetRequestListener<WeatherResponse> listener);

    void checkNeedRestoreAvatar(NetRequestListener<RestoreAvatarCheckBean> listener);

    void restoreAvatar(String telNum, NetRequestListener<EmptyModel> listener);

    void changePwd(ChangePwdRequest data, NetRequestListener<Boolean> listener);

    void getSwitchState(NetRequestListener<SwitchStateBean> listener);

    /**
     * Declared with HashMap rather than Map, so a caller holding another Map type, such as a
     * TreeMap, must copy it into a HashMap first.
     */
    void setSwitchState(HashMap<String, String> data, NetRequestListener<Boolean> listener);

    /**
     * type, userId and projectId are all String, so the compiler cannot catch them being passed
     * out of order.
     */
    void getOutIdById(String type, String userId, String projectId,
                             NetRequestListener<BusinessUserInfoModel> listener);
    /*
    ************************************MINE*******************************************
     */
    void getBannerList(int from, NetRequestListener<List<BannerModel>> listener);

    void addGroupMember(String groupId, GroupAddMemberParams data,
                               NetRequestListener<String> listener);

    void searchGroupList(String keyword, NetRequestListener<List<GroupInfoVoBean>> listener);

    void getUserNumByStru(String struId, NetRequestListener<StruUserNumBean> listener);

    /**
     * Overloaded with the GroupInfoVoBean form below; Java picks by the argument's static type, so
     * createGroup(null, listener) fails to compile as ambiguous and needs a cast such as
     * (GroupInfoVoBean) null.
     */
    void createGroup(GroupAddMemberParams data, NetRequestListener<String> listener);

    void createGroup(GroupInfoVoBean infoVoBean, NetRequestListener<String> listener);

    void getGroupDetail(String groupID, NetRequestListener<GroupDetailBean> listener);

    void joinGroupByORCode(String parseGroupId, NetRequestListener<EmptyModel> listener);

    void getCalendarUnread(NetRequestListener<CalendarUnread> listener);

    void getTopic(NetRequestListener<TopicModel> listener);

    /**
     * Takes a prebuilt OkHttp RequestBody, so the caller, not the repository, chooses the media
     * type and encoding of what is sent.
     */
    void saveQuestion(RequestBody params, NetRequestListener<String> listener);

    void uploadCombineHtmlFile(String filePath, File uploadFile, NetRequestListener<UploadFileResponse> listener);

    void pointCommon(List<BurialPointCommonEntity> pointList, NetRequestListener<String> listener);

    /**
     * The endpoint URL comes from the caller rather than being fixed by the interface, as with
     * workSpaceUrl in the workspace calls below.
     */
    void getSecondUnitData(String url,
                                  NetRequestListener<SencondUnitBean> listener);

    /**
     * Each workspace call takes the base URL plus an int flag; the interface gives flag no meaning
     * or range, so callers must pass values the implementation accepts.
     */
    void combinationAppAndOftenAndHis(String workSpaceUrl,
                                             int flag,
                                             NetRequestListener<WorkSpaceNetBean> listener);

    void combinationAppAndOften(String workSpaceUrl,
                                       int flag,
                                       NetRequestListener<WorkSpaceNetBean> listener);

    void combinationAppAndShortCut(String workSpaceUrl,
                                          int flag,
                                          NetRequestListener<ShortCutAppNetBean> listener);

    void saveOfApplication(SaveOftenDataBean saveOftenDataBean, NetRequestListener<EmptyModel> listener);

    void saveOfShortCutApplication(SaveShortCutAppDataBean saveShortCutAppDataBean, NetRequestListener<EmptyModel> listener);

    void getFrequencyList(String workSpaceUrl,
                                 int flag,
                                 NetRequestListener<GroupWorkAppBean> listener);

    /**
     * parentId and keyword are both String, either side of the int flag; swapping them still
     * compiles, so check argument order when editing calls.
     */
    void getOfAddAppList(String workSpaceUrl,
                                String parentId,
                                int flag,
                                String keyword,
                                NetRequestListener<GroupWorkAppBean> listener);

    void getShortCutAppList(String workSpaceUrl,
                                   int flag,
                                   NetRequestListener<List<WorkAppBean>> listener);

    /**
     * Three String ids then two ints; ps and pageSize can be swapped without a compile error, and
     * so can the ids.
     */
    void getUsersByParentId(String userId,
                                   String projectId,
                                   String departmentId,
                                   int ps,
                                   int pageSize,
                                   NetRequestListener<Employee> listener);

    void getUsersByLevelCode(String userId,
                                    String levelCode,
                                    NetRequestListener<Employee> listener);

    /**
     * Overloaded by arity: this two-id form yields List<Organization>, while the four-String form
     * below adds parentId and keyword and yields SearchOrganizationBean instead.
     */
    void getStruByParentId(String userId,
                                   String projectId,
                                   NetRequestListener<List<Organization>> listener);

    void getStruByParentId(String userId,
                                   String projectId,
                                   String parentId,
                                   String keyword,
                                   NetRequestListener<SearchOrganizationBean> listener);

    void getSubStruByProjectId(String userId,
                                      String projectId,
                                      NetRequestListener<List<Organization>> listener);

    /**
     * ps and pageSize are both int, so a swapped pair compiles and only shows up in the results.
     */
    void selectStruPerson(String struId,
                                 int ps,
                                 int pageSize,
                                 NetRequestListener<List<Organization>> listener);

    void getModuleList(NetRequestListener<List<WorkAppModuleBean>> listener);

    void getAllAppListNew(String workSpaceUrl,
                                    int flag,
                                    NetRequestListener<AllAppListNewModel> listener);

    void getOftenApplication(String workSpaceUrl,
                                    int flag,
                                    NetRequestListener<List<WorkAppBean>> listener);

    /**
     * Saves a single WorkAppBean per call, unlike saveOfApplication, which takes a whole
     * SaveOftenDataBean.
     */
    void saveFrequency(WorkAppBean workAppBean, NetRequestListener<EmptyModel> listener);

    void getOrCode(String userId, NetRequestListener<OrCodeBean> listener);

    void deleteAssemble(String id, NetRequestListener<EmptyModel> listener);

    /**
     * startTime and endTime are plain strings, so neither their format nor their order is enforced
     * by the type; results arrive wrapped in a PageModel of CollectModel.
     */
    void listAssemble(String userId,
                      String startTime,
                      String endTime,
                      NetRequestListener<PageModel<CollectModel>> listener);

    void joinAssemble(AddCollectRequest collectRequest, NetRequestListener<EmptyModel> listener);

    /**
     * Takes only the callback; the answer comes back as an AiFlagModel.
     */
    void checkUserInShuKe(NetRequestListener<AiFlagModel> listener);
}
