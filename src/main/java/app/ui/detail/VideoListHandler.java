/*
 * Fills presenter.streams from a response whose top-level array holds one object per video source,
 * each with an id, name, tmdb id, type and URL. An empty array adds one placeholder Video instead,
 * so consumers of streams see at least one entry after a successful parse. A JsonParseException is
 * only logged, and anything appended before it stays in the list.
 */
package app.ui.detail;

import com.pelvovan.movieapplication.ui.detail.DetailPresenter;

import app.model.Video;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import app.network.api.callback.ResponseListener;

public class VideoListHandler implements ResponseListener {

    public final DetailPresenter presenter;

    public void onSuccess(String result) {
        try {
            JsonArray videoArray = JsonParser.parseString(result).getAsJsonObject().getAsJsonArray("BENKKSTUDIO");
            if(videoArray.size() != 0){
                for(int i = 0; i < videoArray.size(); i++) {
                    JsonObject videoObject = videoArray.get(i).getAsJsonObject();
                    // Read with getAsInt, so the id may arrive either as a JSON number or as a
                    // numeric string such as "12".
                    int videoId = videoObject.get("video_id").getAsInt();
                    String videoName = videoObject.get("video_name").getAsString();
                    String videoTmdb = videoObject.get("video_tmdb").getAsString();
                    String videoType = videoObject.get("video_type").getAsString();
                    String videoUrl = videoObject.get("video_url").getAsString();

                    presenter.streams.add(new Video(videoId, videoName, videoTmdb, videoType, videoUrl));
                }
            }else presenter.streams.add(new Video(0, "", "0", "404 NOT FOUND", ""));
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String error) {

    }

    public VideoListHandler(DetailPresenter presenter) {
        this.presenter = presenter;
    }
}
