/*
 * Registers the seven activity routes of the "module_login" group into the supplied map. Three
 * routes declare extras, and every extra key here uses code 8. The other four pass null, so they
 * declare no typed keys.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zalvavo.module_login.InitServiceActivity;
import com.zalvavo.module_login.LoginActivity;
import com.zalvavo.module_login.code.CodeCheckActivity;
import com.zalvavo.module_login.forget.ForgetPwdActivity;
import com.zalvavo.module_login.forget.ForgetPwdVerifyPhoneActivity;
import com.zalvavo.module_login.pwd.ChangePwdActivity;
import com.zalvavo.module_login.welcome.WelcomeGuideActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$module_login implements IRouteGroup {
  /**
   * Each put overwrites an existing entry with the same exact-case path, so a repeated load leaves
   * one entry per path.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/module_login/ChangePwdActivity", RouteMeta.build(RouteType.ACTIVITY, ChangePwdActivity.class, "/module_login/changepwdactivity", "module_login", null, -1, Integer.MIN_VALUE));
    // These keys use the prefix param_, while the ForgetPwd routes use params_. A caller must
    // match each prefix exactly, since a key with the other prefix is not declared on this route.
    atlas.put("/module_login/CodeCheckActivity", RouteMeta.build(RouteType.ACTIVITY, CodeCheckActivity.class, "/module_login/codecheckactivity", "module_login", new HashMap<String, Integer>() {{put("param_code_phone", 8); put("param_code_type", 8); }}, -1, Integer.MIN_VALUE));
    // params_user_code is declared here and on ForgetPwdVerifyPhoneActivity with the same code, 8,
    // so both routes take that key with one type. params_phone differs from param_code_phone in
    // CodeCheckActivity by prefix and by name.
    atlas.put("/module_login/ForgetPwdActivity", RouteMeta.build(RouteType.ACTIVITY, ForgetPwdActivity.class, "/module_login/forgetpwdactivity", "module_login", new HashMap<String, Integer>() {{put("params_phone", 8); put("params_user_code", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_login/ForgetPwdVerifyPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, ForgetPwdVerifyPhoneActivity.class, "/module_login/forgetpwdverifyphoneactivity", "module_login", new HashMap<String, Integer>() {{put("params_user_code", 8); }}, -1, Integer.MIN_VALUE));
    // The last three routes pass null extras, so no keys or type codes are declared for them.
    atlas.put("/module_login/InitServiceActivity", RouteMeta.build(RouteType.ACTIVITY, InitServiceActivity.class, "/module_login/initserviceactivity", "module_login", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_login/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/module_login/loginactivity", "module_login", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_login/WelcomeGuideActivity", RouteMeta.build(RouteType.ACTIVITY, WelcomeGuideActivity.class, "/module_login/welcomeguideactivity", "module_login", null, -1, Integer.MIN_VALUE));
  }
}
