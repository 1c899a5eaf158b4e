/*
 * Describes an app release offered for update: a numeric code, a display name and a download path.
 */
package com.galdador.model;

import java.io.Serializable;

/**
 * 应用版本
 */
public class TAppVersion implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Kept as an int so versions compare numerically, while VERSION_NAME is only text.
     */
    private int VERSION_CODE;//版本号
    private String VERSION_NAME;//版本名称
    private String DOWNLOAD_URL;//下载地址（相对服务器地址）

    public int getVERSION_CODE() {
        return VERSION_CODE;
    }

    public void setVERSION_CODE(int vERSION_CODE) {
        VERSION_CODE = vERSION_CODE;
    }

    public String getVERSION_NAME() {
        return VERSION_NAME;
    }

    public void setVERSION_NAME(String vERSION_NAME) {
        VERSION_NAME = vERSION_NAME;
    }

    public String getDOWNLOAD_URL() {
        return DOWNLOAD_URL;
    }

    public void setDOWNLOAD_URL(String dOWNLOAD_URL) {
        DOWNLOAD_URL = dOWNLOAD_URL;
    }
}
