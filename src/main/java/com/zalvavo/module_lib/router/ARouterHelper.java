/*
 * Wraps ARouter so modules can start activities by route path string. init is meant to run before
 * the other calls, because ARouter needs initialising first. Each start method builds a Postcard
 * for the path, attaches any extras, then calls navigation. The map-based variants copy only
 * String, Integer and Boolean values.
 */
package com.zalvavo.module_lib.router;

import android.app.Activity;
import android.app.Application;
import android.os.Parcelable;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvavo.module_lib.R;

import java.util.Map;

/**
 * 功能：路由辅助工具类
 **/
public class ARouterHelper {

    public static void init(Application application, boolean isLogDebug){
        // Logging and debug mode are switched on before init so that they cover initialisation
        // too.
        if(isLogDebug){
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(application);
    }
    /**
     * Fills the ARouter-autowired fields of thiz from the extras it was started with.
     */
    public static void inject(Object thiz){
        ARouter.getInstance().inject(thiz);
    }
    public static void startActivity(String path){
        ARouter.getInstance().build(path).navigation();
    }
    public static void startActivityWithAnimation(String path, Activity activity){
        // Passing the activity lets the fade-in and fade-out transition resources apply to this
        // launch.
        ARouter.getInstance().build(path).withTransition(R.anim.fade_in_lib, R.anim.fade_out_lib).navigation(activity);
    }
    public static void startActivity(String path,String key,String value){
        ARouter.getInstance().build(path).withString(key,value).navigation();
    }

    public static void startActivity(String path,String key,long value){
        ARouter.getInstance().build(path).withLong(key,value).navigation();
    }

    public static void startActivity(String path,String key,int value){
        ARouter.getInstance().build(path).withInt(key,value).navigation();
    }

    public static void startActivity(String path,String key,Parcelable parcelable){
        ARouter.getInstance().build(path).withParcelable(key,parcelable).navigation();
    }

    public static void startActivity(String path, Map<String, Object> params){
        Postcard postcard = ARouter.getInstance().build(path);
        // Values of any other type, including Long, Double or null, are skipped silently; for
        // example {id=5L, name="a"} sends only name.
        for (String key:params.keySet()){
            Object value = params.get(key);
            if (value instanceof String){
                postcard.withString(key, (String) value);
            } else if (value instanceof Integer){
                postcard.withInt(key, (Integer) value);
            }else if (value instanceof Boolean){
                postcard.withBoolean(key, (Boolean) value);
            }
        }
        postcard.navigation();
    }

    /**
     * Copies extras the same way as the map variant of startActivity, but launches for a result.
     */
    public static void startActivityForResult(String path, Map<String, Object> params, Activity context, int requestCode){
        Postcard postcard = ARouter.getInstance().build(path);
        for (String key:params.keySet()){
            Object value = params.get(key);
            if (value instanceof String){
                postcard.withString(key, (String) value);
            } else if (value instanceof Integer){
                postcard.withInt(key, (Integer) value);
            }else if (value instanceof Boolean){
                postcard.withBoolean(key, (Boolean) value);
            }
        }
        // The result comes back to context's onActivityResult under requestCode.
        postcard.navigation(context, requestCode);
    }
}
