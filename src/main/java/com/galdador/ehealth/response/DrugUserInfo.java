/*
 * Serializable profile of a pharmacy-side user: login name, name, phone, numeric user key, and
 * whether activation at the pharmacy is done.
 */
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
    /**
     * An int defaulting to 0, the same type and default LicenseActivity uses when it forwards the
     * "yfUserky" intent extra.
     */
    private int yfUserky;//药店用户KY
    /**
     * Defaults to false until setRegistered(true) is called.
     */
    private boolean registered;//是否已在药店激活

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

    public int getYfUserky() {
        return yfUserky;
    }

    public void setYfUserky(int yfUserky) {
        this.yfUserky = yfUserky;
    }

    public boolean isRegistered() {
        return registered;
    }

    public void setRegistered(boolean registered) {
        this.registered = registered;
    }
}
