package app.main.listener;

import android.widget.Toast;

import com.pelvovan.movieapplication.ui.main.MainPresenter;

import app.ads.ProfileImageEvent;
import d.j.e.q;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import org.greenrobot.eventbus.EventBus;

public class ProfileImageHandler implements StringRequestListener {
    public final MainPresenter presenter;

    public ProfileImageHandler(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(ANError error) {
        Toast.makeText(this.presenter.activity, error.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String result) {
        // Only the first element of the BENKKSTUDIO array is read.
        q resultObj = d.j.b.d.a.v(result).i().r("BENKKSTUDIO").q(0).i();
        // Any success value other than "1" is dropped without a message.
        if (resultObj.q("success").p().equals("1")) {
            EventBus.getDefault().post(new ProfileImageEvent(resultObj.q("image").p()));
        }
    }
}
