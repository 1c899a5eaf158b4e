package com.galdador.ehealth.response;

import java.io.Serializable;

/**
 * 药店用户信息
 */
public class DrugUserInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String yfLoginName;//登录名
    private String yfName;//姓名
    private String yfTelphone;//手机号

    public String getYfLoginName() {
        return yfLoginName;
    }

    public void setYfLoginName(String yfLoginName) {
        this.yfLoginName = yfLoginName;
    }

    public String getYfName() {
        return yfName;
    }

    public void setYfName(String yfName) {
        this.yfName = yfName;
    }

    public String getYfTelphone() {
        return yfTelphone;
    }

    public void setYfTelphone(String yfTelphone) {
        this.yfTelphone = yfTelphone;
    }
}
