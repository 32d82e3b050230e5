package app.ui.detail;

import com.pelvovan.movieapplication.ui.detail.DetailPresenter;

import app.model.User;
import app.model.Comment;
import d.j.b.d.a;
import d.j.e.k_2;
import d.j.e.q;
import d.j.e.v;
import app.network.api.callback.ResponseListener;

/**
 * Reads the first element's "DETAIL_COMMENT" array and appends to presenter.comments. A second
 * response adds its comments again unless the list is reset first.
 */
public class CommentListHandler implements ResponseListener {
    public final DetailPresenter presenter;

    public void onSuccess(String result) {
        try {
            k_2 array = a.v(result).i().r("BENKKSTUDIO").q(0).i().r("DETAIL_COMMENT");
            for (int i = 0; i < array.size(); i++) {
                q object = array.q(i).i();
                String comment_message = object.q("comment_message").p();
                String comment_time = object.q("comment_time").p();
                String user_name = object.q("user_name").p();
                String user_image = object.q("user_image").p();

                presenter.comments.add(new Comment(comment_message, comment_time, new User(user_name, user_image)));
            }

        } catch (v e) {
            e.printStackTrace();
        }
        // Outside the try, so the view is set up even when parsing fails.
        presenter.setupComments(true);
    }

    @Override
    public void onError(String error) {

    }

    public CommentListHandler(DetailPresenter presenter) {
        this.presenter = presenter;
    }
}
