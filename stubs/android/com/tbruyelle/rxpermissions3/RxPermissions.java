/*
 * Stand-in for RxPermissions 3 (com.github.tbruyelle:rxpermissions, not served by a registry):
 * asks for Android runtime permissions through a headless fragment and emits each answer.
 * Permissions already held are answered at once, without asking.
 */
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private static final int REQUEST_CODE = 42;

    private final Fragment fragment;
    private final FragmentActivity activity;

    public RxPermissions(@NonNull Fragment fragment) {
        this.fragment = fragment;
        this.activity = null;
    }

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.fragment = null;
        this.activity = activity;
    }

    /** Emits true once when every permission is granted, else false. */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).buffer(permissions.length).map(list -> {
            for (Permission permission : list) {
                if (!permission.granted) return false;
            }
            return true;
        });
    }

    /** Emits one Permission per name, in the order given. */
    public Observable<Permission> requestEach(String... permissions) {
        // With no names this completes empty, whereas the real library throws
        // IllegalArgumentException.
        return Observable.defer(() -> {
            List<Observable<Permission>> answers = new ArrayList<>();
            List<String> missing = new ArrayList<>();
            PermissionFragment asker = null;
            for (String name : permissions) {
                if (ContextCompat.checkSelfPermission(context(), name) == PackageManager.PERMISSION_GRANTED) {
                    answers.add(Observable.just(new Permission(name, true)));
                } else {
                    if (asker == null) asker = asker();
                    answers.add(asker.subjectFor(name));
                    missing.add(name);
                }
            }
            if (asker != null) asker.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
            return Observable.concat(answers);
        });
    }

    private android.content.Context context() {
        return fragment != null ? fragment.requireContext() : activity;
    }

    private PermissionFragment asker() {
        FragmentManager manager = fragment != null ? fragment.getChildFragmentManager() : activity.getSupportFragmentManager();
        PermissionFragment asker = (PermissionFragment) manager.findFragmentByTag(TAG);
        if (asker == null) {
            asker = new PermissionFragment();
            manager.beginTransaction().add(asker, TAG).commitNow();
        }
        return asker;
    }

    /** Headless fragment that receives the system's answer. */
    public static class PermissionFragment extends Fragment {
        private final Map<String, PublishSubject<Permission>> subjects = new HashMap<>();

        PublishSubject<Permission> subjectFor(String name) {
            PublishSubject<Permission> subject = subjects.get(name);
            if (subject == null) {
                subject = PublishSubject.create();
                subjects.put(name, subject);
            }
            return subject;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            for (int i = 0; i < permissions.length; i++) {
                PublishSubject<Permission> subject = subjects.remove(permissions[i]);
                if (subject == null) continue;
                subject.onNext(new Permission(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED));
                subject.onComplete();
            }
        }
    }
}
