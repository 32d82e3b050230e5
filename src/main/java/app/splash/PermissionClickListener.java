/*
 * Requests storage and internet permissions when clicked and acts on the outcome. A grant
 * dismisses the given dialog and opens the main screen, while a denial finishes the splash
 * activity.
 */
package app.splash;

import android.app.Dialog;
import android.view.View;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.pelvovan.movieapplication.ui.splash.SplashActivity;

import java.util.List;

public class PermissionClickListener implements View.OnClickListener {

    public final SplashActivity activity;
    public final Dialog dialog;

    public PermissionClickListener(SplashActivity activity, Dialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // A new listener is built on each click. The dialog stays open until the grant path
        // dismisses it, and on denial it closes along with the activity.
        PermissionListener permissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                dialog.dismiss();
                activity.openMainScreen();
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                activity.finish();
            }
        };

        String[] permissions = new String[]{
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.INTERNET"
        };

        // check() starts the request and reports the result to the listener; nothing is returned
        // here.
        TedPermission.with(activity).setPermissionListener(permissionListener).setPermissions(permissions).check();
    }
}
