/*
 * Lists a title's stream links as rows that show each link's name. Every row not typed "404 NOT
 * FOUND" gets a ServerLinkClickListener, which reads activity and streamType back from this
 * adapter. The links list is stored as passed, so getItemCount follows the caller's list.
 */
package app.media.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvovan.movieapplication.R;
import app.model.Video;

import java.util.ArrayList;

public class ServerListAdapter extends RecyclerView.Adapter {

    /**
     * Context used to inflate rows and to start the player activities in ServerLinkClickListener.
     */
    public Activity activity;
    public ArrayList<Video> links;
    /**
     * Copied into AppConfig.detailType whenever a row is clicked.
     */
    public String streamType;

    public ServerListAdapter(Activity activity, ArrayList<Video> links, String streamType) {
        this.activity = activity;
        this.links = links;
        this.streamType = streamType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the row root's layout params from XML are not applied
        // against the RecyclerView.
        View view = View.inflate(activity, R.layout.lsv_item_stream_url, null);
        return new ServerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ServerViewHolder serverViewHolder = (ServerViewHolder) holder;
        // position comes from the RecyclerView and stays within 0 to getItemCount() - 1.
        final Video link = links.get(position);


        serverViewHolder.serverName.setText(link.name);

        // A link whose type is "404 NOT FOUND" shows that text instead of its name and gets no
        // click listener.
        if (!link.type.equals("404 NOT FOUND")) {
            // The listener holds this adapter and the bound link, so a click uses the link bound
            // at this position.
            serverViewHolder.itemView.setOnClickListener(new ServerLinkClickListener(this, link));
        } else {
            serverViewHolder.serverName.setText("404 NOT FOUND");
        }
    }

    @Override
    public int getItemCount() {
        return links.size();
    }

    public class ServerViewHolder extends RecyclerView.ViewHolder {

        public TextView serverName;

        public ServerViewHolder(@NonNull View itemView) {
            super(itemView);
            serverName = itemView.findViewById(R.id.text_server);
        }
    }
}
