/*
 * Starts process-wide services when the app process is created and keeps them for the rest of the
 * app. onCreate stores the instance and device id, loads a patch file, then starts the share,
 * cache, action, image and crash services. It then binds the preference classes to this context.
 * Last, it registers a callback that shows a gesture check when the app comes to the foreground.
 * That check reads the gesture preference, so initPrefs must run before it.
 */
package com.weldato.xgassistant.application;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import cn.jiajixin.nuwa.Nuwa;
import cn.sharesdk.framework.ShareSDK;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.weldato.xgassistant.activity.account.GestureReStartActivity;
import com.weldato.xgassistant.activity.account.GestureStartActivity;
import com.weldato.xgassistant.common.XgAdPreference;
import com.weldato.xgassistant.common.XgConfigPreference;
import com.weldato.xgassistant.common.XgGesturePreference;
import com.weldato.xgassistant.common.XgLoginAccountPreference;
import com.weldato.xgassistant.common.XgProductChoseConfigPreferences;
import com.weldato.xgassistant.common.util.XGUtils;
import com.weldato.xgassistant.core.AppAction;
import com.weldato.xgassistant.core.AppActionImpl;
import com.weldato.xgassistant.handle.CrashHandler;
import com.weldato.xgassistant.manager.XgLoginAccountManager;
import com.weldato.xgassistant.utils.ACache;

public class BaseApplication extends Application {
    /**
     * Set as the very first step of onCreate; getInstance returns null before that.
     */
    private static BaseApplication instance;
    /** 设备唯一码（旧版请求头 Device-UniqueCode） */
    public static String DeviceId;
    private String filepath;//定义patch文件的路径（应用私有目录）
    protected AppAction appAction;
    private ACache aCache;

    public static BaseApplication getInstance() {
        return instance;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DeviceId = XGUtils.getDeviceId(this);
        initNuwa();
        initShareSdk();
        initACache();
        initAppAction();
        initImageLoader();
        initCrashHandler();
        initPrefs();
        registerActivityLifecycleCallbacks(new GestureLock());
    }

    /**
     * With a logged-in member's gesture set, the first screen of the app asks for the gesture:
     * GestureStartActivity in place of the first screen at start (it opens MainActivity), and
     * GestureReStartActivity over the screen the app comes back to from the background.
     */
    private static class GestureLock implements ActivityLifecycleCallbacks {
        /**
         * Number of activities started and not yet stopped; it goes from 0 to 1 when the app comes
         * to the foreground.
         */
        private int started;
        /**
         * False until the first activity start has been seen; it picks the launch screen over the
         * resume screen.
         */
        private boolean restart;
        /**
         * True when the last stopped activity was stopped for a configuration change, so its
         * re-start is not taken as a return from the background.
         */
        private boolean changing;

        @Override
        public void onActivityStarted(Activity activity) {
            // The post-increment runs first, so the count rises on every start even when the rest
            // of the check fails. Example: at launch the count goes from 0 to 1 with restart
            // false, so GestureStartActivity opens and the first screen is finished. After Home
            // drops the count back to 0, returning takes it from 0 to 1 with restart true, and
            // GestureReStartActivity opens on top.
            if (started++ == 0 && !changing && XgLoginAccountManager.getInstance().isLogined()
                    && XgGesturePreference.getInstance().isGesture()
                    && !(activity instanceof GestureStartActivity) && !(activity instanceof GestureReStartActivity)) {
                activity.startActivity(new Intent(activity, restart ? GestureReStartActivity.class : GestureStartActivity.class));
                if (!restart) {
                    activity.finish();
                }
            }
            changing = false;
            restart = true;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            started--;
            // A rotation stops the activity with this true; on the re-start the count goes from 0
            // to 1 but changing skips the lock, and then it is reset.
            changing = activity.isChangingConfigurations();
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    private void initShareSdk() {

         try {
            ShareSDK.initSDK(this);
        } catch (Exception e) {

        }
    }


    private void initAppAction() {
        appAction = new AppActionImpl(this);
    }


    private void initACache() {
        aCache = ACache.get(this);
    }

    /**
     * 加入动态加载机制
     */
    private void initNuwa() {

        try {
            Nuwa.init(this);
            // The patch is read from patch.jar in the app's private files directory. Any exception
            // from init or loading is caught, so start-up goes on without a patch.
            filepath = getFilesDir() + "/patch.jar";
            Nuwa.loadPatch(this, filepath);
        } catch (Exception e) {

        }
    }

    /**
     * 初始化图片加载配置
     */
    protected void initImageLoader() {
        Fresco.initialize(this);
    }

    /**
     * 初始化全局未捕获异常处理器
     */
    protected void initCrashHandler() {
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init(getApplicationContext());
        // 设置为默认的异常处理器
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
    }

    /**
     * Each constructor stores the context in its class's static field, which every getInstance
     * caller relies on.
     */
    protected void initPrefs() {
        xgLoginAccountPreference = new XgLoginAccountPreference(this);
        xgGesturePreference = new XgGesturePreference(this);
        xgConfigPreference = new XgConfigPreference(this);
        xgAdPreference = new XgAdPreference(this);
        xgProductChoseConfigPreferences = new XgProductChoseConfigPreferences(this);
    }
    private XgLoginAccountPreference xgLoginAccountPreference;
    private XgGesturePreference xgGesturePreference;
    private XgConfigPreference xgConfigPreference;
    /**广告*/
    private XgAdPreference xgAdPreference;
    /**产品选择筛选配置*/
    private XgProductChoseConfigPreferences xgProductChoseConfigPreferences;

    /** 屏幕宽度（像素） */
    public int getWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public AppAction getAppAction() {
        return appAction;
    }

    public ACache getACache() {
        return aCache;
    }
}
