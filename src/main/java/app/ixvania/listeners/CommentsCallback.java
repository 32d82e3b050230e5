package app.ixvania.listeners;

import com.pelvovan.movieapplication.ui.ixvania.IxvaNiaPresenter;

import app.model.User;
import app.model.Comment;
import d.j.e.k_2;
import d.j.e.q;
import d.j.e.v;
import app.network.api.callback.ResponseListener;

public class CommentsCallback implements ResponseListener {
    public final IxvaNiaPresenter presenter;

    public CommentsCallback(IxvaNiaPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String response) {
        try {
            q mainObject = d.j.b.d.a.v(response).i();
            k_2 jsonArray = mainObject.r("BENKKSTUDIO").q(0).i().r("SERIES_COMMENT");
            for (int i = 0; i < jsonArray.size(); i++) {
                q object = jsonArray.q(i).i();
                presenter.comments.add(new Comment(object.q("comment_message").p(),
                        object.q("comment_time").p(),
                        new User(object.q("user_name").p(), object.q("user_image").p())));
            }
        } catch (v e) {
            e.printStackTrace();
        }
        presenter.setupComments(true);
    }

    @Override
    public void onError(String error) {

    }
}
