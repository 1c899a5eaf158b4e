/*
 * Serializable snapshot of the signed-in state that AppApi.login returns. It holds the user, the
 * insured members, the health modules, the login log and the province. AppContext keeps one in
 * memory and in the CacheUtils cache and reads it back after a restart. Its accessors replace null
 * lists and a null province with empty values.
 */
package com.galdador.ehealth.app;

import com.galdador.model.TFunctionInfo;
import com.galdador.model.TLoginLog;
import com.galdador.model.TMemberInfo;
import com.galdador.model.TUserInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 登录后的用户配置：用户信息、成员、健康模块、登录日志
 */
public class AppConfig implements Serializable {

    /**
     * The serialVersionUID is pinned, so Java serialization still accepts copies written before
     * compatible changes such as added fields.
     */
    private static final long serialVersionUID = 1L;

    private TUserInfo userInfo;
    private List<TMemberInfo> members;
    private List<TFunctionInfo> healthModules;
    private TLoginLog log;
    private String province;

    public TUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(TUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public List<TMemberInfo> getMembers() {
        return members;
    }

    public void setMembers(List<TMemberInfo> members) {
        this.members = members;
    }

    public List<TFunctionInfo> getHealthModules() {
        return healthModules;
    }

    public void setHealthModules(List<TFunctionInfo> healthModules) {
        this.healthModules = healthModules;
    }

    public TLoginLog getLog() {
        return log;
    }

    public void setLog(TLoginLog log) {
        this.log = log;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
