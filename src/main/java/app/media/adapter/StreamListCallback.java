/*
 * Parses a JSON list of stream videos, appends each entry to the shared AppState.videos list, and
 * then opens the EpisodeAdapter's stream dialog. When the array is empty, a single placeholder
 * video of type "404 NOT FOUND" is added instead, so the dialog still has an entry to show. A
 * JsonParseException shows a toast and skips the dialog, and onError does nothing.
 */
package app.media.adapter;

import android.widget.Toast;

import app.ads.AppState;
import app.model.Video;
import app.network.api.callback.ResponseListener;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

public class StreamListCallback implements ResponseListener {

    public final EpisodeAdapter adapter;

    public StreamListCallback(EpisodeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onSuccess(String response) {
        try {

            JsonObject root = JsonParser.parseString(response).getAsJsonObject();
            JsonArray array = root.getAsJsonArray("BENKKSTUDIO");

            if (array.size() != 0) {
                for (int i = 0 ; i < array.size() ; i++) {
                    JsonObject video = array.get(i).getAsJsonObject();
                    // Each element must supply all five fields. Entries are appended, and
                    // AppState.videos is not cleared here before adding.
                    AppState.videos.add(new Video(video.get("video_id").getAsInt(), video.get("video_name").getAsString(), video.get("video_tmdb").getAsString(),
                            video.get("video_type").getAsString(), video.get("video_url").getAsString()));

                }
            } else {
                AppState.videos.add(new Video(0, "", "0", "404 NOT FOUND", ""));
            }

            // This line runs after either branch, so the dialog opens whether real or placeholder
            // entries were added.
            EpisodeAdapter.showStreamDialog(adapter);
        } catch (JsonParseException pe) {
            pe.printStackTrace();
            Toast.makeText(adapter.activity, "An error occurred, please try again later", Toast.LENGTH_SHORT).show();
        }
    }
}
