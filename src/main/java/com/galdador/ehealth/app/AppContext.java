/*
 * Application subclass that publishes itself as a static instance and reads the server URL and
 * company ID from resources. It keeps the signed-in AppConfig in memory, backed by a CacheUtils
 * entry under one key. Accessors load that entry lazily and turn a missing config into null, empty
 * lists or an empty province.
 */
package com.galdador.ehealth.app;

import android.app.Application;
import android.os.Build;

import com.galdador.ehealth.R;
import com.galdador.model.TFunctionInfo;
import com.galdador.model.TLoginLog;
import com.galdador.model.TMemberInfo;
import com.galdador.model.TUserInfo;
import com.galdador.utils.CacheUtils;

import java.util.ArrayList;
import java.util.List;

import cn.finalteam.galleryfinal.GalleryFinal;

/**
 * 应用上下文：保存登录后的用户配置
 */
public class AppContext extends Application {

    private static final String CACHE_USER_INFO = "CACHE_USER_INFO";

    private static AppContext instance;

    private AppConfig appConfig;
    private AppReference reference;

    public static AppContext getInstance() {
        // Stays null until onCreate runs, and AppApi reads it, so requests must come after
        // application start.
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        GalleryFinal.init(this);
    }

    /**
     * 本版本服务的公司
     */
    public String getCompID() {
        return getString(R.string.comp_id);
    }

    public String getHttpUrl() {
        return getString(R.string.http_url);
    }

    public AppConfig getAppConfig() {
        if (appConfig == null) {
            // A cache read happens only while the field is null. If nothing is cached, the read
            // repeats on every call until a config is set.
            appConfig = (AppConfig) CacheUtils.readObject(this, CACHE_USER_INFO);
        }
        return appConfig;
    }

    /**
     * Memory and cache are updated together. Passing null deletes the cached copy, so a restart
     * also finds no config.
     */
    public void setAppConfig(AppConfig appConfig) {
        this.appConfig = appConfig;
        if (appConfig == null) {
            CacheUtils.deleteObject(this, CACHE_USER_INFO);
        } else {
            CacheUtils.saveObject(this, appConfig, CACHE_USER_INFO);
        }
    }

    public TUserInfo getUserInfo() {
        return getAppConfig() == null ? null : getAppConfig().getUserInfo();
    }

    public List<TMemberInfo> getMemebers() {
        // When nothing is stored, a fresh empty list is returned, so adding to it changes no
        // stored state.
        return getAppConfig() == null || getAppConfig().getMembers() == null
                ? new ArrayList<TMemberInfo>() : getAppConfig().getMembers();
    }

    public List<TFunctionInfo> getHealthModules() {
        return getAppConfig() == null || getAppConfig().getHealthModules() == null
                ? new ArrayList<TFunctionInfo>() : getAppConfig().getHealthModules();
    }

    public TLoginLog getLog() {
        return getAppConfig() == null ? null : getAppConfig().getLog();
    }

    public String getProvince() {
        return getAppConfig() == null || getAppConfig().getProvince() == null ? "" : getAppConfig().getProvince();
    }

    public AppReference getReference() {
        if (reference == null) {
            reference = new AppReference(this);
        }
        return reference;
    }

    public String getModel() {
        return Build.MODEL;
    }

    public String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }
}
