package com.galdador.ehealth.app;

import android.app.Activity;

public class UpdateManager {

    public UpdateManager(Activity activity) {
    }

    public void checkUpdate(boolean showToast) {
    }
}
