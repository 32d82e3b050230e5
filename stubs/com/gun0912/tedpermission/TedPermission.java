// Stand-in for TedPermission (com.gun0912.tedpermission.TedPermission): check() asks Android for
// the permissions through the activity's own permission request (ActivityResultRegistry) and
// reports to the listener: granted when every one is granted, else denied with the refused ones.
package com.gun0912.tedpermission;

import android.content.Context;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TedPermission {
    private static int requests;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private PermissionListener listener;
        private String[] permissions;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setPermissionListener(PermissionListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public void check() {
            if (listener == null) throw new IllegalArgumentException("You must setPermissionListener() on TedPermission");
            if (permissions == null || permissions.length == 0) throw new IllegalArgumentException("You must setPermissions() on TedPermission");
            if (Build.VERSION.SDK_INT < 23) {
                listener.onPermissionGranted();
                return;
            }
            final ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
            // The cast means this works only when the context is a ComponentActivity, whereas the
            // library starts its own activity and accepts any Context; no rationale or denial
            // dialogs are shown here either.
            ActivityResultLauncher<String[]> request = ((ComponentActivity) context).getActivityResultRegistry().register(
                    "TedPermission#" + (requests++), new ActivityResultContracts.RequestMultiplePermissions(),
                    new ActivityResultCallback<Map<String, Boolean>>() {
                        @Override
                        public void onActivityResult(Map<String, Boolean> result) {
                            launcher[0].unregister();
                            List<String> denied = new ArrayList<>();
                            for (String permission : permissions) {
                                if (!Boolean.TRUE.equals(result.get(permission))) denied.add(permission);
                            }
                            if (denied.isEmpty()) listener.onPermissionGranted();
                            else listener.onPermissionDenied(denied);
                        }
                    });
            launcher[0] = request;
            request.launch(permissions);
        }
    }
}
