package app.movie.ui;

import com.pelvovan.movieapplication.ui.movie.MoviePresenter;

import app.model.LiveTvItem;
import app.model.Section;
import app.network.api.callback.ResponseListener;
import d.j.e.k_2;
import d.j.e.q;
import d.j.e.v;

import java.util.ArrayList;

public class LiveTvCallback implements ResponseListener {
    public final MoviePresenter presenter;

    public LiveTvCallback(MoviePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String response) {
        try {
            q jsonObject = d.j.b.d.a.v(response).i();
            k_2 main = jsonObject.r("BENKKSTUDIO");
            for (int i = 0; i < main.size(); i++) {
                q obj3 = main.q(i).i();
                k_2 liveTvsData = obj3.r("ALL_TV");
                // Replaced for each category so every Section gets its own item list; the field
                // ends up holding the last category's items.
                this.presenter.categories = new ArrayList<>();
                for (int j = 0; j < liveTvsData.size(); j++) {
                    q obj = liveTvsData.q(j).i();
                    this.presenter.categories.add(new LiveTvItem(obj.q("livetv_name").p(), obj.q("livetv_url").p(), obj.q("livetv_image").p()));
                }
                this.presenter.liveChannels.add(new Section(obj3.q("livetv_category_id").c(), obj3.q("livetv_category_name").p(), this.presenter.categories));
            }
        } catch (v error) {
            // On a parse error the sections read so far are kept and the page is still built.
            error.printStackTrace();
        }
        this.presenter.setupPage();
    }

    @Override
    public void onError(String error) {
    }
}
