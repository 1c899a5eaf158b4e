/*
 * A health module entry: a display name and the name of the screen class it opens.
 */
package com.galdador.model;

import java.io.Serializable;

/**
 * 健康模块（功能）信息
 */
public class TFunctionInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String FUNC_NAME;//模块名称
    /**
     * Held as text, so a wrong class name fails only when it is resolved at run time.
     */
    private String ANDROID_CLASS;//打开的界面类名

    public String getFUNC_NAME() {
        return FUNC_NAME;
    }

    public void setFUNC_NAME(String fUNC_NAME) {
        FUNC_NAME = fUNC_NAME;
    }

    public String getANDROID_CLASS() {
        return ANDROID_CLASS;
    }

    public void setANDROID_CLASS(String aNDROID_CLASS) {
        ANDROID_CLASS = aNDROID_CLASS;
    }
}
