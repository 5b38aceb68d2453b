// Stand-in for XXPermissions: checks permissions through the platform, asks for the missing ones
// through a headless fragment and reports granted and denied ones on the main thread.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class XXPermissions {

    private static final String READ = "android.permission.READ_EXTERNAL_STORAGE";
    private static final String WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";

    private final FragmentActivity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions((FragmentActivity) context);
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions((FragmentActivity) activity);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireActivity());
    }

    public XXPermissions permission(String permission) {
        permissions.add(permission);
        return this;
    }

    public XXPermissions permission(List<String> permissions) {
        this.permissions.addAll(permissions);
        return this;
    }

    public void request(OnPermissionCallback callback) {
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = new ArrayList<>(permissions);
        fragment.callback = callback;
        if (fragment.missing(activity).isEmpty()) {
            activity.runOnUiThread(() -> fragment.report(activity));
            return;
        }
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "XXPermissions")
                .commitNowAllowingStateLoss();
    }

    /** MANAGE_EXTERNAL_STORAGE is a settings page on API 30+ and the two storage permissions below. */
    private static boolean special(String permission) {
        return Permission.MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= 30;
    }

    public static class RequestFragment extends Fragment {

        List<String> permissions;
        OnPermissionCallback callback;
        private final Map<String, Boolean> answers = new HashMap<>();
        private final ActivityResultLauncher<String[]> runtimeLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    answers.putAll(result);
                    askSpecial();
                });
        private final ActivityResultLauncher<Intent> settingsLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> finish());

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                // Recreated by the system after its request was lost: nothing to report to.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            List<String> runtime = new ArrayList<>();
            for (String p : missing(requireActivity())) {
                if (Permission.MANAGE_EXTERNAL_STORAGE.equals(p) && !special(p)) {
                    runtime.add(READ);
                    runtime.add(WRITE);
                } else if (!special(p)) {
                    runtime.add(p);
                }
            }
            if (runtime.isEmpty()) {
                askSpecial();
            } else {
                runtimeLauncher.launch(runtime.toArray(new String[0]));
            }
        }

        private void askSpecial() {
            for (String p : missing(requireActivity())) {
                if (special(p)) {
                    settingsLauncher.launch(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                            Uri.parse("package:" + requireContext().getPackageName())));
                    return;
                }
            }
            finish();
        }

        private void finish() {
            FragmentActivity activity = requireActivity();
            activity.getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            report(activity);
        }

        List<String> missing(Activity activity) {
            List<String> missing = new ArrayList<>();
            for (String p : permissions) {
                if (!granted(activity, p)) {
                    missing.add(p);
                }
            }
            return missing;
        }

        private boolean granted(Activity activity, String p) {
            if (special(p)) {
                return Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
            }
            if (Permission.MANAGE_EXTERNAL_STORAGE.equals(p)) {
                return granted(activity, READ) && granted(activity, WRITE);
            }
            Boolean answer = answers.get(p);
            return answer != null ? answer
                    : ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED;
        }

        void report(Activity activity) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean never = false;
            for (String p : permissions) {
                if (granted(activity, p)) {
                    granted.add(p);
                } else {
                    denied.add(p);
                    never |= !special(p) && !ActivityCompat.shouldShowRequestPermissionRationale(activity,
                            Permission.MANAGE_EXTERNAL_STORAGE.equals(p) ? READ : p);
                }
            }
            if (!granted.isEmpty()) {
                callback.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                callback.onDenied(denied, never);
            }
        }
    }
}
