/*
 * Builds the live TV screen from the server reply. Each entry of the top-level BENKKSTUDIO array
 * is one category, and its ALL_TV array becomes a list of LiveTvItem channels. That list is
 * wrapped with the category's ID and name in a Section appended to activity.sections. The sections
 * are then shown through a TvCategoryAdapter in a one-column grid. onError does nothing.
 */
package app.ui.listeners;

import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelvovan.movieapplication.ui.activity.ActivityTVList;

import app.media.adapter.TvCategoryAdapter;
import app.model.LiveTvItem;
import app.model.Section;

import app.network.api.callback.ResponseListener;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.ArrayList;

public class TvListResponseHandler implements ResponseListener
{
    public final ActivityTVList activity;

    public TvListResponseHandler(ActivityTVList activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String result)
    {

    }

    @Override
    public void onSuccess(String result)
    {
        try
        {
            JsonObject mainObject = JsonParser.parseString(result).getAsJsonObject();
            JsonArray mainArray = mainObject.getAsJsonArray("BENKKSTUDIO");
            for (int i = 0; i < mainArray.size(); i++)
            {
                JsonObject category = mainArray.get(i).getAsJsonObject();
                JsonArray channelArray = category.getAsJsonArray("ALL_TV");
                // A new list is made for each category before its channels are added, so each
                // Section gets a distinct list; after the loop activity.tvItems refers to the last
                // category's channels.
                activity.tvItems = new ArrayList<>();
                for (int j = 0; j < channelArray.size(); j++)
                {
                    JsonObject channelObject = channelArray.get(j).getAsJsonObject();
                    activity.tvItems.add(new LiveTvItem(channelObject.get("livetv_name").getAsString(), channelObject.get("livetv_url").getAsString(), channelObject.get("livetv_image").getAsString()));
                }
                // sections is appended to and never cleared here, so a repeated response adds
                // the categories again.
                activity.sections.add(new Section(category.get("livetv_category_id").getAsInt(), category.get("livetv_category_name").getAsString(), activity.tvItems));
            }
        } catch (JsonParseException e)
        {
            // On a parse failure the toast appears, but sections parsed before the error are kept
            // and still shown by the adapter set below.
            e.printStackTrace();
            Toast.makeText(activity, "An error occurred, please try again later", Toast.LENGTH_SHORT).show();
        }
        activity.binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
        activity.binding.recyclerView.setAdapter(new TvCategoryAdapter(activity, activity.sections));
    }
}
