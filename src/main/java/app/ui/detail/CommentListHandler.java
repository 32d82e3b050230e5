/*
 * Parses the comment list of a detail response and hands it to the presenter. It walks the
 * DETAIL_COMMENT array inside the first element of the top-level array and appends one Comment
 * with its User for each entry. It then calls setupComments(true) even when a JsonParseException
 * stopped parsing, so the section is built from whatever was added.
 */
package app.ui.detail;

import com.pelvovan.movieapplication.ui.detail.DetailPresenter;

import app.model.User;
import app.model.Comment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import app.network.api.callback.ResponseListener;

public class CommentListHandler implements ResponseListener {
    public final DetailPresenter presenter;

    public void onSuccess(String result) {
        try {
            // Comments are appended, not replaced, so a second successful call on the same
            // presenter lists each entry again unless comments was reset first.
            JsonArray array = JsonParser.parseString(result).getAsJsonObject().getAsJsonArray("BENKKSTUDIO").get(0).getAsJsonObject().getAsJsonArray("DETAIL_COMMENT");
            for (int i = 0; i < array.size(); i++) {
                JsonObject object = array.get(i).getAsJsonObject();
                String message = object.get("comment_message").getAsString();
                String time = object.get("comment_time").getAsString();
                String userName = object.get("user_name").getAsString();
                String userImage = object.get("user_image").getAsString();

                presenter.comments.add(new Comment(message, time, new User(userName, userImage)));
            }

        } catch (JsonParseException e) {
            e.printStackTrace();
        }
        // Placed outside the try, so it runs after both a full parse and a caught parse error.
        presenter.setupComments(true);
    }

    @Override
    public void onError(String error) {

    }

    public CommentListHandler(DetailPresenter presenter) {
        this.presenter = presenter;
    }
}
