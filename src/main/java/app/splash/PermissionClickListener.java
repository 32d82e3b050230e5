package app.splash;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.gun0912.tedpermission.TedPermissionActivity;
import com.pelvovan.movieapplication.R;
import com.pelvovan.movieapplication.ui.splash.SplashActivity;

import java.util.ArrayDeque;
import java.util.List;

/**
 * Requests the storage and internet permissions, then opens the main screen only if all are
 * granted.
 */
public class PermissionClickListener implements View.OnClickListener {

    public final SplashActivity activity;
    public final Dialog dialog;

    public PermissionClickListener(SplashActivity activity, Dialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        final Context context = activity;

        d.k.a.a permissionListener = new d.k.a.a() {
            @Override
            public void a() {
                dialog.dismiss();
                // Runs when every requested permission is granted.
                activity.openMainScreen();
            }

            @Override
            public void b(List<String> deniedPermissions) {
                // Any denial ends the splash activity.
                activity.finish();
            }
        };

        String[] permissions = new String[]{
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.INTERNET"
        };

        if (d.j.b.d.a.p(permissions)) {
            throw new IllegalArgumentException("You must setPermissions() on TedPermission");
        }

        // Below API 23 permissions are not requested at runtime, so the granted path runs at once.
        if (Build.VERSION.SDK_INT < 23) {
            permissionListener.a();
        } else {
            Intent intent = new Intent(context, TedPermissionActivity.class);
            intent.putExtra("permissions", permissions);
            intent.putExtra("rationale_title", (CharSequence) null);
            intent.putExtra("rationale_message", (CharSequence) null);
            intent.putExtra("deny_title", (CharSequence) (null));
            intent.putExtra("deny_message", (CharSequence) (null));
            intent.putExtra("package_name", context.getPackageName());
            intent.putExtra("setting_button", true);
            intent.putExtra("denied_dialog_close_text", (CharSequence) (context.getString(R.string.tedpermission_close)));
            intent.putExtra("rationale_confirm_text", (CharSequence) (context.getString(R.string.tedpermission_confirm)));
            intent.putExtra("setting_button_text", (CharSequence) null);
            intent.putExtra("screen_orientation", -1);
            // 268435456 is FLAG_ACTIVITY_NEW_TASK and 262144 is FLAG_ACTIVITY_NO_USER_ACTION.
            intent.addFlags(268435456);
            intent.addFlags(262144);
            // The listener queue is static and shared, so it is created once and reused across
            // requests.
            if (TedPermissionActivity.C == null) {
                TedPermissionActivity.C = new ArrayDeque<d.k.a.a>();
            }

            // The listener is pushed before the activity starts, so it is already queued when that
            // activity runs.
            TedPermissionActivity.C.push(permissionListener);
            context.startActivity(intent);
            int i = 0;
            while (i < permissions.length) {
                String permission = permissions[i];
                // Marks each permission as already requested, for example under key
                // IS_FIRST_REQUEST_android.permission.INTERNET, in private prefs.
                context.getSharedPreferences("PREFS_NAME_PERMISSION", 0).edit().putBoolean("IS_FIRST_REQUEST_" + permission, false).apply();
                i++;
            }

        }
    }
}
