/*
 * Wraps the private "ehealth" SharedPreferences file. It holds the LoginByFigurePrint flag, the
 * FigurePrint user ID and password, and ACCT_STS. Setters use apply(), so the new value is visible
 * at once and reaches disk in the background.
 */
package com.galdador.ehealth.app;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用偏好设置：指纹登录、账号状态
 */
public class AppReference {

    private final SharedPreferences preferences;

    public AppReference(Context context) {
        preferences = context.getSharedPreferences("ehealth", Context.MODE_PRIVATE);
    }

    public boolean getLoginByFigurePrint() {
        return preferences.getBoolean("LoginByFigurePrint", false);
    }

    public void setLoginByFigurePrint(boolean value) {
        preferences.edit().putBoolean("LoginByFigurePrint", value).apply();
    }

    public String getFigurePrintUserID() {
        // Returns an empty string, never null, when nothing was saved.
        return preferences.getString("FigurePrintUserID", "");
    }

    public void setFigurePrintUserID(String value) {
        preferences.edit().putString("FigurePrintUserID", value).apply();
    }

    public String getFigurePrintUserPWD() {
        return preferences.getString("FigurePrintUserPWD", "");
    }

    public void setFigurePrintUserPWD(String value) {
        preferences.edit().putString("FigurePrintUserPWD", value).apply();
    }

    /**
     * 账号是否已启用
     */
    public boolean getACCT_STS() {
        // With no stored value the account counts as enabled. Nothing in this class writes
        // ACCT_STS.
        return preferences.getBoolean("ACCT_STS", true);
    }
}
