/*
 * Base subscriber that shows a non-cancelable progress dialog while a request runs. It dismisses
 * the dialog on completion or error and toasts the error message, so subclasses supply only
 * onNext.
 */
package com.galdador.ehealth.api.subscriber;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import rx.Subscriber;

/**
 * 请求期间显示加载框，出错时提示错误信息
 */
public abstract class LoadingSubscriber<T> extends Subscriber<T> {

    private final Context context;
    private ProgressDialog dialog;

    public LoadingSubscriber(Context context) {
        this.context = context;
    }

    @Override
    public void onStart() {
        // RxJava calls onStart on the subscribing thread before the request starts, so the
        // subscription must come from the UI thread.
        dialog = ProgressDialog.show(context, null, "加载中...", true, false);
    }

    @Override
    public void onCompleted() {
        dismiss();
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
