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
            k_2 categoryArray = jsonObject.r("BENKKSTUDIO");
            for (int i = 0; i < categoryArray.size(); i++) {
                q category = categoryArray.q(i).i();
                k_2 channelArray = category.r("ALL_TV");
                // Replaced for each category so every Section gets its own item list; the field
                // ends up holding the last category's items.
                this.presenter.channels = new ArrayList<>();
                for (int j = 0; j < channelArray.size(); j++) {
                    q channel = channelArray.q(j).i();
                    this.presenter.channels.add(new LiveTvItem(channel.q("livetv_name").p(), channel.q("livetv_url").p(), channel.q("livetv_image").p()));
                }
                this.presenter.liveTvCategories.add(new Section(category.q("livetv_category_id").c(), category.q("livetv_category_name").p(), this.presenter.channels));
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
