/*
 * Acts as a Cordova plugin that maps each action string sent from the web page to a native task.
 * Each task either answers at once on the given CallbackContext, pushes script back into the page
 * through ActivityService.instance.callJS, or starts an activity whose result comes back in
 * onActivityResult. Some state carries over between calls: the callbackContext field, the JS
 * function name saved for image picking, and the static loginCount. An action that matches no
 * branch either opens the scanner or is treated as an activity class name, with the first
 * argument's keys passed as string extras. An exception in execute is reported through
 * callbackContext.error and makes execute return false.
 */
package com.zalvavo.module_web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Parcelable;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.AppOpsManagerCompat;

import com.zalvavo.module_comm.location.LocationEngine;
import com.zalvavo.module_comm.location.LocationModel;
import com.zalvavo.module_comm.utils.GsonUtil;
import com.zalvavo.module_lib.router.ARouterHelper;
import com.zalvavo.module_lib.utils.LogUtil;
import com.zalvavo.module_media_picker.imagepicker.bean.ImageItem;
import com.zalvavo.module_media_picker.imagepicker.ui.ImageGridActivity;
import com.zalvavo.module_permission.PermissionRequestCallback;
import com.zalvavo.module_permission.PermissionRequestManagerUtils;
import com.zalvavo.module_permission.Permissions;
import com.zalvavo.module_scan.ScanActivity;
import com.zalvavo.pms.activity.BrowserActivity;
import com.zalvavo.pms.activity.Measure.MeasureListActivity;
import com.zalvavo.pms.activity.attendanceface.AttendanceFaceUtils;
import com.zalvavo.pms.activity.attendanceface.WorkInfoBean;
import com.zalvavo.pms.activity.attendanceface.WorkInfoCacheResponse;
import com.zalvavo.pms.activity.singlepawn.SinglePawnActivity;
import com.zalvavo.pms.activity.singlepawn.bean.SinglePawnResponse;
import com.zalvavo.pms.adapter.MyPrintPdfAdapter;
import com.zalvavo.pms.nativeservice.ActivityService;
import com.zalvavo.pms.service.ServiceUtils;
import com.zalvavo.pms.util.ActionSheet;
import com.zalvavo.pms.util.Constants;
import com.zalvavo.pms.util.LocalCache;
import com.zalvavo.pms.util.OldServiceUtil;
import com.zalvavo.pms.util.OpenFileUtil;
import com.zalvavo.pms.util.WxShareUtils;
import com.zalvavo.pms.util.ZipUtils;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.ibeacon.IbeaconInfo;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cordova 插件：处理网页端调用的原生业务功能
 */
public class OldWorkService extends CordovaPlugin {

    /**
     * Static, so one counter is shared by every instance of this plugin for the life of the
     * process. In the CK branch the value 5 means both "full count" and "not yet loaded from the
     * stored count file".
     */
    public static int loginCount = 5;
    private final String TAG = "示例应用+业务逻辑";
    /**
     * onActivityResult matches these request codes to choose how to read the returned Intent.
     * Launches that use code 1 fall through to its generic OK branch.
     */
    private static final int REQUEST_CODE_DETECTFACE = 224; //人脸检测
    private static final int REQUEST_CODE_WORKERDETECTFACE = 225; //人脸检测
    private static final int REQUEST_CODE_RECEIPT = 124; //拍照
    private static final int REQUEST_SELECT_IMAGES_CODE = 105; //拍照获取照片
    /**
     * Used for the scanner launch, which has no branch of its own in onActivityResult, so the scan
     * result is read from the generic "data" extra.
     */
    private static final int REQUEST_EWM_CODE = 106;

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException  {
        LogUtil.D(TAG, "action=" + action);
        LogUtil.D(TAG, "args=" + args);
        try{
            // The application context is used for cache, file and location lookups.
            // cordova.getActivity() is still used wherever an Intent or dialog needs an activity.
            Context mContext =cordova.getActivity().getApplicationContext();
            Gson gson = new Gson();

            if ("Ibeacon".equals(action)) {    /*<<<<<<<<<<<< 蓝牙室内定位>>>>>>>>>*/
                // Created lazily and kept in a field, so later Ibeacon calls reuse the same object
                // and only call start again with the new callback.
                if(ibeaconInfo == null){
                    ibeaconInfo = new IbeaconInfo(mContext);
                }
                ibeaconInfo.start(callbackContext);
                return true;
            } else if ("CheckAIFaceListCache".equals(action)) { /*<<<<<<<<<<<< 查询人脸检测工人信息数据是否存在>>>>>>>>>*/
                return true;
            } else if ("AIFaceListViewController".equals(action)) { /*<<<<<<<<<<<<< 打开人脸检测工人信息列表>>>>>>>>>*/
                return true;
            } else if ("FaceAcquisition".equals(action)) { /*<<<<<<<<<<<<  人脸采集>>>>>>>>>*/
                return true;
            } else if ("IDCardShootingPositive".equals(action)) { /*<<<<<<<<<<<<  身份证正面识别>>>>>>>>>*/
                return true;
            } else if ("IDCardShootingNegative".equals(action)) { /*<<<<<<<<<<<<  身份证反面识别>>>>>>>>>*/
                return true;
            } else if ("AIFusionDetectionOfFaceData".equals(action)) { /*<<<<<<<<<<<<  AI融合检测人脸数据>>>>>>>>>*/
                // Answers true with OK when the cached worker list has at least one entry, and
                // false with ERROR when it is null or empty. Keep-callback leaves the JS callback
                // registered after this result.
                List<WorkInfoBean>  listoworkinfo = AttendanceFaceUtils.getCacheWorkInfo();
                if (listoworkinfo != null && listoworkinfo.size() > 0) {
                    PluginResult result = new PluginResult(PluginResult.Status.OK,true);
                    result.setKeepCallback(true);
                    callbackContext.sendPluginResult(result);
                } else {
                    PluginResult result = new PluginResult(PluginResult.Status.ERROR,false);
                    result.setKeepCallback(true);
                    callbackContext.sendPluginResult(result);
                }
                return true;
            } else if ("AIFusionToStoreFaceData".equals(action)) { /*<<<<<<<<<<<<  AI融合存储人脸数据>>>>>>>>>*/
                // Parsing and caching run on a new thread, so execute returns before the data is
                // stored. No success result is sent; the callback only hears back when reading the
                // argument throws JSONException.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            AttendanceFaceUtils.cacheWorkInfo(gson.fromJson(args.getString(0),WorkInfoCacheResponse.class));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callbackContext.error(e.getMessage());
                        }

                    }
                }).start();
                return true;
            } else if ("AIFusionIntoFaceAttendance".equals(action)) { /*<<<<<<<<<<<<  AI融合进入人脸考勤>>>>>>>>>*/
                return true;
            } else if ("WorkerInformationCache".equals(action)) { /*<<<<<<<<<<<<  工人信息缓存>>>>>>>>>*/
                return true;
            }else if("setupTTXVideoStream".equals(action)){/*<<<<<<<<，特殊班组过磅>>>>>>>*/
                // The first argument is JSON parsed with Gson and passed as a Parcelable extra.
                // startActivity is used rather than startActivityForResult, so this plugin gets no
                // result back.
                SinglePawnResponse singlePawnResponse = gson.fromJson(args.getString(0),SinglePawnResponse.class);
                Intent intent = new Intent();
                intent.putExtra("single_pawn_info", (Parcelable) singlePawnResponse);
                intent.setClass(cordova.getActivity(), SinglePawnActivity.class);
                cordova.getActivity().startActivity(intent);
                return true;
            } else if ("RD".equals(action)) { /*<<<<<<<<<<<<   验证用户是否第一次使用>>>>>>>>>*/
                // Answers OK with true when the stored password file reads as empty, and false
                // when it has content.
                String PwdPath= "/data/user/0/com.zalvavo.pms/files/files/cscec81app/login/pwd.txt";
                String pwd = ServiceUtils.readFile(PwdPath);
                PluginResult result = new PluginResult(PluginResult.Status.OK,TextUtils.isEmpty(pwd));
                result.setKeepCallback(true);
                callbackContext.sendPluginResult(result);
                return true;
            } else if ("CK".equals(action)) { /*<<<<<<<<<<<<   验证用户名密码是否正确>>>>>>>>>*/
                // Checks the "pw" field of the first argument (a JSON string) against the stored
                // password, and answers with the number of attempts left.
                String PwdPath2= "/data/user/0/com.zalvavo.pms/files/files/cscec81app/login/pwd.txt";
                String pwd2 = ServiceUtils.readFile(PwdPath2);
                String bakpwd= "/data/user/0/com.zalvavo.pms/files/cscec81app/pwdcount.txt";
                String logincount = ServiceUtils.readFile(bakpwd);
                // The stored count replaces the static counter only while the counter still reads
                // 5. For example, a file holding "2" gives loginCount 2, and a wrong password then
                // sends 1. Non-numeric file content makes parseInt throw, which the outer catch
                // turns into an error.
                if(!TextUtils.isEmpty(logincount))
                {
                    if(loginCount==5)
                    {
                        loginCount=Integer.parseInt(logincount);
                    }
                }

                JSONObject json = new JSONObject(args.getString(0));
                // json.get("pw").toString() turns a numeric pw into text before the comparison. A
                // match resets the counter to 5, which also means the stored count file is read
                // again on the next call.
                if(pwd2.equals(json.get("pw").toString()))
                {
                    loginCount=5;
                }
                else
                {
                    loginCount=loginCount-1;
                }
                PluginResult result = new PluginResult(PluginResult.Status.OK,loginCount);
                result.setKeepCallback(true);
                callbackContext.sendPluginResult(result);
                return true;
            } else if ("isOpenedLocation".equals(action)) {/*<<<<<<<<<<<<   查询手机设置中的定位功能是否打开>>>>>>>>>*/
                // Answers with whether either location provider is enabled, through the Constants
                // helper.
                PluginResult result = new PluginResult(PluginResult.Status.OK,Constants.isLocServiceEnable(mContext));
                result.setKeepCallback(true);
                callbackContext.sendPluginResult(result);
                return true;
            } else if ("getDeviceInfo".equals(action)) { /*<<<<<<<<<<<<   获取设备信息>>>>>>>>>*/
                // The first argument is stored as the user code before the reply is built. The
                // reply always carries an empty token and platform "android", and devicename is
                // brand and model joined by a space.
                LocalCache.setUserCode(args.getString(0));
                String device_id = Settings.System.getString(cordova.getActivity().getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                JSONObject deviceJson = new JSONObject();
                deviceJson.put("idStr",device_id);
                deviceJson.put("token","");
                deviceJson.put("devicename",android.os.Build.BRAND + " " + android.os.Build.MODEL);
                deviceJson.put("platform","android");
                PluginResult result = new PluginResult(PluginResult.Status.OK,deviceJson);
                result.setKeepCallback(true);
                callbackContext.sendPluginResult(result);
                return true;
            } else if ("queryNotification".equals(action)) { /*<<<<<<<<<<<<   查询推送通知>>>>>>>>>*/
                // A pending notification string is handed to callJS as script and then cleared, so
                // each stored notification reaches the page once. No plugin result is sent either
                // way.
                String info = LocalCache.getNotificationString();
                //如果存在推送，则调用JS通知页面展示消息
                if(info!=null && info.length()>0){
                    ActivityService.instance.callJS(info);
                    LocalCache.setNotificationString("");
                }
                return true;
            } else if ("openfileactivity".equals(action)) { /*<<<<  打开文件>>>>>>>>>*/
                JSONObject json = args.getJSONObject(0);
                // Only the "fileuri" key is used and other keys are skipped. If that key is absent
                // nothing is opened and true is still returned. The launch uses request code 1, so
                // any OK result lands in the generic branch of onActivityResult.
                for(Iterator iterator = json.keys(); iterator.hasNext();) {
                    String key = (String) iterator.next();
                    if(!key.equals("fileuri"))
                        continue;
                    String value= json.getString(key);
                    System.out.println("key: "+key+",value" +value);
                    Intent intent = OpenFileUtil.openFile(value);
                    cordova.startActivityForResult(this, intent, 1);
                    break;

                }
                return true;
            }
            else if ("openFileDetail".equals(action)) { /*<<<<  打开文件>>>>>>>>>*/
                String url = args.getString(0);
                String type = args.getString(1);
                url=url.substring(7);
                Class<?> cls = BrowserActivity.class;
                Intent intent = new Intent(cordova.getActivity(), cls);
                intent.putExtra("path",url);
                intent.putExtra("name",type);
                cordova.startActivityForResult(this, intent, 1);
                return true;
            }
            else if ("printFileDetail".equals(action)) { /*<<<<  打印文件>>>>>>>>>*/
                String url = args.getString(0);
                String type = args.getString(1);
                // Stripped the same way as openFileDetail. The second argument becomes the print
                // job name passed to PrintManager.print.
                url=url.substring(7);
                onPrintPdf(url,type,mContext);
                return true;
            }
            else if ("openFileDetailInOtherApp".equals(action)) { /*<<<<  在其他应用程序打开打开文件>>>>>>>>>*/
                String path = args.getString(0);
                // Unlike openFileDetail, the path is handed to OpenFileUtil unchanged, with no
                // prefix removed.
                Intent intent = OpenFileUtil.openFile(path);
                cordova.startActivityForResult(this, intent, 1);
                return true;
            }
            else if ("opencompressfile".equals(action)) { /*<<<<  解压压缩文件并返回其中的文件列表>>>>>>>>>*/

                JSONObject json = args.getJSONObject(0);
                for(Iterator iterator = json.keys(); iterator.hasNext();) {
                    String key = (String) iterator.next();
                    if(!key.equals("fileuri"))
                        continue;
                    String value= json.getString(key);
                    System.out.println("key: "+key+",value" +value);
                    // Takes the text after the last dot, lower-cased, so "/x/Plans.ZIP" gives
                    // "zip". A value with no dot yields the whole string, which does not equal
                    // "zip".
                    String endwith= value.substring(value.lastIndexOf(".") + 1, value.length()).toLowerCase(Locale.getDefault());
                    if(endwith.equals("zip"))
                    {
                        try {
                            System.out.println("key: 11111111111111111111111111111"+value.substring(0,value.lastIndexOf(".")));
                            if(endwith.equals("zip"))
                            {
                                final String FILE_PREFIX1 = "file://";
                                final String FILE_PREFIX2 = "file:/";
                                String file = value;
                                file=file.replace(FILE_PREFIX1, "").replace(FILE_PREFIX2, "");
                                // Unpacks into a sibling folder named after the archive without
                                // its extension (for example "/sdcard/x.zip" into "/sdcard/x").
                                // That folder is then listed recursively and the answer is
                                // {"files": "path1,path2,..."}.
                                ZipUtils.UnZipFolder(file,file.substring(0,file.lastIndexOf(".")));
                                List<String> relist=new ArrayList<String>();
                                getAllFiles(file.substring(0,file.lastIndexOf(".")),"",relist);
                                JSONObject  jsonObj=new JSONObject();
                                jsonObj.put("files",listToString(relist,','));
                                PluginResult result = new PluginResult(PluginResult.Status.OK,jsonObj);
                                result.setKeepCallback(true);
                                callbackContext.sendPluginResult(result);
                                return true;
                            }
                            else
                                ZipUtils.unrar(value,value.substring(0,value.lastIndexOf(".")));
                        }
                        catch(Exception ex) {
                            ex.printStackTrace();
                            // Unzip or listing failures are reported through the callback's error,
                            // with the exception message.
                            callbackContext.error(ex.getMessage());
                        }
                    }
                    // Only the first "fileuri" key is handled. When the extension is not zip, no
                    // plugin result is sent at all.
                    break;
                }
                return true;
            }
            else if ("getdirfiles".equals(action)) { /*<<<<  获取目录下的所有文件>>>>>>>>>*/
                JSONObject json = args.getJSONObject(0);
                for(Iterator iterator = json.keys(); iterator.hasNext();) {
                    String key = (String) iterator.next();
                    if(!key.equals("fileuri"))
                        continue;
                    String value= json.getString(key);
                    System.out.println("key: "+key+",value" +value);
                    String endwith= value.substring(value.lastIndexOf(".") + 1, value.length()).toLowerCase(Locale.getDefault());
                    try {
                        System.out.println("key: 11111111111111111111111111111"+value);
                        {
                            final String FILE_PREFIX1 = "file://";
                            final String FILE_PREFIX2 = "file:/";
                            String file = value;
                            // Same prefix stripping as opencompressfile. Here the path is listed
                            // directly as a directory, and every file below it is returned
                            // comma-joined under "files".
                            file=file.replace(FILE_PREFIX1, "").replace(FILE_PREFIX2, "");
                            List<String> relist=new ArrayList<String>();
                            getAllFiles(file,"",relist);
                            JSONObject  jsonObj=new JSONObject();
                            jsonObj.put("files",listToString(relist,','));
                            PluginResult result = new PluginResult(PluginResult.Status.OK,jsonObj);
                            result.setKeepCallback(true);
                            callbackContext.sendPluginResult(result);
                            return true;
                        }
                    }
                    catch(Exception ex) {
                        // An exception here is only printed. The call still returns true with no
                        // result, so the JS callback is never answered.
                        ex.printStackTrace();
                        return true;
                    }

                }
                return true;
            }

            else if ("getfilelist".equals(action)) { /*<<<<  打开指定目录的文件选择器>>>>>>>>>*/
                JSONObject json = args.getJSONObject(0);
                for(Iterator iterator = json.keys(); iterator.hasNext();) {
                    String key = (String) iterator.next();
                    if (!key.equals("uri"))
                        continue;
                    String value = json.getString(key);
                    System.out.println("key: " + key + ",value" + value);
                    // The target directory is created if missing, and its file Uri becomes the
                    // picker's starting data. The pick result returns with code 1 and is read by
                    // the generic branch from the "data" extra.
                    File targetfile=new File(value);
                    if(!targetfile.exists())
                        targetfile.mkdirs();
                    Intent mIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    mIntent.setDataAndType(Uri.fromFile(targetfile), "file/*.*");
                    mIntent.addCategory(Intent.CATEGORY_OPENABLE);
                    cordova.startActivityForResult(this, mIntent, 1);
                    break;
                }
                return true;
            }

            else if ("getpicture".equals(action)) { /*<<<<  调用图片选择控件，原生代码返回base64字符串，JS接收调用JS代码方法 >>>>>>>>>*/
                JSONObject json = args.getJSONObject(0);
                for(Iterator iterator = json.keys(); iterator.hasNext();) {
                    String key = (String) iterator.next();
                    // The "jsMethod" value is stored in a field because the images come back later
                    // in onActivityResult, where it names the JS function called for each image. A
                    // call without that key keeps the previous value.
                    if(key.equals("jsMethod")) {
                        imgCallJSMethod = json.getString(key);
                        break;
                    }
                }
                // The callback is stored here because the image branch of onActivityResult sends
                // its final "ok" through the field.
                this.callbackContext = callbackContext;
                Intent intent = new Intent();
                intent.setClass(cordova.getActivity(), ImageGridActivity.class);
                cordova.startActivityForResult(this, intent, REQUEST_SELECT_IMAGES_CODE);
                return true;
            }
            else if ("enterLive".equals(action)) { /*<<<<  直播入口 >>>>>>>>>*/
                Log.d("badge","enterLive");
                String data=args.getString(0);
                return true;
            } else if ("enterMeasure".equals(action)) { /*<<<<  测绘入口 >>>>>>>>>*/
                String data=args.getString(0);
                // The raw first argument is passed as the "introduce" extra without parsing.
                Intent intent = new Intent(cordova.getActivity(), MeasureListActivity.class);
                intent.putExtra("introduce",data);
                cordova.startActivityForResult(this, intent, 1);
                return true;
            } else if ("openOCR".equals(action)) { /*<<<<  OCR 扫描 >>>>>>>>>*/
                return true;
            }  else if ("shareImgToWeChatSession".equals(action)) { /*<<<<  分享图片或者网页到微信会话 >>>>>>>>>*/
                // The type is picked by substring: any "png" or "jpg" anywhere in the string
                // (including in a directory name) selects image sharing. Otherwise a trailing
                // "pdf" selects file sharing under a fixed display name, and anything else is
                // shared as a web link. The final 0 is passed in every case here.
                if((args.getString(0).contains("png")) || (args.getString(0).contains("jpg"))) {
                    WxShareUtils.shareImage(cordova.getActivity(),"YOUR_WECHAT_APP_ID","","",args.getString(0),0);
                }
                else if(args.getString(0).endsWith("pdf"))
                {
                    String strurl= args.getString(0);
                    int t=strurl.lastIndexOf("/");
                    WxShareUtils.shareLocalFile(cordova.getActivity(),"YOUR_WECHAT_APP_ID",args.getString(0),"桌牌.pdf");
                }
                else{
                    WxShareUtils.shareWeb(cordova.getActivity(),"YOUR_WECHAT_APP_ID",args.getString(0),"","",null,0);
                }
                return true;
            }
            else if ("shareImgToWeChatTimeline".equals(action)) { /*<<<<  分享图片或者网页到微信朋友圈 >>>>>>>>>*/
                // Same choice as the session branch, but "jpeg" also counts as an image and there
                // is no pdf case. The final argument is 1 instead of 0.
                if((args.getString(0).contains("png")) || (args.getString(0).contains("jpg")) || (args.getString(0).contains("jpeg"))) {
                    WxShareUtils.shareImage(cordova.getActivity(),"YOUR_WECHAT_APP_ID","","",args.getString(0),1);
                }
                else
                {
                    WxShareUtils.shareWeb(cordova.getActivity(),"YOUR_WECHAT_APP_ID",args.getString(0),"","",null,1);
                }
                return true;
            }
            else if ("shareImgToQQSession".equals(action)) { /*<<<<  分享图片或者网页到QQ会话 >>>>>>>>>*/
                return true;
            } else if ("shareImgToQQZone".equals(action)) { /*<<<<  分享图片或者网页到QQ空间 >>>>>>>>>*/
                return true;
            } else if ("shareWebpageToWeChatSession".equals(action)) { /*<<<<  分享网页到微信会话 >>>>>>>>>*/
                // Arguments arrive as url, title, description, image path, but the share utility
                // receives them as url, description, path, title.
                String url = args.getString(0);
                String title = args.getString(1);
                String description = args.getString(2);
                String filePath = args.getString(3);
                WxShareUtils.shareWebImageUrl(cordova.getActivity(),"YOUR_WECHAT_APP_ID",url,description,filePath,title,0);
                // uel  标题,描述,图片路径
                return true;
            } else if ("openAppBrowserPage".equals(action)){ /*<<<<  跳转浏览器打开连接 >>>>>>>>>*/
                // Opens the first argument with ACTION_VIEW through startActivity, so no result or
                // callback follows.
                Uri uri = Uri.parse(args.getString(0));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                cordova.getActivity().startActivity(intent);
                return true;
            } else if ("getLocation".equals(action)) { /*<<<<  获取定位>>>>>>>>>*/
                // Any running location request is stopped first, so only the listener from this
                // call delivers results. The first argument is passed to the engine as the JS
                // method name.
                LocationEngine.getInstance().stopLocation();
                String jsMethod = args.getString(0);
                LocationEngine.getInstance().startLocation(jsMethod, new LocationEngine.OnLocationResultListener() {
                    @Override
                    public void onLocationResult(LocationModel location) {
                        double lo = location.getLongitude();
                        double la = location.getLatitude();
                        String address = location.getAddressString();
                        if (address == null) {
                            address = "";
                        }
                        // Every fix sends three scripts to the page. The first carries the city,
                        // and the second puts the address (an empty string when null) under the
                        // same "city:" label. The third dispatches a receiveLocationMessage DOM
                        // event whose detail.data is the whole LocationModel as JSON.
                        ActivityService.instance.callJS("gAPP.receiveLocationMessage('longtitude:" + lo + ",latitude:" + la + ",city:" + location.getCity() + "')");
                        ActivityService.instance.callJS("gAPP.receiveDetailLocationMessage('longtitude:" + lo + ",latitude:" + la + ",city:" + address + "')");
                        ActivityService.instance.callJS("window.dispatchEvent(new CustomEvent('receiveLocationMessage',{detail:{'data':"+GsonUtil.toJson(location)+"}}))");
                    }
                });
                return true;
            } else if ("stopLocation".equals(action)) { /*<<<<  停止定位>>>>>>>>>*/
                LocationEngine.getInstance().stopLocation();
                return true;
            } else if ("checkLocationType".equals(action)) { /*<<<<  检查是否有定位权限>>>>>>>>>*/
                // The outcome reaches the page only through gAPP.checkLocationTag, not through
                // this call's callback.
                checkLocationPermission(mContext);
                return true;
            } else if ("isOpenedLocation".equals(action)) { /*<<<<  查询手机设置中的定位功能是否打开>>>>>>>>>*/
                PluginResult result = new PluginResult(PluginResult.Status.OK,Constants.isLocServiceEnable(mContext));
                result.setKeepCallback(true);
                callbackContext.sendPluginResult(result);
                return true;
            } else if ("openServerUrl".equals(action)) {
                // Only the first argument is required. The header is shown unless a second
                // argument exists and is not "1", and the header name defaults to "". For example,
                // ["a.html","0"] hides the header and sets url_status_color to 1, because the URL
                // has no "iz_statusColor" text.
                String html = args.optString(0);
                boolean isNeedHeader = true;
                if (args.length() > 1){
                    isNeedHeader = args.optString(1).equals("1");
                }
                String navHeaderName = "";
                if (args.length() > 2){
                    navHeaderName = args.optString(2);
                }

                Map<String, Object> arg = new HashMap<>();
                arg.put("url_html", html);
                if (!isNeedHeader && !html.contains("iz_statusColor")) {
                    arg.put("url_status_color", 1);
                }
                arg.put("url_is_need_header", isNeedHeader);
                arg.put("url_default_header_name", navHeaderName);
                ARouterHelper.startActivity("/module_comm/HtmlActivity", arg);
                // Success is sent as soon as the route is requested, not when the opened page
                // closes.
                callbackContext.success();

                return true;

            } else if ("openExternalNavigation".equals(action)) {
                // Coordinates arrive as start longitude, start latitude, end longitude, end
                // latitude, then the destination name.
                double starlng = args.getDouble(0);
                double starlat = args.getDouble(1);
                double endlng = args.getDouble(2);
                double endlat = args.getDouble(3);
                String destination = args.getString(4);
                checkShowMaps(starlng,starlat,endlng,endlat,destination);
                return true;
            } else if ("pushCallAppHandle".equals(action)) {
                return true;
            } else if ("backCallAppHandle".equals(action)) {
                return true;
            }

            // 保存 call back context
            this.callbackContext = callbackContext;

            // 如果是跳转到扫描二维码，则打开扫码界面
            if(action.endsWith("QRCodeActivity")){
                Intent intent = new Intent(cordova.getActivity(), ScanActivity.class);
                cordova.startActivityForResult(this, intent, REQUEST_EWM_CODE);
                return true;
            }

            Intent intent = new Intent();
            // The first argument must be a JSON object, otherwise getJSONObject throws and the
            // outer catch reports an error. Each key is copied as a string extra, so numbers and
            // booleans arrive as their text.
            JSONObject options = args.getJSONObject(0);
            // 处理参数
            for(Iterator iterator = options.keys(); iterator.hasNext();) {
                String key = (String) iterator.next();
                String value = options.getString(key);
                intent.putExtra(key, value);
                Log.i("MainVideoActivity","key:" + key + "," + "value:" + value);
                System.out.println("key: "+key+",value" +value);
            }

            // Pages open by class name only the legacy screens under com.zalvavo.pms.activity;
            // any other name fails like a class that isn't there.
            if (!action.startsWith("com.zalvavo.pms.activity.")) {
                throw new ClassNotFoundException(action);
            }
            // The action text is used as the activity class name. It is launched with code 1, so
            // an OK result goes to the generic branch of onActivityResult.
            Class<?> cls = Class.forName(action);
            intent.setClass(cordova.getActivity(), cls);
            cordova.startActivityForResult(this, intent, 1);

        } catch (Exception e) {
            // Any exception from the branches above ends here, including bad arguments and a class
            // that cannot be found. The message goes to the page and execute returns false.
            callbackContext.error(e.getMessage());
            return false;
        }
        return true;
    }

    /*
    *
    * 跳转地图导航（百度地图、高德地图、腾讯地图）
    * */
    private void checkShowMaps(double starlng, double starlat, double endlng, double endlat, String destination) {
        // MAP_PACKAGES需要加入要判断的地图
        Map<String, Object> arg = new HashMap<>();
        // Only the destination coordinates and name go into the map; each map launcher reads them
        // back by these keys.
        arg.put("gd_lng",endlng);
        arg.put("gd_lat", endlat);
        arg.put("destination",destination);
        // No app from MAP_PACKAGES installed means a toast is shown and no sheet is built.
        List<String> hasInstallMap = checkInstalledPackage(MAP_PACKAGES);

        if(hasInstallMap.size() == 0)
        {
            Toast.makeText(cordova.getActivity(), "请安装地图应用", Toast.LENGTH_LONG).show();
            return;
        }

        // The cancel and sheet listeners read the myAlert field when clicked, not when they are
        // created, so they dismiss whichever sheet was built last.
        myAlertBuilder = new ActionSheet.DialogBuilder(cordova.getActivity())
                .setCancelTextColor(Color.BLUE)
                .setSheetTextColor(Color.BLUE)
                .setCancel(" 取消 ")
                .setSheetTextSize(13)
                .setCancelTextSize(13)
                .addCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myAlert.dismiss();
                    }
                });
        // Entries are added in the order packages come back from the device, not the order of
        // MAP_PACKAGES.
        for (String map :  hasInstallMap) {
            if (map.equals(BAIDUMAP_PACKAGENAME)) {
                myAlertBuilder.addSheet(" 百度地图 ", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myAlert.dismiss();
                        invokeBaiDuMap(arg);
                    }
                });
            } else if (map.equals(AUTONAVI_PACKAGENAME)) {
                myAlertBuilder.addSheet(" 高德地图 ", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myAlert.dismiss();
                        invokeAuToNaveMap(arg);
                    }
                });
            } else if (map.equals(QQMAP_PACKAGENAME)) {
                myAlertBuilder.addSheet(" 腾讯地图 ", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myAlert.dismiss();
                        invokeQQMap(arg);
                    }
                });
            }
            // The sheet is rebuilt after each entry, so the object left in myAlert after the loop
            // holds every installed map.
            myAlert =myAlertBuilder.create();
        }

    }

    //腾讯地图
    private void invokeQQMap(Map<String, Object> arg) {
        try{
            // tocoord is written as latitude then longitude, for example "tocoord=39.9,116.4". Any
            // exception while launching is dropped silently.
            Uri uri = Uri.parse("qqmap://map/routeplan?type=drive&to=" + arg.get("destination") + "&tocoord="
                    + arg.get("gd_lat") + "," + arg.get("gd_lng") + "&referer={你的应用名称}");
            Intent intent = new Intent();
            intent.setData(uri);
            cordova.startActivityForResult(this, intent, 1);
        }catch (Exception e) {
        }
    }
    //高德地图
    private void invokeAuToNaveMap(Map<String, Object> arg) {
        //androidamap://route?sourceApplication=softname&sname=我的位置&dlat=36.547904&dlon=104.258708&dname=兰州。
        // &dev=0&m=0&t=0 起点名称：sname,起点纬度：slat 起点经度：slon。 dev=0坐标是否是加密，sourceApplication 必填
        try{
            // dlat and dlon take the destination, and no start point is given. setPackage limits
            // the Intent to that one app, and launch exceptions are ignored.
            Uri uri = Uri.parse("androidamap://route?sourceApplication=" +"示例应用+" +"&dlat="
                    +  arg.get("gd_lat") + "&dlon=" +  arg.get("gd_lng")+"&dname="+arg.get("destination")+"&dev=0&m=0&t=0");
            Intent intent=new Intent("android.intent.action.VIEW", uri);
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setPackage("com.autonavi.minimap");
            cordova.startActivityForResult(this, intent, 1);
        }catch (Exception e) {
        }

    }
    //百度地图
    private void invokeBaiDuMap(Map<String, Object> arg) {
        try {
            // location is latitude,longitude, and coord_type=gcj02 tells the app which coordinate
            // system those values use. A launch failure is only logged, with an empty tag.
            Uri uri = Uri.parse("baidumap://map/geocoder?location=" + arg.get("gd_lat") + ","
                    + arg.get("gd_lng") + "&name=" + arg.get("destination") + "&coord_type=gcj02");
            Intent intent = new Intent();
            intent.setPackage("com.baidu.BaiduMap");
            intent.setData(uri);
            cordova.startActivityForResult(this, intent, 1);
        } catch (Exception e) {
            Log.e("", e.getMessage());
        }
    }

    //检查是否安装了指定的地图应用
    private List<String> checkInstalledPackage(String[] mapPackages) {
        // Flag 0 asks for basic package info only. Each installed package name found in
        // mapPackages is collected, so the result is empty when none match.
        List<PackageInfo> packageInfos = cordova.getActivity().getPackageManager().getInstalledPackages(0);
        List<String> resultMaps = new ArrayList<>();
        int mapsCount = mapPackages.length;
        List<String> mapList = Arrays.asList(mapPackages);

        if (packageInfos != null && packageInfos.size() > 0) {
            for (PackageInfo pInfo : packageInfos) {
                String packagename = pInfo.packageName;
                if (mapList.contains(packagename)) {
                    resultMaps.add(packagename);
                }
            }
        }
        return resultMaps;
    }


    /**
     * These names serve both as the lookup list for installed apps and as the values compared when
     * building the sheet entries.
     */
    public static final String BAIDUMAP_PACKAGENAME = "com.baidu.BaiduMap";
    public static final String AUTONAVI_PACKAGENAME = "com.autonavi.minimap";
    public static final String QQMAP_PACKAGENAME = "com.tencent.map";
    private NormalDialog mNormalDialog;
    private ActionSheet.DialogBuilder myAlertBuilder;
    private ActionSheet myAlert;
    /**
     * Lists the packages checkInstalledPackage looks for; adding a map here also needs a matching
     * branch in checkShowMaps.
     */
    private static final String[] MAP_PACKAGES = {BAIDUMAP_PACKAGENAME, AUTONAVI_PACKAGENAME, QQMAP_PACKAGENAME};

    /**
     * These hold the same key strings that checkShowMaps and the map launchers use as literals.
     */
    private static final String DESTINATION = "destination";
    private static final String GCJO2_LNG = "gd_lng";
    private static final String GCJO2_LAT = "gd_lat";


    /**
     * Lazily created by the Ibeacon action and then kept for the life of the plugin instance.
     */
    private IbeaconInfo ibeaconInfo;
    private Bitmap scanBitmap;
    private boolean isScanQR = false;
    /**
     * Holds the JS function name from the latest getpicture call. The image branch of
     * onActivityResult builds calls such as name('<base64>') from it.
     */
    private String imgCallJSMethod = "";
    /**
     * Set by getpicture and by the generic scan or activity path. onActivityResult answers through
     * whichever call stored it last.
     */
    CallbackContext callbackContext;

    // 处理返回数据
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent intent){
        // Branches are tested in order, and each specific request code also needs RESULT_OK. Codes
        // 1 and 106 with RESULT_OK reach the last branch, and any result that is not OK sends
        // nothing.
        if(requestCode == REQUEST_CODE_RECEIPT
                && resultCode == cordova.getActivity().RESULT_OK) {
            // 拍照结果不做处理
        } else if (requestCode == REQUEST_SELECT_IMAGES_CODE
                && resultCode == cordova.getActivity().RESULT_OK) {
            // Each picked image is turned into base64 and sent to the page as its own JS call. One
            // "ok" result then follows on the stored callback after all images are sent.
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) intent.getSerializableExtra("extra_result_items");
            StringBuffer sb = new StringBuffer();
            for(int i=0;i<images.size();i++) {
                String path = images.get(i).path;
                if(i>0) {
                    sb.append("|||||");
                }
                ActivityService.instance.callJS(imgCallJSMethod+"('"+OldServiceUtil.imgToBase64(path)+"')");
            }
            PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, "ok");
            this.callbackContext.sendPluginResult(pluginResult);

        } else if (requestCode == REQUEST_CODE_DETECTFACE
                && resultCode == cordova.getActivity().RESULT_OK)
        {
            // 此处是调用人脸识别控件处理返回结果

            String idcard = intent.getExtras().getString("faceID");
            Log.i("idolt","onActivityResult: "+idcard);
            // The "faceID" extra is inserted into a fixed JS call inside single quotes.
            ActivityService.instance.callJS(" Login.FaceLogin('"+idcard+"')");

        } else if (requestCode == REQUEST_CODE_WORKERDETECTFACE
                && resultCode == cordova.getActivity().RESULT_OK)
        {
            // 此处是调用人脸识别控件处理返回结果

            String idcard = intent.getExtras().getString("data");
            Log.i("idolt","onActivityResult: "+idcard);
            // Same pattern as the face login branch, but it reads the "data" extra and calls a
            // different page function.
            ActivityService.instance.callJS("AQ015_Distinguish.SbList('"+idcard+"')");

        }else if(resultCode== cordova.getActivity().RESULT_OK)
        {

            // The value is null when the result has no Intent or no extras, and it is still sent
            // as an OK result. If no callback has been stored, the result is dropped.
            String value=(intent == null || intent.getExtras() == null) ? null : intent.getExtras().getString("data");
            if (this.callbackContext == null) {
                return;
            }

            PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, value);
            this.callbackContext.sendPluginResult(pluginResult);
            pluginResult.setKeepCallback(true);
            this.callbackContext.success();
        }
    }
    /**
     * The page learns the outcome as a tag: "1" when location services are off (no permission
     * request is made), "3" when permission is granted, "2" when it is refused.
     */
    private void checkLocationPermission(Context mContext) {
        if(!isLocServiceEnable(cordova.getActivity())) {
            ActivityService.instance.callJS("gAPP.checkLocationTag('1')");
        } else {
            PermissionRequestManagerUtils.getInstance().requestRuntimePermission(mContext, Permissions.LOCATION, new PermissionRequestCallback() {
                @Override
                public void onPermissionRequestSuccess(List<String> permissions) {
                    ActivityService.instance.callJS("gAPP.checkLocationTag('3')");
                }

                @Override
                public void onPermissionRequestFail(List<String> permissions) {
                    ActivityService.instance.callJS("gAPP.checkLocationTag('2')");
                }
            });
        }

    }

    /**
     * 检查手机的定位服务（GPS 或网络定位）是否开启
     *
     * @param context
     * @return
     */
    public static boolean isLocServiceEnable(Context context) {
        // Either provider being enabled is enough, so GPS off with network on returns true.
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return !(!gps && !network);
    }

    /**
     * 检查指定的 AppOps 操作是否被允许
     */
    @SuppressLint("NewApi")
    public static int checkOp(Context context, int op, String op2) {
        // Calls the platform's hidden checkOp(int, int, String) through reflection with the
        // calling uid and this package, and returns its mode value. If reflection fails on API 23
        // or later, it falls back to AppOpsManagerCompat.noteOp with the string op; otherwise it
        // returns -1, as it also does below KitKat.
        final int version = Build.VERSION.SDK_INT;
        if (version >= Build.VERSION_CODES.KITKAT) {
            Object object = context.getSystemService(Context.APP_OPS_SERVICE);
            Class c = object.getClass();
            try {
                Class[] cArg = new Class[3];
                cArg[0] = int.class;
                cArg[1] = int.class;
                cArg[2] = String.class;
                Method lMethod = c.getDeclaredMethod("checkOp", cArg);
                return (int) lMethod.invoke(object, op, Binder.getCallingUid(),
                        context.getPackageName());
            } catch (Exception e) {
                e.printStackTrace();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return AppOpsManagerCompat.noteOp(context, op2, context.getApplicationInfo().uid, context.getPackageName());
                }
                return -1;
            }
        } else {
            return -1;
        }
    }



    // 调用js方法通知ocr控件完成动作,暂无用到
    private void openOCR(String value) {
        ActivityService.instance.callJS("gAPP.receiveOCRMessage('" + value + "')");
    }

    /**
     * 打印pdf的方法
     * @param url
     */
    private void onPrintPdf(String url, String type,Context context){
        Activity activity=cordova.getActivity();
        //初始化打印管理者
        PrintManager printManager = (PrintManager) activity.getSystemService(activity.PRINT_SERVICE);
        //设置打印内容的属性
        PrintAttributes.Builder builder = new PrintAttributes.Builder();
        //设置打印颜色
        builder.setColorMode(PrintAttributes.COLOR_MODE_COLOR);

        //实例化打印机器人
        PrintDocumentAdapter pda = new MyPrintPdfAdapter(url);
        //开启打印任务
        printManager.print(type,pda,builder.build());
    }


    public static File getSaveFile(Context context) {
        // Only builds the path "pic.jpg" inside the app's internal files directory; constructing
        // the File does not create it.
        return new File(context.getFilesDir(), "pic.jpg");
    }

    /**
     * Appends the separator after every element and then cuts the last character. For example
     * ["a","b"] gives "a,b," and then "a,b", while an empty list returns "". Elements are written
     * with their string form.
     */
    public String listToString(List list,char separator){
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i)).append(separator);
        }
        if (sb.length() == 0) {
            return "";
        }
        return sb.toString().substring(0,sb.toString().length()-1);
    }
    //获取指定目录内所有文件路径
    public static void getAllFiles(String dirPath,String _type,List relist)
    {
        // Walks the tree depth first and appends the absolute path of every regular file to
        // relist. relist is not cleared, so results add to whatever the caller passed in.
        File f = new File(dirPath);
        if (!f.exists())
        {//判断路径是否存在
            return;
        }

        File[] files = f.listFiles();
        // listFiles returns null when the path is not a directory or cannot be read, and that case
        // ends quietly with nothing added.
        if(files==null)
        {//判断权限
            return;
        }

        for (File _file : files)
        {//遍历目录
            if (_file.isFile())
            {
                String _name=_file.getName();
                String filePath = _file.getAbsolutePath();//获取文件路径
                try {
                    relist.add(filePath);
                }
                catch (Exception ext)
                {

                }
            }
            else if (_file.isDirectory())
            {//查询子目录
                // Subdirectories are entered recursively with the same list, so files from nested
                // folders appear after the files already collected at that point.
                getAllFiles(_file.getAbsolutePath(),_type,relist);
            }
        }
    }

    /**
     * 按指定采样率生成图片解码配置
     * @param inSampleSize  采样率
     * @return 解码配置
     */
    private BitmapFactory.Options getBitmapOption(int inSampleSize){
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inSampleSize = inSampleSize;
        return options;
    }

    /**
     * 把Bitmap Rgb 转换成 Yuv
     * @param bitmap
     * @return
     */
    private byte[] convertBitmapToYUV(Bitmap bitmap){
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int size = width*height;

        int pixels[] = new int[size];
        byte data[] = new byte[size];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        populateYUVLuminanceFromRGB(pixels, data, width, height);

        return data;
    }

    /**
     *  把彩色系数的RGB转换成黑白照片的
     * @param argb
     * @param yuv420sp
     * @param width
     * @param height
     */
    private void populateYUVLuminanceFromRGB(int[] argb, byte[] yuv420sp, int width, int height) {
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                final int index = j * width + i;
                final float R = (argb[index]>>16)&0xff;
                final float G = (argb[index]>>8)&0xff;
                final float B = argb[index]&0xff;
                final int Y = (int)((0.257f)*R + 0.504f*G + 0.098f*B+16);
                yuv420sp[index] = (byte) (Y & 0xff);
            }
        }
    }
}
