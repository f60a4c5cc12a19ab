// Stand-in for com.tbruyelle.rxpermissions:rxpermissions (RxJava 1), which Maven Central does not
// serve: asks Android for runtime permissions and reports the answer as an Observable.
package com.tbruyelle.rxpermissions;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.subjects.PublishSubject;

public class RxPermissions {
    private static RxPermissions sInstance;

    private final Context mContext;
    /** Permissions asked of the user and not yet answered. */
    private final Map<String, PublishSubject<Boolean>> mPending = new HashMap<>();

    public static synchronized RxPermissions getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new RxPermissions(context.getApplicationContext());
        }
        return sInstance;
    }

    RxPermissions(Context context) {
        mContext = context;
    }

    /**
     * Emits true once every permission is granted, false if any is denied. Permissions not yet
     * granted are asked for through {@link ShadowActivity}.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            List<Observable<Boolean>> answers = new ArrayList<>();
            List<String> toAsk = new ArrayList<>();
            synchronized (mPending) {
                for (String permission : permissions) {
                    // Unlike the library, which answers true at once below Android 6 and false at
                    // once for a permission revoked by policy, this stub only checks whether the
                    // permission is granted, and Context.checkSelfPermission exists from API 23
                    // on.
                    if (mContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                        answers.add(Observable.just(true));
                        continue;
                    }
                    PublishSubject<Boolean> answer = mPending.get(permission);
                    if (answer == null) {
                        answer = PublishSubject.create();
                        mPending.put(permission, answer);
                        toAsk.add(permission);
                    }
                    answers.add(answer);
                }
            }
            if (!toAsk.isEmpty()) {
                mContext.startActivity(new Intent(mContext, ShadowActivity.class)
                        .putExtra(ShadowActivity.EXTRA_PERMISSIONS, toAsk.toArray(new String[0]))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            return Observable.merge(answers).toList().map(granted -> !granted.contains(false));
        });
    }

    void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            PublishSubject<Boolean> answer;
            synchronized (mPending) {
                answer = mPending.remove(permissions[i]);
            }
            if (answer != null) {
                answer.onNext(i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED);
                answer.onCompleted();
            }
        }
    }
}
