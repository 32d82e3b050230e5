package app.editprofile;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;

import com.nguyenhoanglam.imagepicker.ui.camera.CameraActivty;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;
import com.pelvovan.movieapplication.R;

import java.util.ArrayList;

public class PickImageClickListener implements View.OnClickListener {
    public final EditProfileFragment fragment;

    public PickImageClickListener(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            f.n.b.e_2 context = fragment.q0();
            d.m.a.f.a config = new d.m.a.f.a();
            Resources res = context.getResources();
            config.h = false;
            config.j = true;
            config.k = true;
            config.i = true;
            config.l = Integer.MAX_VALUE;
            config.m = res.getString(R.string.imagepicker_action_done);
            config.n = res.getString(R.string.imagepicker_title_folder);
            config.o = res.getString(R.string.imagepicker_title_image);
            config.p = res.getString(R.string.imagepicker_msg_limit_images);
            config.q = d.m.a.f.d_2.d;
            config.r = false;
            config.s = false;
            config.c_3 = "#4EC7FC";
            config.b = "#4EC7FC";
            config.f = "#4EC7FC";
            config.k = false;
            config.i = false;
            config.j = true;
            config.n = "Album";
            config.o = fragment.q0().getResources().getString(R.string.app_name);
            config.u = new ArrayList<>();
            config.l = 1;

            Intent intent = null;
            if (!config.h) {
                intent = new Intent(context, ImagePickerActivity.class);
                intent.putExtra("ImagePickerConfig", config);
            } else {
                intent = new Intent(context, CameraActivty.class);
                intent.putExtra("ImagePickerConfig", config);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            }

            int requestCode = config.t;
            if (requestCode == 0) {
                requestCode = 100;
            }
            if (config.h) {
                context.overridePendingTransition(0, 0);
            }
            context.startActivityForResult(intent, requestCode);
        } catch (Exception ignored) {

        }
    }
}
