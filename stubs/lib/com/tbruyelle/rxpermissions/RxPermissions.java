// Stand-in for the RxPermissions library (RxJava 1 line), written from its callers in this app.
package com.tbruyelle.rxpermissions;

import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func0;
import rx.subjects.ReplaySubject;

/**
 * Asks the system for permissions and emits one Permission per name. Names already granted are
 * emitted at once; the others after the user answers the system request, which a headless
 * fragment of the activity receives.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private static final int REQUEST_CODE = 42;

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(new Func0<Observable<Permission>>() {
            @Override
            public Observable<Permission> call() {
                return request(permissions);
            }
        });
    }

    private Observable<Permission> request(String[] permissions) {
        List<Permission> answered = new ArrayList<>();
        List<String> toAsk = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                answered.add(new Permission(permission, true, false));
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                answered.add(new Permission(permission, false, false));
            } else {
                toAsk.add(permission);
            }
        }
        // Permissions that are already granted are emitted first and the asked ones after them,
        // whereas RxPermissions emits in the order of the arguments.
        Observable<Permission> result = Observable.from(answered);
        if (!toAsk.isEmpty()) {
            ReplaySubject<Permission> subject = ReplaySubject.create();
            getFragment().ask(toAsk.toArray(new String[0]), subject);
            result = result.concatWith(subject);
        }
        return result;
    }

    private PermissionsFragment getFragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /**
     * Headless fragment that makes the system request and turns its answer into Permissions.
     */
    public static class PermissionsFragment extends Fragment {
        private final List<ReplaySubject<Permission>> pending = new ArrayList<>();

        void ask(String[] permissions, ReplaySubject<Permission> subject) {
            pending.add(subject);
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || pending.isEmpty()) {
                return;
            }
            ReplaySubject<Permission> subject = pending.remove(0);
            for (int i = 0; i < permissions.length; i++) {
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                subject.onNext(new Permission(permissions[i], granted,
                        !granted && shouldShowRequestPermissionRationale(permissions[i])));
            }
            subject.onCompleted();
        }
    }
}
