/*
 * Stand-in for the app's backend servers (app service, directory, groups, workbench, task API and
 * the old system), which can't be had here: a small working HTTP server on the JDK's
 * com.sun.net.httpserver with Gson, serving every path the app calls from its own data file
 * (stub/backend/data.json) on a loopback port. Not the app's code. State lives in memory.
 */
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import stub.backend.Http.Fail;
import stub.backend.Http.Part;
import stub.backend.Http.Req;

public final class BackendServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final long CODE_LIFETIME = 5 * 60 * 1000L;

    private static HttpServer sServer;
    private static String sBase;
    private static long sAccessLifetime = 2 * 3600 * 1000L;
    private static BackendServer sState;

    // Data of the file, changed in memory by the calls.
    private final JsonObject mData;
    private final Map<String, JsonObject> mOrgs = new LinkedHashMap<>();
    private final Map<String, JsonObject> mUsers = new LinkedHashMap<>();
    private final Map<String, JsonObject> mGroups = new LinkedHashMap<>();
    private final Map<String, JsonObject> mApps = new LinkedHashMap<>();
    // Sessions: token -> {userId, expires, imToken}.
    private final Map<String, JsonObject> mAccess = new LinkedHashMap<>();
    private final Map<String, String> mRefresh = new LinkedHashMap<>();
    private final Map<String, String> mImTokens = new LinkedHashMap<>();
    private final Map<String, JsonObject> mJavaTokens = new LinkedHashMap<>();
    private final Map<String, String> mJavaRefresh = new LinkedHashMap<>();
    private final Map<String, String[]> mSmsCodes = new LinkedHashMap<>();
    // Per user (and post) settings.
    private final Map<String, List<String>> mOften = new LinkedHashMap<>();
    private final Map<String, List<String>> mShortcuts = new LinkedHashMap<>();
    private final Map<String, List<String>> mRecent = new LinkedHashMap<>();
    private final Map<String, String> mSwitches = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> mCollects = new LinkedHashMap<>();
    private final Map<String, Integer> mTaskCounts = new LinkedHashMap<>();
    /** Task cards sent, by task id: {from, conversation type, target, content}. */
    private final Map<String, Object[]> mTaskCards = new LinkedHashMap<>();
    // Records: analytics points, feedback, task saves, PC login grants.
    final List<JsonObject> mRecords = new ArrayList<>();
    private final Map<String, Object[]> mFiles = new LinkedHashMap<>();
    private int mNextId = 1;

    private BackendServer(JsonObject data) {
        mData = data;
        for (JsonElement e : data.getAsJsonArray("orgs")) {
            mOrgs.put(str(e.getAsJsonObject(), "struId"), e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("users")) {
            mUsers.put(str(e.getAsJsonObject(), "userId"), e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("groups")) {
            mGroups.put(str(e.getAsJsonObject(), "groupId"), e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("apps")) {
            mApps.put(str(e.getAsJsonObject(), "applicationId"), e.getAsJsonObject());
        }
    }

    // ---------------------------------------------------------------- start / stop

    /** Starts the server on a free loopback port; returns its base URL "http://127.0.0.1:PORT/". */
    public static String start() {
        return start(0);
    }

    public static synchronized String start(int port) {
        if (sServer != null) {
            return sBase;
        }
        System.setProperty("java.awt.headless", "true");
        try (Reader r = new InputStreamReader(BackendServer.class.getResourceAsStream("/stub/backend/data.json"), StandardCharsets.UTF_8)) {
            sState = new BackendServer(JsonParser.parseReader(r).getAsJsonObject());
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", ex -> {
                BackendServer state = sState;
                if (state != null) {
                    state.serve(ex);
                }
            });
            server.setExecutor(Executors.newCachedThreadPool(run -> {
                Thread t = new Thread(run, "backend-stub");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            sServer = server;
            sBase = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            final BackendServer state = sState;
            ImBridge.setDirectory(new ImBridge.Directory() {
                @Override
                public String userIdForImToken(String imToken) {
                    synchronized (state) {
                        return imToken == null ? null : state.mImTokens.get(imToken);
                    }
                }

                @Override
                public String[] userInfo(String userId) {
                    synchronized (state) {
                        JsonObject u = state.mUsers.get(userId);
                        return u == null ? null : new String[]{str(u, "userName"), state.avatarOf(u)};
                    }
                }

                @Override
                public String[] groupInfo(String groupId) {
                    synchronized (state) {
                        JsonObject g = state.mGroups.get(groupId);
                        return g == null || g.has("dissolved") ? null : new String[]{str(g, "groupName"), abs(str(g, "groupAvatar"))};
                    }
                }

                @Override
                public List<String> groupMemberIds(String groupId) {
                    synchronized (state) {
                        JsonObject g = state.mGroups.get(groupId);
                        return g == null || g.has("dissolved") ? Collections.<String>emptyList() : ids(g.getAsJsonArray("members"));
                    }
                }
            });
            return sBase;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    public static synchronized void stop() {
        if (sServer != null) {
            sServer.stop(0);
            sServer = null;
            sState = null;
            ImBridge.setDirectory(null);
        }
    }

    /** Lifetime of access tokens issued from now on (default two hours). */
    public static void setAccessTokenLifetimeMillis(long millis) {
        sAccessLifetime = millis;
    }

    public static void main(String[] args) throws Exception {
        String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend stand-in at " + url);
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- plumbing

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req req = new Req(ex);
            Object out;
            // Messages go to the IM stand-in under the lock, while members removed by a kick or a
            // dissolution are still in the group, so that they receive the notification too.
            synchronized (this) {
                out = route(req);
            }
            if (out instanceof byte[][]) {
                byte[][] raw = (byte[][]) out;
                Http.send(ex, 200, new String(raw[0], StandardCharsets.UTF_8), raw[1]);
            } else if (out instanceof Raw) {
                Http.send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(((Raw) out).json).getBytes(StandardCharsets.UTF_8));
            } else {
                JsonObject env = new JsonObject();
                env.addProperty("code", 10000);
                env.addProperty("msg", "success");
                env.add("data", out instanceof JsonElement ? (JsonElement) out : GSON.toJsonTree(out));
                Http.send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Fail f) {
            JsonObject env = new JsonObject();
            env.addProperty("code", f.code);
            env.addProperty("msg", f.getMessage());
            Http.send(ex, f.status, "application/json;charset=UTF-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject env = new JsonObject();
            env.addProperty("code", 500);
            env.addProperty("msg", "服务器内部错误");
            Http.send(ex, 500, "application/json;charset=UTF-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A reply sent without the CommonBean envelope (the old system's replies). */
    private static final class Raw {
        final JsonElement json;

        Raw(JsonElement json) {
            this.json = json;
        }
    }

    private static final String APP = "iconstruction-appservice/";
    private static final String RC = "iconstruction-rongcloud/";
    private static final String GROUP = RC + "rongCloud/groupHandle/";
    private static final String WB = "iconstruction-workbench/";

    private Object route(Req r) {
        String p = r.path;
        // Files, pages and pictures this server serves; no token.
        if (p.isEmpty()) {
            return new JsonObject(); // the front page: answers 200 to reachability checks
        }
        if (p.startsWith("files/")) {
            return file(p);
        }
        if (p.startsWith("img/")) {
            return image(p);
        }
        if (p.startsWith("avatar/")) {
            return avatar(p);
        }
        if (p.startsWith("qr/")) {
            return qrImage(p);
        }
        if (p.startsWith("h5/")) {
            return page(p);
        }
        if (p.startsWith("download/")) {
            return download(p);
        }
        if (p.startsWith("old/")) {
            return old(r, p.substring(4));
        }
        switch (p) {
            case APP + "applogin/login":
                return login(r);
            case APP + "applogin/mobileLogin":
                return mobileLogin(r);
            case APP + "applogin/sendLoginCode":
                return sendLoginCode(r);
            case APP + "applogin/refreshToken":
                return refresh(r);
            case APP + "applogin/sendForgetPwdCodeSecondV":
                return sendForgetPwdCode(r);
            case APP + "applogin/changePwdSecondV":
                return changePwd(r);
            case APP + "appVersion/queryLastestAppVersion":
            case APP + "appVersion/queryLastestPatchVersion":
                return appVersion(r);
            case APP + "appTabConfigMain/queryLastestAppTabConfig":
                return tabs();
            default:
                break;
        }
        JsonObject me = authorize(r);
        switch (p) {
            case APP + "applogin/getAuthCodeByToken":
                return authCode(r, me);
            case APP + "weather/weatherSearchByDistrictName":
                return weather(r);
            case "hussarWeb/data/userInformation/getUserInfo":
                return userResponse(me, sessionImToken(r));
            case "iconstruction-ai/communication/userlistinformation/userIsExitInStru":
                return aiFlag(me);
            // Directory
            case RC + "communication/stru/getStruByParentId":
                return struByParent(r);
            case RC + "communication/stru/getSubStruByProjectId":
                return subStruByProject(r);
            case RC + "communication/stru/getProjectParentCompanyId":
                return secondUnit(r);
            case "communication/userlistinformation/selectStruPerson":
                return selectStruPerson(r);
            case RC + "communication/userlistinformation/getUsersByParentId":
                return usersByParent(r);
            case RC + "communication/userlistinformation/getUsersByLevelcode":
                return usersByLevelCode(r);
            case RC + "communication/userlistinformation/getOutIdById":
                return outId(r);
            case RC + "communication/userlistinformation/getTotalUsers":
                return totalUsers(r);
            case RC + "communication/userinformation/getUserInfoByUserId":
                return userDetail(r);
            // Groups
            case GROUP + "groupList":
                return groupList(r, me);
            case GROUP + "detailGroup":
                return groupVo(group(r.q("groupId")), str(me, "userId"));
            case RC + GROUP + "getOrCode":
                return orCode(r, me);
            case GROUP + "createGroup":
                return createGroup(r, me);
            case GROUP + "joinGroup":
                return joinGroup(r, me);
            case GROUP + "joinGroupByORCode":
                return joinByQr(r, me);
            case GROUP + "outGroup":
                return kick(r, me);
            case GROUP + "quitGroup":
                return quit(r, me);
            case GROUP + "dissolutionGroup":
                return dissolve(r, me);
            case GROUP + "updateGroup":
                return updateGroup(r, me);
            case GROUP + "saveBulletin":
                return saveBulletin(r, me);
            case GROUP + "transferMaster":
                return transfer(r, me);
            case GROUP + "memberList":
                return members(r);
            case GROUP + "updateGroupAvatar":
                return groupAvatar(r, me);
            // User avatar
            case RC + "rongCloud/user/getDefaultState":
                return defaultState(me);
            case RC + "rongCloud/user/getUserInfo":
                return userInfoBean(user(r.q("userId")));
            case RC + "rongCloud/user/restoreAvatar":
                return restoreAvatar(r, me);
            case RC + "rongCloud/user/updateUserPic":
                return updateUserPic(r, me);
            // Task card, calendar, slogan
            case RC + "rongCloud/message/receiveTaskCardInfo":
                return taskCard(r, me);
            case RC + "rongCloud/PostCalendar/matterNum":
                return calendar(me);
            case RC + "speech/getSpeech":
                return obj("content", str(mData, "slogan"), "year", String.valueOf(java.time.Year.now().getValue()));
            // Collections
            case RC + "rongCloud/assemble/uploadFile":
            case "business-security/minio/upload":
            case "business-quality/minio/upload":
                return upload(r, "file");
            case RC + "rongCloud/assemble/listAssemble":
                return listCollects(r, me);
            case RC + "rongCloud/assemble/joinAssemble":
                return addCollect(r, me);
            case RC + "rongCloud/assemble/deleteAssemble":
                return deleteCollects(r, me);
            // Workspace
            case WB + "wbusiness/oftenApplicationNew":
                return appList(chosen(mOften, me, r.q("postId")), chosen(mOften, me, r.q("postId")), r, me);
            case WB + "wbusiness/checkOften":
                return mOften.containsKey(key(me, r.q("postId")));
            case WB + "wbusiness/saveOfApplication":
                return saveChoice(mOften, r, me, "saveOftenData");
            case WB + "wbusiness/saveShortcutApplication":
                return saveChoice(mShortcuts, r, me, "saveShortcutData");
            case WB + "wbusiness/getAllAppListNew":
                return allAppListNew(r, me);
            case WB + "wbusiness/combinationAppAndOften":
                return combination(r, me, mOften, "oftenList");
            case WB + "wbusiness/combinationAppAndShortcut":
                return combination(r, me, mShortcuts, "shortcutList");
            case WB + "wbusiness/getAllAppList":
                return groupApps(r, me, "6".equals(r.q("osType")) ? mShortcuts : mOften);
            case WB + "wbusiness/frequencyList":
                return appList(recent(me, r.q("postId")), Collections.<String>emptyList(), r, me);
            case WB + "wbusiness/saveFrequency":
                return saveFrequency(r, me);
            case WB + "wbusiness/shortcutApplication":
                return appList(chosen(mShortcuts, me, r.q("postId")), chosen(mShortcuts, me, r.q("postId")), r, me);
            case WB + "wapplictaion/moduleList":
                return modules();
            case WB + "wbusiness/bannerList":
                return banners();
            case WB + "wQuestion/saveQuestion":
                return feedback(r, me);
            case WB + "pointData/insert":
            case WB + "pointDataCommon/insert":
                return points(r, me);
            case WB + "setup/getInfo":
                return obj("isSet", "1".equals(mSwitches.get(str(me, "userId") + "|" + r.q("setType"))) ? 1 : 0);
            case WB + "setup/switchUp":
                return switchUp(r, me);
            // Task API saves
            case "business-security/security/notice/saveQualityAudit":
            case "business-security/security/notice/saveSecurityVerify":
            case "business-security/secureMemorandum/save":
            case "business-quality/quality/notice/saveQualityAudit":
            case "business-quality/quality/notice/saveSubcontract":
            case "business-quality/quality/notice/saveQualityVerify":
            case "business-quality/qualityMemorandum/save":
                return taskSave(r, me);
            default:
                throw new Fail(404, 404, "接口不存在: " + p);
        }
    }

    // ---------------------------------------------------------------- session

    private JsonObject authorize(Req r) {
        JsonObject s = session(r.authorization);
        if (s == null) {
            throw new Fail(401, 401, "token expired");
        }
        r.userId = str(s, "userId");
        return mUsers.get(r.userId);
    }

    private JsonObject session(String header) {
        if (header == null) {
            return null;
        }
        String token = header.trim();
        if (token.regionMatches(true, 0, "Bearer ", 0, 7)) {
            token = token.substring(7).trim();
        }
        JsonObject s = mAccess.get(token);
        if (s == null || s.get("expires").getAsLong() < System.currentTimeMillis()) {
            return null;
        }
        return s;
    }

    private String sessionImToken(Req r) {
        return str(session(r.authorization), "imToken");
    }

    /** Issues an access + refresh token pair (and an IM token) for a user. */
    private JsonObject issue(String userId, String imToken) {
        String access = token();
        String refresh = token();
        if (imToken == null) {
            imToken = token();
            mImTokens.put(imToken, userId);
            ImBridge.signedIn(userId, imToken);
        }
        JsonObject s = obj("userId", userId, "expires", System.currentTimeMillis() + sAccessLifetime, "imToken", imToken);
        mAccess.put(access, s);
        mRefresh.put(refresh, userId + "|" + imToken);
        return obj("accessToken", access, "refreshToken", refresh, "expiresIn", sAccessLifetime / 1000);
    }

    private Object login(Req r) {
        String name = r.s("userName", "username", "account", "userCode");
        String password = r.s("password", "pwd");
        JsonObject u = null;
        for (JsonObject x : mUsers.values()) {
            if (name.equals(str(x, "userCode")) || name.equals(str(x, "mobile")) || name.equals(str(x, "userName"))) {
                u = x;
            }
        }
        if (u == null || password.isEmpty() || str(u, "password").isEmpty()) {
            throw new Fail(200, 10002, "用户名或密码错误");
        }
        // Mode 1 is SM2 cipher text whose private key this stand-in lacks; plain text is compared.
        if (!"1".equals(r.s("pwdEncryptModeType")) && !password.equals(str(u, "password"))) {
            throw new Fail(200, 10002, "用户名或密码错误");
        }
        return issue(str(u, "userId"), null);
    }

    private Object mobileLogin(Req r) {
        String mobile = r.s("mobile", "phone", "phoneNum", "userName");
        String code = r.s("code", "verifyCode", "password");
        checkCode(mobile, code);
        JsonObject u = userByMobile(mobile);
        if (str(u, "password").isEmpty()) {
            throw new Fail(200, 10002, "账号已停用");
        }
        mSmsCodes.remove(mobile);
        return issue(str(u, "userId"), null);
    }

    private Object sendLoginCode(Req r) {
        String mobile = r.s("mobile");
        userByMobile(mobile);
        sendSms(mobile);
        return new JsonObject();
    }

    private Object sendForgetPwdCode(Req r) {
        String userCode = r.s("userCode");
        String mobile = r.s("userPhone", "mobile");
        JsonObject u = null;
        for (JsonObject x : mUsers.values()) {
            if (str(x, "userCode").equals(userCode)) {
                u = x;
            }
        }
        if (u == null || !str(u, "mobile").equals(mobile)) {
            throw fail("工号与手机号不匹配");
        }
        sendSms(mobile);
        return obj("userCode", userCode, "mobile", mobile.substring(0, 3) + "****" + mobile.substring(7));
    }

    private Object changePwd(Req r) {
        String mobile = r.s("mobile", "userPhone");
        String newPassword = r.s("newPassword");
        // Without an SMS code only a signed-in user may change their own password.
        JsonObject s = r.s("code").isEmpty() ? session(r.authorization) : null;
        if (s == null) {
            checkCode(mobile, r.s("code"));
        }
        JsonObject u = userByMobile(mobile);
        if (!str(u, "userCode").equals(r.s("userCode")) || s != null && !str(s, "userId").equals(str(u, "userId"))) {
            throw fail("工号与手机号不匹配");
        }
        if (newPassword.isEmpty()) {
            throw fail("新密码不能为空");
        }
        mSmsCodes.remove(mobile);
        u.addProperty("password", newPassword);
        return new JsonObject();
    }

    private void sendSms(String mobile) {
        String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
        mSmsCodes.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_LIFETIME)});
        // No SMS goes out: the code is only printed to standard output, and checkCode compares
        // against this stored copy.
        System.out.println("[backend stand-in] SMS to " + mobile + ": verification code " + code);
    }

    private void checkCode(String mobile, String code) {
        String[] sent = mSmsCodes.get(mobile);
        if (sent == null || Long.parseLong(sent[1]) < System.currentTimeMillis()) {
            throw new Fail(200, 10003, "验证码已失效，请重新获取");
        }
        if (!sent[0].equals(code)) {
            throw new Fail(200, 10003, "验证码错误");
        }
    }

    private JsonObject userByMobile(String mobile) {
        if (!mobile.matches("1\\d{10}")) {
            throw fail("手机号格式不正确");
        }
        for (JsonObject u : mUsers.values()) {
            if (str(u, "mobile").equals(mobile)) {
                return u;
            }
        }
        throw fail("该手机号未注册");
    }

    private Object refresh(Req r) {
        String owner = mRefresh.remove(r.s("refreshToken"));
        if (owner == null) {
            throw new Fail(200, 10004, "refresh token invalid");
        }
        String[] parts = owner.split("\\|");
        return issue(parts[0], parts[1]);
    }

    private Object authCode(Req r, JsonObject me) {
        String code = token().substring(0, 16);
        return obj("code", code, "redirectUri", r.s("bizRedirectUri"), "clientId", r.s("bizClientId"));
    }

    // ---------------------------------------------------------------- main, settings

    private Object tabs() {
        JsonObject t = mData.getAsJsonObject("tabs").deepCopy();
        for (JsonElement e : t.getAsJsonArray("tabs")) {
            JsonObject tab = e.getAsJsonObject();
            for (String k : new String[]{"tabUrl", "tabIcon", "tabIconActive"}) {
                tab.addProperty(k, abs(str(tab, k)));
            }
        }
        return t;
    }

    private Object appVersion(Req r) {
        JsonObject v = mData.getAsJsonObject("appVersion");
        boolean newer;
        String callerCode = r.s("curVersionCode");
        if (callerCode.matches("\\d+")) {
            newer = v.get("versionCode").getAsLong() > Long.parseLong(callerCode);
        } else {
            newer = compareVersions(str(v, "versionName"), r.s("curVersionName")) > 0;
        }
        JsonObject out = obj("versionName", str(v, "versionName"), "versionCode", v.get("versionCode").getAsInt(),
                "forceUpdate", str(v, "forceUpdate"), "releaseLogOut", str(v, "releaseLogOut"),
                "downloadUrl", newer ? abs(str(v, "file")) : "");
        String cur = r.s("curVersionName");
        JsonObject hot = v.getAsJsonObject("hotPatch");
        if (r.path.endsWith("queryLastestPatchVersion")) {
            // a hot patch for the caller's own version
            out.add("patchInfo", hot != null && cur.equals(str(hot, "forVersion")) ? patchInfo(cur, str(hot, "name")) : null);
        } else {
            // the new version as a patch from the caller's version
            out.add("patchInfo", newer && !cur.isEmpty() ? patchInfo(cur, str(v, "versionName")) : null);
        }
        return out;
    }

    /** The stand-in's package of a version: what its installed APK holds. */
    private static byte[] pkg(String versionName) {
        return ("stand-in package " + versionName).getBytes(StandardCharsets.UTF_8);
    }

    private static JsonObject patchInfo(String from, String to) {
        return obj("patchUrl", abs("download/patch-" + from + "-" + to + ".patch"), "patchSize", bsdiff(pkg(from), pkg(to)).length,
                "oldVersionMd5", md5(pkg(from)), "newVersionMd5", md5(pkg(to)), "newVersionSize", pkg(to).length);
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A BSDIFF40 patch from old to new: one control triple, the byte-wise difference over their
     * common length, the rest of new as extra bytes; each block bzip2-compressed.
     */
    static byte[] bsdiff(byte[] old, byte[] neu) {
        int common = Math.min(old.length, neu.length);
        byte[] diff = new byte[common];
        for (int i = 0; i < common; i++) {
            diff[i] = (byte) (neu[i] - old[i]);
        }
        byte[] ctrl = bzip2(concat(offt(common), offt(neu.length - common), offt(0)));
        byte[] diffBlock = bzip2(diff);
        byte[] extra = bzip2(java.util.Arrays.copyOfRange(neu, common, neu.length));
        return concat("BSDIFF40".getBytes(StandardCharsets.US_ASCII), offt(ctrl.length), offt(diffBlock.length),
                offt(neu.length), ctrl, diffBlock, extra);
    }

    /** bsdiff's 8-byte little-endian sign-magnitude number. */
    private static byte[] offt(long x) {
        byte[] b = new byte[8];
        long y = Math.abs(x);
        for (int i = 0; i < 8; i++) {
            b[i] = (byte) (y >>> (8 * i));
        }
        if (x < 0) {
            b[7] |= (byte) 0x80;
        }
        return b;
    }

    private static byte[] bzip2(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (org.apache.commons.compress.compressors.bzip2.BZip2CompressorOutputStream bz =
                     new org.apache.commons.compress.compressors.bzip2.BZip2CompressorOutputStream(out)) {
            bz.write(data);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return p - q;
            }
        }
        return 0;
    }

    private Object weather(Req r) {
        JsonObject w = mData.getAsJsonObject("weather");
        JsonElement now = w.get(r.q("district"));
        if (now == null) {
            now = w.get(r.q("city"));
        }
        if (now == null) {
            throw fail("未查询到该地区天气");
        }
        return obj("province", r.q("province"), "city", r.q("city"), "district", r.q("district"), "now", now.deepCopy());
    }

    private Object aiFlag(JsonObject me) {
        Set<String> scope = subtree(str(mData, "aiOrgId"));
        boolean in = false;
        for (JsonElement p : me.getAsJsonArray("posts")) {
            in |= scope.contains(str(p.getAsJsonObject(), "deptId"));
        }
        return obj("flag", in, "iconUrl", in ? abs(str(mData, "aiIconUrl")) : "", "toUrl", in ? abs(str(mData, "aiToUrl")) : "");
    }

    private Object calendar(JsonObject me) {
        JsonElement n = mData.getAsJsonObject("calendar").get(str(me, "userId"));
        return obj("matterNum", n == null ? 0 : n.getAsInt());
    }

    private Object switchUp(Req r, JsonObject me) {
        String type = r.s("setType");
        String isSet = r.s("isSet");
        if (type.isEmpty() || !("1".equals(isSet) || "0".equals(isSet))) {
            throw fail("参数错误");
        }
        mSwitches.put(str(me, "userId") + "|" + type, isSet);
        return new JsonObject();
    }

    // ---------------------------------------------------------------- users and directory

    private JsonObject user(String userId) {
        JsonObject u = mUsers.get(userId);
        if (u == null) {
            throw fail("用户不存在");
        }
        return u;
    }

    /** A user's avatar keeps one address (the app adds a timestamp to reload it after a change). */
    private String avatarOf(JsonObject u) {
        return abs("avatar/" + str(u, "userId") + ".png");
    }

    /** avatar/USERID.png: the uploaded picture, or the default square of the user's colour. */
    private Object avatar(String p) {
        JsonObject u = mUsers.get(p.substring(7).split("[.,]")[0]);
        if (u == null) {
            throw new Fail(404, 404, "图片不存在");
        }
        String a = str(u, "avatar");
        if (a.isEmpty()) {
            String[] palette = {"2E86C1", "28B463", "CA6F1E", "884EA0", "C0392B", "17A589"};
            a = "img/" + palette[Math.abs(str(u, "userId").hashCode()) % palette.length] + "/" + str(u, "userId") + ".png";
        }
        return a.startsWith("files/") ? file(a) : image(a);
    }

    private JsonObject mainPost(JsonObject u) {
        for (JsonElement p : u.getAsJsonArray("posts")) {
            if ("1".equals(str(p.getAsJsonObject(), "isMain"))) {
                return p.getAsJsonObject();
            }
        }
        return u.getAsJsonArray("posts").get(0).getAsJsonObject();
    }

    private JsonObject userResponse(JsonObject u, String imToken) {
        JsonObject main = mainPost(u);
        JsonArray posts = new JsonArray();
        for (JsonElement p : u.getAsJsonArray("posts")) {
            posts.add(userPost(p.getAsJsonObject()));
        }
        JsonObject out = obj("userId", str(u, "userId"), "userName", str(u, "userName"), "avatar", avatarOf(u),
                "mobile", str(u, "mobile"), "userCode", str(u, "userCode"), "userCodeNew", str(u, "userCodeNew"),
                "userType", 0, "outUserTypeCode", "1", "organizationId", str(main, "deptId"),
                "organizationName", str(mOrgs.get(str(main, "deptId")), "struName"), "curPostId", str(main, "postId"),
                "rongyunToken", imToken);
        out.add("postList", posts);
        return out;
    }

    private JsonObject userPost(JsonObject p) {
        JsonObject dept = mOrgs.get(str(p, "deptId"));
        JsonObject company = company(dept);
        return obj("postId", str(p, "postId"), "postName", str(p, "postName"), "postNo", str(p, "postNo"),
                "isMain", str(p, "isMain"), "deptId", str(dept, "struId"), "deptName", str(dept, "struName"),
                "deptStruType", str(dept, "struType"), "companyId", str(company, "struId"),
                "companyName", str(company, "struName"), "path", allPath(dept, false), "pathName", allPath(dept, true),
                "optPathName", allPath(dept, true), "outPostId", "out-" + str(p, "postId"), "outDeptId", str(dept, "outId"),
                "outCompanyId", str(company, "outId"), "outDeptOriginId", str(dept, "struId"),
                "outCompanyOriginId", str(company, "struId"), "outPostOrganId", str(dept, "outId"), "selected", false);
    }

    /** The nearest unit above (or at) an organisation that is a company, not a department or project. */
    private JsonObject company(JsonObject org) {
        JsonObject o = org;
        while (o != null) {
            String t = str(o, "struType");
            if (t.startsWith("02") && !"0204".equals(t)) {
                return o;
            }
            o = mOrgs.get(str(o, "parentId"));
        }
        return org;
    }

    private String allPath(JsonObject org, boolean names) {
        List<String> parts = new ArrayList<>();
        for (JsonObject o = org; o != null; o = mOrgs.get(str(o, "parentId"))) {
            parts.add(0, str(o, names ? "struName" : "struId"));
        }
        return String.join(">>", parts);
    }

    private Set<String> subtree(String rootId) {
        Set<String> out = new LinkedHashSet<>();
        if (mOrgs.containsKey(rootId)) {
            out.add(rootId);
            for (JsonObject o : mOrgs.values()) {
                if (str(o, "parentId").equals(rootId)) {
                    out.addAll(subtree(str(o, "struId")));
                }
            }
        }
        return out;
    }

    private JsonObject organization(JsonObject o) {
        return obj("struId", str(o, "struId"), "struName", str(o, "struName"), "struType", str(o, "struType"),
                "parentId", str(o, "parentId"), "avatar", "", "levelCode", allPath(o, false).replace(">>", "."),
                "allPath", allPath(o, false), "allPathName", allPath(o, true), "pathName", allPath(o, true), "checked", false);
    }

    private JsonArray orgs(Iterable<String> ids) {
        JsonArray out = new JsonArray();
        for (String id : ids) {
            out.add(organization(mOrgs.get(id)));
        }
        return out;
    }

    private List<String> children(String parentId) {
        List<String> out = new ArrayList<>();
        for (JsonObject o : mOrgs.values()) {
            if (str(o, "parentId").equals(parentId)) {
                out.add(str(o, "struId"));
            }
        }
        return out;
    }

    private Object struByParent(Req r) {
        String parentId = r.q("parentId");
        String name = r.q("struName");
        List<String> scope = split(r.q("struIds"));
        if (!name.isEmpty()) {
            Set<String> within = new LinkedHashSet<>();
            for (String id : scope.isEmpty() ? children("") : scope) {
                within.addAll(subtree(id));
            }
            List<String> hits = new ArrayList<>();
            for (String id : within) {
                if (str(mOrgs.get(id), "struName").contains(name)) {
                    hits.add(id);
                }
            }
            return orgs(hits);
        }
        if (!parentId.isEmpty()) {
            return orgs(children(parentId));
        }
        List<String> known = new ArrayList<>();
        for (String id : scope) {
            if (mOrgs.containsKey(id)) {
                known.add(id);
            }
        }
        return orgs(scope.isEmpty() ? children("") : known);
    }

    private Object subStruByProject(Req r) {
        List<String> siblings = children(r.q("parentId"));
        siblings.remove(r.q("struId"));
        return orgs(siblings);
    }

    private Object secondUnit(Req r) {
        JsonObject o = mOrgs.get(r.q("struId"));
        if (o == null) {
            throw fail("组织不存在");
        }
        JsonObject c = company(mOrgs.get(str(o, "parentId")) == null ? o : mOrgs.get(str(o, "parentId")));
        return obj("struId", str(c, "struId"), "struName", str(c, "struName"), "struType", str(c, "struType"),
                "levelCode", allPath(c, false).replace(">>", "."), "avatar", "", "creator", 0, "lastEditor", 0,
                "createTime", "", "lastTime", "");
    }

    private Object selectStruPerson(Req r) {
        return orgs(page(children(r.q("parentId")), r.qInt("current", 1), r.qInt("size", 20)));
    }

    private static <T> List<T> page(List<T> all, int current, int size) {
        int from = Math.max(0, (current - 1) * size);
        return from >= all.size() || size <= 0 ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** One directory row per user and post whose department is in the scope, matching the name. */
    private List<JsonObject> records(Set<String> scope, String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : mUsers.values()) {
            if (!name.isEmpty() && !str(u, "userName").contains(name) && !str(u, "mobile").equals(name)) {
                continue;
            }
            for (JsonElement e : u.getAsJsonArray("posts")) {
                JsonObject p = e.getAsJsonObject();
                if (scope.contains(str(p, "deptId"))) {
                    JsonObject dept = mOrgs.get(str(p, "deptId"));
                    out.add(obj("userId", str(u, "userId"), "userName", str(u, "userName"), "postNo", str(p, "postId"),
                            "postName", str(p, "postName"), "mobile", str(u, "mobile"), "avatar", avatarOf(u),
                            "deptName", str(dept, "struName"), "isMain", Integer.parseInt(str(p, "isMain")),
                            "organizationId", str(dept, "struId"), "organizationName", str(dept, "struName"),
                            "userCode", str(u, "userCode"), "userCodeNew", str(u, "userCodeNew"), "postFlag", "2",
                            "createTime", "", "lastTime", ""));
                }
            }
        }
        return out;
    }

    private Object usersByParent(Req r) {
        String name = r.q("userName");
        List<String> roots = r.q("parentId").isEmpty() ? split(r.q("subParentIds")) : Collections.singletonList(r.q("parentId"));
        Set<String> scope = new LinkedHashSet<>();
        if (name.isEmpty()) {
            scope.addAll(roots);
        } else {
            for (String id : roots.isEmpty() ? children("") : roots) {
                scope.addAll(subtree(id));
            }
        }
        return employeePage(records(scope, name), r.qInt("current", 1), r.qInt("size", 20));
    }

    private Object usersByLevelCode(Req r) {
        List<JsonObject> all = records(subtree(r.q("projectId")), r.q("userName"));
        return employeePage(all, 1, Math.max(1, all.size()));
    }

    private JsonObject employeePage(List<JsonObject> all, int current, int size) {
        JsonObject out = obj("total", all.size(), "size", size, "current", current, "pages", size <= 0 ? 0 : (all.size() + size - 1) / size);
        out.add("records", GSON.toJsonTree(page(all, current, size)));
        return out;
    }

    private Object outId(Req r) {
        JsonObject u = user(r.q("userId"));
        JsonObject dept = mOrgs.get(r.q("deptId"));
        JsonObject comp = mOrgs.get(r.q("companyId"));
        return obj("outUserId", "out-" + str(u, "userId"), "outDeptId", str(dept, "outId"), "outCompanyId", str(comp, "outId"));
    }

    private Object totalUsers(Req r) {
        String id = r.q("struId");
        if (!mOrgs.containsKey(id)) {
            throw fail("组织不存在");
        }
        Set<String> direct = new LinkedHashSet<>();
        Set<String> total = new LinkedHashSet<>();
        Set<String> tree = subtree(id);
        for (JsonObject u : mUsers.values()) {
            for (JsonElement p : u.getAsJsonArray("posts")) {
                String dept = str(p.getAsJsonObject(), "deptId");
                if (dept.equals(id)) {
                    direct.add(str(u, "userId"));
                }
                if (tree.contains(dept)) {
                    total.add(str(u, "userId"));
                }
            }
        }
        return obj("struTotal", total.size(), "struDirUsers", direct.size(), "otherUsers", total.size() - direct.size(),
                "subs", children(id).size(), "owner", 0);
    }

    private Object userDetail(Req r) {
        JsonObject u = user(r.q("userId"));
        JsonObject main = mainPost(u);
        JsonArray others = new JsonArray();
        for (JsonElement e : u.getAsJsonArray("posts")) {
            if (e.getAsJsonObject() != main) {
                others.add(obj("conDeptName", str(mOrgs.get(str(e.getAsJsonObject(), "deptId")), "struName"),
                        "conPostName", str(e.getAsJsonObject(), "postName")));
            }
        }
        return obj("userId", str(u, "userId"), "name", str(u, "userName"), "portraitUri", avatarOf(u),
                "phoneNumber", str(u, "mobile"), "deptName", str(mOrgs.get(str(main, "deptId")), "struName"),
                "postName", str(main, "postName"), "userCode", str(u, "userCode"), "userCodeNew", str(u, "userCodeNew"),
                "jobStatus", str(u, "password").isEmpty() ? 2 : 1, "hideResume", false, "showPostCalendar", false,
                "postConcurrentlyList", others.toString());
    }

    private Object userInfoBean(JsonObject u) {
        return obj("userId", str(u, "userId"), "userName", str(u, "userName"), "avatar", avatarOf(u), "portraitUri", avatarOf(u));
    }

    // ---------------------------------------------------------------- groups

    private JsonObject group(String groupId) {
        JsonObject g = mGroups.get(groupId);
        if (g == null || g.has("dissolved")) {
            throw fail("群组不存在或已解散");
        }
        return g;
    }

    private static boolean isMember(JsonObject g, String userId) {
        return ids(g.getAsJsonArray("members")).contains(userId);
    }

    private JsonObject member(JsonObject g, String userId) {
        if (!isMember(g, userId)) {
            throw fail("你不是该群成员");
        }
        return g;
    }

    private JsonObject master(JsonObject g, String userId) {
        if (!str(g, "masterId").equals(userId)) {
            throw fail("只有群主可以操作");
        }
        return g;
    }

    private String qrContent(JsonObject g, String inviter) {
        return str(g, "groupId") + "," + inviter + ":joinGroup";
    }

    private JsonObject groupVo(JsonObject g, String viewer) {
        JsonArray users = new JsonArray();
        for (String id : ids(g.getAsJsonArray("members"))) {
            users.add(obj("userId", id, "userName", str(mUsers.get(id), "userName"), "isMaster", id.equals(str(g, "masterId")) ? 0 : 1));
        }
        JsonObject nick = g.getAsJsonObject("nickNames");
        JsonObject out = obj("groupId", str(g, "groupId"), "groupName", str(g, "groupName"),
                "groupAvatar", abs(str(g, "groupAvatar")), "defaultAvatar", str(g, "groupAvatar").startsWith("img/") ? "1" : "0",
                "groupDescription", str(g, "groupDescription"), "delFlag", "0", "groupBulletin", str(g, "groupBulletin"),
                "nickName", nick == null ? "" : str(nick, viewer), "groupOrCode", qrContent(g, viewer),
                "groupMemNum", String.valueOf(users.size()), "isMaster", viewer.equals(str(g, "masterId")) ? "0" : "1",
                "masterId", str(g, "masterId"), "masterName", str(mUsers.get(str(g, "masterId")), "userName"));
        out.add("userQuery", users);
        return out;
    }

    private Object groupList(Req r, JsonObject me) {
        String uid = str(me, "userId");
        String isMaster = r.q("isMaster");
        boolean listSearch = !r.query.containsKey("groupName") && !isMaster.isEmpty() && !isMaster.matches("[0-9]");
        String name = listSearch ? isMaster : r.q("groupName");
        JsonArray data = new JsonArray();
        int created = 0;
        int joined = 0;
        for (JsonObject g : mGroups.values()) {
            if (g.has("dissolved") || !isMember(g, uid)) {
                continue;
            }
            boolean mine = str(g, "masterId").equals(uid);
            created += mine ? 1 : 0;
            joined += mine ? 0 : 1;
            boolean kind = listSearch || !("0".equals(isMaster) || "1".equals(isMaster)) || mine == "0".equals(isMaster);
            if (kind && str(g, "groupName").contains(name)) {
                data.add(groupVo(g, uid));
            }
        }
        if (listSearch) {
            return data;
        }
        JsonObject out = obj("createNum", created, "joinNum", joined);
        out.add("groupData", data);
        return out;
    }

    private Object orCode(Req r, JsonObject me) {
        JsonObject g = group(r.q("groupId"));
        return obj("groupId", str(g, "groupId"), "path", abs("qr/" + str(g, "groupId") + ".png?inviter=" + str(me, "userId")),
                "content", qrContent(g, str(me, "userId")));
    }

    /** User ids of a GroupAddMemberParams body: its userQuery plus everyone under its orgIds. */
    private List<String> chosenUsers(Req r) {
        Set<String> out = new LinkedHashSet<>();
        JsonElement q = r.json().get("userQuery");
        if (q != null && q.isJsonArray()) {
            for (JsonElement e : q.getAsJsonArray()) {
                String id = str(e.getAsJsonObject(), "userId");
                if (mUsers.containsKey(id)) {
                    out.add(id);
                }
            }
        }
        JsonElement orgIds = r.json().get("orgIds");
        if (orgIds != null && orgIds.isJsonArray()) {
            Set<String> scope = new LinkedHashSet<>();
            for (JsonElement e : orgIds.getAsJsonArray()) {
                scope.addAll(subtree(e.getAsString()));
            }
            for (JsonObject rec : records(scope, "")) {
                out.add(str(rec, "userId"));
            }
        }
        return new ArrayList<>(out);
    }

    private Object createGroup(Req r, JsonObject me) {
        String uid = str(me, "userId");
        List<String> members = chosenUsers(r);
        members.remove(uid);
        members.add(0, uid);
        if (members.size() < 2) {
            throw fail("请至少选择一位群成员");
        }
        String id = "g" + String.format(Locale.ROOT, "%02d", mGroups.size() + 1) + token().substring(0, 6);
        List<String> names = new ArrayList<>();
        for (String m : members.subList(0, Math.min(3, members.size()))) {
            names.add(str(mUsers.get(m), "userName"));
        }
        String name = r.s("groupName").isEmpty() ? String.join("、", names) : r.s("groupName");
        JsonObject g = obj("groupId", id, "groupName", name, "groupDescription", "", "groupBulletin", "",
                "groupAvatar", "img/5D6D7E/" + id + ".png", "masterId", uid);
        g.add("members", GSON.toJsonTree(members));
        mGroups.put(id, g);
        notifyGroup(g, uid, "Create", members, str(me, "userName") + "创建了群组");
        return new com.google.gson.JsonPrimitive(id);
    }

    private Object joinGroup(Req r, JsonObject me) {
        JsonObject g = member(group(r.s("groupId")), str(me, "userId"));
        List<String> added = addMembers(g, chosenUsers(r));
        if (added.isEmpty()) {
            throw fail("所选人员已在群中");
        }
        notifyGroup(g, str(me, "userId"), "Add", added, str(me, "userName") + "邀请" + names(added) + "加入了群组");
        return new JsonObject();
    }

    private Object joinByQr(Req r, JsonObject me) {
        String content = r.q("content");
        String[] head = content.split(":");
        String[] ids = head[0].split(",");
        if (head.length < 2 || !"joinGroup".equals(head[1]) || ids.length < 2) {
            throw fail("无效的群二维码");
        }
        JsonObject g = group(ids[0]);
        if (!isMember(g, ids[1])) {
            throw fail("二维码已失效");
        }
        String uid = str(me, "userId");
        if (isMember(g, uid)) {
            throw fail("你已在该群中");
        }
        addMembers(g, Collections.singletonList(uid));
        notifyGroup(g, uid, "Add", Collections.singletonList(uid), str(me, "userName") + "通过扫描二维码加入了群组");
        return new JsonObject();
    }

    private List<String> addMembers(JsonObject g, List<String> users) {
        List<String> added = new ArrayList<>();
        for (String id : users) {
            if (!isMember(g, id)) {
                g.getAsJsonArray("members").add(id);
                added.add(id);
            }
        }
        return added;
    }

    private void removeMembers(JsonObject g, List<String> users) {
        JsonArray kept = new JsonArray();
        for (String id : ids(g.getAsJsonArray("members"))) {
            if (!users.contains(id)) {
                kept.add(id);
            }
        }
        g.add("members", kept);
    }

    private Object kick(Req r, JsonObject me) {
        JsonObject g = master(group(r.q("groupId")), str(me, "userId"));
        List<String> out = new ArrayList<>();
        for (String id : split(r.q("userIds"))) {
            if (isMember(g, id) && !id.equals(str(me, "userId"))) {
                out.add(id);
            }
        }
        if (out.isEmpty()) {
            throw fail("请选择要移除的群成员");
        }
        notifyGroup(g, str(me, "userId"), "Kicked", out, str(me, "userName") + "将" + names(out) + "移出了群组");
        removeMembers(g, out);
        return new JsonObject();
    }

    private Object quit(Req r, JsonObject me) {
        String uid = str(me, "userId");
        JsonObject g = member(group(r.q("groupId")), uid);
        notifyGroup(g, uid, "Quit", Collections.singletonList(uid), str(me, "userName") + "退出了群组");
        removeMembers(g, Collections.singletonList(uid));
        List<String> rest = ids(g.getAsJsonArray("members"));
        if (rest.isEmpty()) {
            g.addProperty("dissolved", true);
        } else if (uid.equals(str(g, "masterId"))) {
            g.addProperty("masterId", rest.get(0));
        }
        return new JsonObject();
    }

    private Object dissolve(Req r, JsonObject me) {
        JsonObject g = master(group(r.q("groupId")), str(me, "userId"));
        notifyGroup(g, str(me, "userId"), "Dismiss", ids(g.getAsJsonArray("members")), str(me, "userName") + "解散了群组");
        g.addProperty("dissolved", true);
        return new JsonObject();
    }

    private Object updateGroup(Req r, JsonObject me) {
        String uid = str(me, "userId");
        JsonObject g = member(group(r.s("groupId")), uid);
        String name = r.s("groupName");
        if (r.json().has("nickName")) {
            if (!g.has("nickNames")) {
                g.add("nickNames", new JsonObject());
            }
            g.getAsJsonObject("nickNames").addProperty(uid, r.s("nickName"));
        }
        if (r.json().has("groupDescription")) {
            g.addProperty("groupDescription", r.s("groupDescription"));
        }
        if (!name.isEmpty() && !name.equals(str(g, "groupName"))) {
            g.addProperty("groupName", name);
            notifyGroup(g, uid, "Rename", Collections.<String>emptyList(), str(me, "userName") + "修改群名称为\"" + name + "\"");
        }
        return new JsonObject();
    }

    private Object saveBulletin(Req r, JsonObject me) {
        JsonObject g = master(group(r.s("groupId")), str(me, "userId"));
        g.addProperty("groupBulletin", r.s("bulletin", "groupBulletin", "content"));
        // the group's members get the bulletin card (BulletinMessage) from the saving owner
        ImBridge.deliver(str(me, "userId"), "GROUP", str(g, "groupId"), "CSCEC:Bulletin", obj("content", str(g, "groupBulletin")).toString());
        return new JsonObject();
    }

    private Object transfer(Req r, JsonObject me) {
        JsonObject g = master(group(r.q("groupId")), str(me, "userId"));
        String target = r.q("targetUserId");
        if (!isMember(g, target) || target.equals(str(me, "userId"))) {
            throw fail("新群主须是群成员");
        }
        g.addProperty("masterId", target);
        return new JsonObject();
    }

    private Object members(Req r) {
        JsonObject g = group(r.q("groupId"));
        JsonObject nick = g.getAsJsonObject("nickNames");
        JsonArray out = new JsonArray();
        for (String id : ids(g.getAsJsonArray("members"))) {
            JsonObject u = mUsers.get(id);
            out.add(obj("groupId", str(g, "groupId"), "userId", id, "userName", str(u, "userName"), "avatar", avatarOf(u),
                    "nickName", nick == null ? "" : str(nick, id), "isMaster", id.equals(str(g, "masterId")) ? "0" : "1"));
        }
        return out;
    }

    private Object groupAvatar(Req r, JsonObject me) {
        JsonObject g = member(group(r.q("groupId")), str(me, "userId"));
        Part part = r.parts().isEmpty() ? null : r.parts().get(0);
        if (part == null) {
            part = new Part();
            part.name = "file";
            part.fileName = str(g, "groupId") + ".png";
            part.contentType = r.contentType;
            part.data = r.body;
        }
        if (part.data.length == 0) {
            throw fail("请选择图片");
        }
        g.addProperty("groupAvatar", storeFile(part).get("url").getAsString());
        return obj("groupId", str(g, "groupId"), "groupAvatar", abs(str(g, "groupAvatar")));
    }

    private void notifyGroup(JsonObject g, String operator, String operation, List<String> targets, String message) {
        List<String> names = new ArrayList<>();
        for (String id : targets) {
            names.add(str(mUsers.get(id), "userName"));
        }
        JsonObject data = obj("operatorNickname", str(mUsers.get(operator), "userName"), "targetGroupName", str(g, "groupName"),
                "timestamp", System.currentTimeMillis());
        data.add("targetUserIds", GSON.toJsonTree(targets));
        data.add("targetUserDisplayNames", GSON.toJsonTree(names));
        JsonObject content = obj("operatorUserId", operator, "operation", operation, "data", data.toString(),
                "message", message, "extra", "");
        ImBridge.deliver(operator, "GROUP", str(g, "groupId"), "RC:GrpNtf", content.toString());
    }

    private String names(List<String> ids) {
        List<String> out = new ArrayList<>();
        for (String id : ids) {
            out.add(str(mUsers.get(id), "userName"));
        }
        return String.join("、", out);
    }

    // ---------------------------------------------------------------- avatar, files, task card

    private Object defaultState(JsonObject me) {
        boolean isDefault = str(me, "avatar").isEmpty() || str(me, "avatar").startsWith("img/");
        return obj("isDefault", isDefault, "needRestore", !isDefault);
    }

    private Object restoreAvatar(Req r, JsonObject me) {
        String color = r.q("color").replace("#", "");
        if (!color.matches("[0-9A-Fa-f]{6}")) {
            throw fail("颜色格式错误");
        }
        me.addProperty("avatar", "img/" + color.toUpperCase(Locale.ROOT) + "/" + str(me, "userId") + ".png");
        return new JsonObject();
    }

    private Object updateUserPic(Req r, JsonObject me) {
        Part part = r.part("userPic");
        if (part == null || part.data.length == 0) {
            throw fail("请选择图片");
        }
        me.addProperty("avatar", storeFile(part).get("url").getAsString());
        return new JsonObject();
    }

    private Object upload(Req r, String name) {
        Part part = r.part(name);
        if (part == null || part.data.length == 0) {
            throw fail("请选择文件");
        }
        JsonObject f = storeFile(part);
        f.addProperty("url", abs(f.get("url").getAsString()));
        return f;
    }

    /** Keeps an uploaded file; its url (relative to the base) serves it back. */
    private JsonObject storeFile(Part part) {
        String id = "f" + (mNextId++) + token().substring(0, 8);
        String name = part.fileName == null || part.fileName.isEmpty() ? id : part.fileName.replaceAll("[/\\\\]", "_");
        String type = part.contentType == null ? "application/octet-stream" : part.contentType;
        mFiles.put(id, new Object[]{name, type, part.data});
        try {
            return obj("id", id, "name", name, "size", part.data.length, "url", "files/" + id + "/" + URLEncoder.encode(name, "UTF-8").replace("+", "%20"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object file(String p) {
        String[] parts = p.split("/");
        Object[] f = parts.length > 1 ? mFiles.get(parts[1]) : null;
        if (f == null) {
            throw new Fail(404, 404, "文件不存在");
        }
        return new byte[][]{((String) f[1]).getBytes(StandardCharsets.UTF_8), (byte[]) f[2]};
    }

    private Object taskCard(Req r, JsonObject me) {
        String toUser = r.s("toUserId");
        String toGroup = r.s("toGroupId");
        if (toUser.isEmpty() && toGroup.isEmpty()) {
            throw fail("接收人不能为空");
        }
        JsonObject content = new JsonObject();
        for (Map.Entry<String, JsonElement> e : r.json().entrySet()) {
            if ("taskPic".equals(e.getKey()) && e.getValue().isJsonArray()) {
                content.add("taskPic", e.getValue());
            } else if (!"toGroupId".equals(e.getKey()) && e.getValue().isJsonPrimitive() && !e.getValue().getAsString().isEmpty()) {
                content.addProperty(e.getKey(), e.getValue().getAsString());
            }
        }
        String from = r.s("fromUserId").isEmpty() ? str(me, "userId") : r.s("fromUserId");
        content.addProperty("fromUserId", from);
        if (!content.has("taskId")) {
            content.addProperty("taskId", "t" + (mNextId++));
        }
        record("taskCard", r, me);
        mTaskCards.put(str(content, "taskId"), new Object[]{from, toUser.isEmpty() ? "GROUP" : "PRIVATE", toUser.isEmpty() ? toGroup : toUser, content});
        if (!toUser.isEmpty()) {
            user(toUser);
            mTaskCounts.merge(toUser, 1, Integer::sum);
            ImBridge.deliver(from, "PRIVATE", toUser, "CSCEC:TaskMsg", content.toString());
        } else {
            JsonObject g = group(toGroup);
            for (String id : ids(g.getAsJsonArray("members"))) {
                // the sender's own card is no task of his
                if (!id.equals(from)) {
                    mTaskCounts.merge(id, 1, Integer::sum);
                }
            }
            ImBridge.deliver(from, "GROUP", toGroup, "CSCEC:TaskMsg", content.toString());
        }
        return new JsonObject();
    }

    private Object taskSave(Req r, JsonObject me) {
        if (r.json().entrySet().isEmpty()) {
            throw fail("提交内容不能为空");
        }
        if (r.path.contains("/notice/save")) {
            if (r.s("id").isEmpty()) {
                throw fail("缺少任务id");
            }
        }
        record(r.path, r, me);
        // a returned quality issue: its card is sent again with the new state (6 after the audit, 7 after the verification)
        Object[] card = mTaskCards.get(r.s("id"));
        String state = r.path.endsWith("/saveQualityVerify") && "1".equals(r.s("isAgreeAudit")) ? "6"
                : r.path.endsWith("/saveQualityAudit") && "0".equals(r.s("isAgree")) ? "7" : null;
        if (card != null && state != null) {
            JsonObject content = ((JsonObject) card[3]).deepCopy();
            content.addProperty("issueStatus", state);
            ImBridge.deliver((String) card[0], (String) card[1], (String) card[2], "CSCEC:TaskMsg", content.toString());
        }
        return new JsonObject();
    }

    private JsonObject record(String kind, Req r, JsonObject me) {
        JsonObject rec = obj("id", "r" + (mNextId++), "kind", kind, "userId", str(me, "userId"), "time", now());
        rec.add("body", r.json().deepCopy());
        mRecords.add(rec);
        return rec;
    }

    private Object feedback(Req r, JsonObject me) {
        Part detail = r.part("questionDetail");
        if (detail == null || detail.text().trim().isEmpty()) {
            throw fail("请填写问题描述");
        }
        JsonObject rec = obj("id", "q" + (mNextId++), "kind", "question", "userId", str(me, "userId"), "time", now());
        JsonArray files = new JsonArray();
        for (Part p : r.parts()) {
            if (p.fileName != null) {
                files.add(abs(storeFile(p).get("url").getAsString()));
            } else {
                rec.addProperty(p.name, p.text());
            }
        }
        rec.add("files", files);
        mRecords.add(rec);
        return new com.google.gson.JsonPrimitive(str(rec, "id"));
    }

    private Object points(Req r, JsonObject me) {
        JsonElement vos = r.json().get("vos");
        if (vos == null || !vos.isJsonArray()) {
            throw fail("vos不能为空");
        }
        for (JsonElement e : vos.getAsJsonArray()) {
            JsonObject rec = obj("id", "pt" + (mNextId++), "kind", r.path, "userId", str(me, "userId"), "time", now());
            rec.add("body", e.deepCopy());
            mRecords.add(rec);
        }
        return com.google.gson.JsonNull.INSTANCE;
    }

    // ---------------------------------------------------------------- collections

    private Object listCollects(Req r, JsonObject me) {
        List<JsonObject> all = new ArrayList<>(mCollects.getOrDefault(str(me, "userId"), Collections.<JsonObject>emptyList()));
        Collections.reverse(all);
        int current = r.qInt("current", 1);
        int size = r.qInt("size", 15);
        JsonObject out = obj("total", all.size(), "size", size, "current", current, "pages", size <= 0 ? 0 : (all.size() + size - 1) / size);
        out.add("records", GSON.toJsonTree(page(all, current, size)));
        return out;
    }

    private Object addCollect(Req r, JsonObject me) {
        JsonObject c = r.json().deepCopy();
        if (str(c, "content").isEmpty()) {
            throw fail("收藏内容不能为空");
        }
        c.addProperty("assembleId", "c" + (mNextId++));
        c.addProperty("collectDate", System.currentTimeMillis());
        c.addProperty("collected", true);
        if (str(c, "fromUserName").isEmpty()) {
            c.addProperty("fromUserName", str(me, "userName"));
        }
        mCollects.computeIfAbsent(str(me, "userId"), k -> new ArrayList<>()).add(c);
        return new JsonObject();
    }

    private Object deleteCollects(Req r, JsonObject me) {
        List<String> ids = split(r.q("ids"));
        List<JsonObject> mine = mCollects.getOrDefault(str(me, "userId"), new ArrayList<JsonObject>());
        if (ids.isEmpty() || !mine.removeIf(c -> ids.contains(str(c, "assembleId")))) {
            throw fail("收藏不存在");
        }
        return new JsonObject();
    }

    // ---------------------------------------------------------------- workspace

    private static String key(JsonObject me, String postId) {
        return str(me, "userId") + "|" + postId;
    }

    private List<String> chosen(Map<String, List<String>> store, JsonObject me, String postId) {
        List<String> saved = store.get(key(me, postId));
        if (saved != null) {
            return saved;
        }
        return store == mOften ? ids(mData.getAsJsonArray("defaultOften")) : Collections.<String>emptyList();
    }

    private List<String> recent(JsonObject me, String postId) {
        return mRecent.getOrDefault(key(me, postId), Collections.<String>emptyList());
    }

    private JsonObject workApp(String appId, List<String> added, Req r, JsonObject me) {
        JsonObject a = mApps.get(appId);
        String module = "";
        for (JsonElement m : mData.getAsJsonArray("modules")) {
            for (JsonElement s : m.getAsJsonObject().getAsJsonArray("subs")) {
                if (ids(s.getAsJsonObject().getAsJsonArray("apps")).contains(appId)) {
                    module = str(m.getAsJsonObject(), "id");
                }
            }
        }
        return obj("id", appId, "applicationId", appId, "applicationName", str(a, "applicationName"),
                "applicationInlet", abs(str(a, "applicationInlet")), "applicationPic", abs(str(a, "applicationPic")),
                "isOrigin", str(a, "isOrigin"), "isAppend", added.contains(appId) ? 1 : 0, "moduleId", module,
                "postId", r.q("postId"), "userId", str(me, "userId"), "osType", r.q("osType"), "tempMessageCount", 0);
    }

    private JsonArray appList(List<String> appIds, List<String> added, Req r, JsonObject me) {
        JsonArray out = new JsonArray();
        for (String id : appIds) {
            if (mApps.containsKey(id)) {
                out.add(workApp(id, added, r, me));
            }
        }
        return out;
    }

    private Object saveChoice(Map<String, List<String>> store, Req r, JsonObject me, String field) {
        JsonElement list = r.json().get(field);
        if (list == null || !list.isJsonArray()) {
            throw fail(field + "不能为空");
        }
        List<String> ids = new ArrayList<>();
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject();
            String id = str(a, "applicationId").isEmpty() ? str(a, "id") : str(a, "applicationId");
            if (!mApps.containsKey(id)) {
                throw fail("应用不存在: " + id);
            }
            if (!ids.contains(id)) {
                ids.add(id);
            }
        }
        store.put(key(me, r.s("postId")), ids);
        return new JsonObject();
    }

    private Object saveFrequency(Req r, JsonObject me) {
        String id = r.s("applicationId", "id");
        if (!mApps.containsKey(id)) {
            throw fail("应用不存在");
        }
        List<String> list = new ArrayList<>(recent(me, r.s("postId")));
        list.remove(id);
        list.add(0, id);
        mRecent.put(key(me, r.s("postId")), new ArrayList<>(list.subList(0, Math.min(8, list.size()))));
        return new JsonObject();
    }

    private Object modules() {
        JsonArray out = new JsonArray();
        for (JsonElement m : mData.getAsJsonArray("modules")) {
            out.add(obj("id", str(m.getAsJsonObject(), "id"), "moduleName", str(m.getAsJsonObject(), "moduleName"), "selected", false));
        }
        return out;
    }

    private Object allAppListNew(Req r, JsonObject me) {
        List<String> often = chosen(mOften, me, r.q("postId"));
        JsonArray firsts = new JsonArray();
        for (JsonElement m : mData.getAsJsonArray("modules")) {
            JsonArray secs = new JsonArray();
            for (JsonElement s : m.getAsJsonObject().getAsJsonArray("subs")) {
                JsonObject sec = obj("secModuleId", str(s.getAsJsonObject(), "id"), "secModuleName", str(s.getAsJsonObject(), "name"));
                sec.add("appList", appList(ids(s.getAsJsonObject().getAsJsonArray("apps")), often, r, me));
                secs.add(sec);
            }
            JsonObject first = obj("firModuleId", str(m.getAsJsonObject(), "id"), "firModuleName", str(m.getAsJsonObject(), "moduleName"));
            first.add("secModuleList", secs);
            firsts.add(first);
        }
        JsonObject out = new JsonObject();
        out.add("topList", appList(often, often, r, me));
        out.add("moduleList", firsts);
        return out;
    }

    /** Apps grouped by second-level module, within a first-level module, matching a name. */
    private JsonObject groupApps(Req r, JsonObject me, Map<String, List<String>> store) {
        List<String> added = chosen(store, me, r.q("postId"));
        String name = r.q("applicationName");
        String moduleId = r.q("moduleId");
        JsonArray groups = new JsonArray();
        JsonArray flat = new JsonArray();
        String title = "";
        for (JsonElement m : mData.getAsJsonArray("modules")) {
            if (!moduleId.isEmpty() && !moduleId.equals(str(m.getAsJsonObject(), "id"))) {
                continue;
            }
            title = moduleId.isEmpty() ? "" : str(m.getAsJsonObject(), "moduleName");
            for (JsonElement s : m.getAsJsonObject().getAsJsonArray("subs")) {
                List<String> hits = new ArrayList<>();
                for (String id : ids(s.getAsJsonObject().getAsJsonArray("apps"))) {
                    if (str(mApps.get(id), "applicationName").contains(name)) {
                        hits.add(id);
                    }
                }
                if (!hits.isEmpty()) {
                    JsonArray apps = appList(hits, added, r, me);
                    JsonObject g = obj("title", str(s.getAsJsonObject(), "name"));
                    g.add("list", apps);
                    groups.add(g);
                    flat.addAll(apps);
                }
            }
        }
        JsonObject out = obj("title", title);
        out.add("module", groups);
        out.add("list", flat);
        return out;
    }

    private Object combination(Req r, JsonObject me, Map<String, List<String>> store, String listName) {
        List<String> chosen = chosen(store, me, r.q("postId"));
        JsonObject out = new JsonObject();
        out.add("appList", groupApps(r, me, store));
        out.add(listName, appList(chosen, chosen, r, me));
        out.add("wmoduleModelList", (JsonElement) modules());
        return out;
    }

    private Object banners() {
        JsonArray out = new JsonArray();
        for (JsonElement e : mData.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            b.addProperty("imageUrl", abs(str(b, "imageUrl")));
            b.addProperty("toUrl", abs(str(b, "toUrl")));
            out.add(b);
        }
        return out;
    }

    // ---------------------------------------------------------------- pages and pictures served

    private Object page(String p) {
        // A page's attachments: the files of stub/backend/files, for the pages' download links.
        if (p.startsWith("h5/files/")) {
            try (InputStream in = BackendServer.class.getResourceAsStream("/stub/backend/files/" + p.substring(9))) {
                if (in == null) {
                    throw new Fail(404, 404, "文件不存在");
                }
                return new byte[][]{"application/octet-stream".getBytes(StandardCharsets.UTF_8), Http.readAll(in)};
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        String title = null;
        for (JsonObject a : mApps.values()) {
            title = p.equals(str(a, "applicationInlet")) ? str(a, "applicationName") : title;
        }
        for (JsonElement b : mData.getAsJsonArray("banners")) {
            title = p.equals(str(b.getAsJsonObject(), "toUrl")) ? str(b.getAsJsonObject(), "title") : title;
        }
        for (JsonElement t : mData.getAsJsonObject("tabs").getAsJsonArray("tabs")) {
            title = p.equals(str(t.getAsJsonObject(), "tabUrl")) ? str(t.getAsJsonObject(), "tabName") : title;
        }
        title = p.equals(str(mData, "aiToUrl")) ? "AI" : title;
        if (title == null) {
            throw new Fail(404, 404, "页面不存在");
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1></body></html>";
        return new byte[][]{"text/html;charset=UTF-8".getBytes(StandardCharsets.UTF_8), html.getBytes(StandardCharsets.UTF_8)};
    }

    private Object download(String p) {
        JsonObject v = mData.getAsJsonObject("appVersion");
        java.util.regex.Matcher patch = java.util.regex.Pattern.compile("download/patch-(.+?)-(.+)\\.patch").matcher(p);
        if (patch.matches()) {
            return new byte[][]{"application/octet-stream".getBytes(StandardCharsets.UTF_8), bsdiff(pkg(patch.group(1)), pkg(patch.group(2)))};
        }
        if (!p.equals(str(v, "file"))) {
            throw new Fail(404, 404, "文件不存在");
        }
        byte[] data = pkg(str(v, "versionName"));
        return new byte[][]{"application/vnd.android.package-archive".getBytes(StandardCharsets.UTF_8), data};
    }

    /** img/RRGGBB/name.png: a plain square of that colour (default avatars, icons, banners). */
    private Object image(String p) {
        String[] parts = p.split("/");
        if (parts.length != 3 || !parts[1].matches("[0-9A-Fa-f]{6}") || !parts[2].endsWith(".png")) {
            throw new Fail(404, 404, "图片不存在");
        }
        Color c = new Color(Integer.parseInt(parts[1], 16));
        return png(96, (x, y) -> c);
    }

    /** qr/GROUPID.png: a picture of the group's code (a pattern from the QR content). */
    private Object qrImage(String p) {
        String id = p.substring(3).replace(".png", "");
        JsonObject g = group(id);
        int hash = qrContent(g, "").hashCode();
        return png(21 * 8, (x, y) -> {
            int mx = x / 8;
            int my = y / 8;
            boolean finder = (mx < 7 || mx > 13) && my < 7 || mx < 7 && my > 13;
            boolean dark = finder ? (Math.max(Math.abs(mx % 14 - 3), Math.abs(my % 14 - 3)) != 2)
                    : ((hash >>> ((mx * 7 + my * 3) % 31)) & 1) == 1;
            return dark ? Color.BLACK : Color.WHITE;
        });
    }

    private interface Pixels {
        Color at(int x, int y);
    }

    private static Object png(int size, Pixels pixels) {
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                img.setRGB(x, y, pixels.at(x, y).getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new byte[][]{"image/png".getBytes(StandardCharsets.UTF_8), out.toByteArray()};
    }

    // ---------------------------------------------------------------- old system (old/...)

    private Object old(Req r, String p) {
        switch (p) {
            case "oauth/token":
                return javaToken(r);
            case "netLogin":
                return netLogin(r);
            default:
                break;
        }
        String uid = oldUser(r);
        JsonObject u = mUsers.get(uid);
        switch (p) {
            case "getSignImage": {
                JsonObject target = null;
                for (JsonObject x : mUsers.values()) {
                    target = str(x, "userCode").equals(r.q("userCode")) ? x : target;
                }
                if (target == null) {
                    return new Raw(obj("success", false, "msg", "用户不存在"));
                }
                int color = str(target, "userId").hashCode() & 0x3F3F3F;
                byte[] png = ((byte[][]) png(64, (x, y) -> y > 28 && y < 36 && x > 8 && x < 56 ? new Color(color) : Color.WHITE))[1];
                JsonObject out = obj("success", true, "msg", "");
                out.add("data", obj("userCode", str(target, "userCode"), "base64", Base64.getEncoder().encodeToString(png)));
                return new Raw(out);
            }
            case "ermLogin": {
                String code = r.s("code");
                if (code.isEmpty()) {
                    return new Raw(obj("success", false, "msg", "授权码为空"));
                }
                JsonObject rec = obj("id", "erm" + (mNextId++), "kind", "ermLogin", "userId", uid, "code", code, "time", now());
                mRecords.add(rec);
                return new Raw(obj("success", true, "msg", "授权登录成功"));
            }
            case "messageCount": {
                JsonObject out = obj("success", true, "msg", "");
                out.add("data", obj("count", mTaskCounts.getOrDefault(str(u, "userId"), 0)));
                return new Raw(out);
            }
            default:
                throw new Fail(404, 404, "接口不存在: old/" + p);
        }
    }

    /** The old system accepts its own (java) token or the app's access token. */
    private String oldUser(Req r) {
        String h = r.authorization == null ? "" : r.authorization.replaceFirst("(?i)^Bearer ", "").trim();
        JsonObject jt = mJavaTokens.get(h);
        if (jt != null && jt.get("expires").getAsLong() > System.currentTimeMillis()) {
            return str(jt, "userId");
        }
        JsonObject s = session(r.authorization);
        if (s == null) {
            throw new Fail(401, 401, "token expired");
        }
        return str(s, "userId");
    }

    /** grant_type refresh_token (refresh_token) or iam_token (token: the app's access token). */
    private Object javaToken(Req r) {
        String grant = r.s("grant_type");
        String uid;
        if ("refresh_token".equals(grant)) {
            uid = mJavaRefresh.remove(r.s("refresh_token"));
        } else {
            JsonObject s = session(r.s("token"));
            uid = s == null ? null : str(s, "userId");
        }
        if (uid == null) {
            throw new Fail(401, 401, "invalid_grant");
        }
        String access = token();
        String refresh = token();
        long seconds = 12 * 3600;
        mJavaTokens.put(access, obj("userId", uid, "expires", System.currentTimeMillis() + seconds * 1000));
        mJavaRefresh.put(refresh, uid);
        return new Raw(obj("access_token", access, "refresh_token", refresh, "expires_in", seconds, "token_type", "bearer"));
    }

    private Object netLogin(Req r) {
        JsonObject s = session(r.s("token"));
        if (s == null) {
            return new Raw(obj("success", false, "msg", "token expired"));
        }
        JsonObject u = mUsers.get(str(s, "userId"));
        JsonObject main = mainPost(u);
        JsonObject dept = mOrgs.get(str(main, "deptId"));
        JsonObject company = company(dept);
        JsonObject out = obj("success", true, "msg", "");
        out.add("data", obj("userID", str(u, "userId"), "username", str(u, "userName"), "userCode", str(u, "userCode"),
                "userCodeNew", str(u, "userCodeNew"), "ticketID", token(), "logintime", now(), "usertype", "0",
                "proOrDepID", str(dept, "struId"), "proOrDeptName", str(dept, "struName"), "companyid", str(company, "struId"),
                "companyname", str(company, "struName"), "postID", str(main, "postId"), "postName", str(main, "postName"),
                "weakPwd", "1"));
        return new Raw(out);
    }

    // ---------------------------------------------------------------- helpers

    private static String abs(String path) {
        if (path == null || path.isEmpty() || path.contains("://") || path.startsWith("native")) {
            return path == null ? "" : path;
        }
        return sBase + path;
    }

    static String str(JsonObject o, String key) {
        if (o == null) {
            return "";
        }
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static List<String> ids(JsonArray a) {
        List<String> out = new ArrayList<>();
        if (a != null) {
            for (JsonElement e : a) {
                out.add(e.getAsString());
            }
        }
        return out;
    }

    private static List<String> split(String s) {
        List<String> out = new ArrayList<>();
        for (String x : s.split(",")) {
            if (!x.trim().isEmpty()) {
                out.add(x.trim());
            }
        }
        return out;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    private static String token() {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format(Locale.ROOT, "%02x", x));
        }
        return sb.toString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private static Http.Fail fail(String msg) {
        return Http.fail(msg);
    }
}
