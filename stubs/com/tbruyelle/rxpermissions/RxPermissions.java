// Stand-in for com.tbruyelle.rxpermissions.RxPermissions (no registry serves it): asks through the activity's own permission request and reports the grant.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;

import rx.Observable;
import rx.subjects.AsyncSubject;

public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** true once all the permissions are granted; asks the user for those not granted yet. */
    public Observable<Boolean> request(String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            return Observable.just(true);
        }
        // The request is made at this call, not on subscription as in RxPermissions; the
        // AsyncSubject keeps the answer for a later subscriber.
        Asker asker = new Asker();
        asker.permissions = permissions;
        asker.result = AsyncSubject.create();
        activity.getFragmentManager().beginTransaction().add(asker, null).commitAllowingStateLoss();
        return asker.result;
    }

    /** A fragment without a view that makes the request and hears its answer. */
    public static class Asker extends Fragment {
        String[] permissions;
        AsyncSubject<Boolean> result;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (result == null) { // brought back after the activity was recreated: nobody waits for it
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else {
                requestPermissions(permissions, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] asked, int[] grants) {
            boolean granted = grants.length > 0;
            for (int grant : grants) {
                granted &= grant == PackageManager.PERMISSION_GRANTED;
            }
            result.onNext(granted);
            result.onCompleted();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
