/*
 * Parses the comments reply into the presenter's comment list and then asks the presenter to
 * render it.
 */
package app.ixvania.listeners;

import com.pelvovan.movieapplication.ui.ixvania.IxvaNiaPresenter;

import app.model.User;
import app.model.Comment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import app.network.api.callback.ResponseListener;

public class CommentsCallback implements ResponseListener {
    public final IxvaNiaPresenter presenter;

    public CommentsCallback(IxvaNiaPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String response) {
        try {
            JsonObject mainObject = JsonParser.parseString(response).getAsJsonObject();
            // Comments sit in SERIES_COMMENT inside the first element of the root array. Each
            // entry becomes a Comment with its message, its time and a User built from the name
            // and image URL. Entries are appended to whatever presenter.comments already holds.
            JsonArray jsonArray = mainObject.getAsJsonArray("BENKKSTUDIO").get(0).getAsJsonObject().getAsJsonArray("SERIES_COMMENT");
            for (int i = 0; i < jsonArray.size(); i++) {
                JsonObject object = jsonArray.get(i).getAsJsonObject();
                presenter.comments.add(new Comment(object.get("comment_message").getAsString(),
                        object.get("comment_time").getAsString(),
                        new User(object.get("user_name").getAsString(), object.get("user_image").getAsString())));
            }
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
        // This runs after the try even when parsing fails, so the list is set up with whatever
        // entries were added before the failure.
        presenter.setupComments(true);
    }

    @Override
    public void onError(String error) {

    }
}
