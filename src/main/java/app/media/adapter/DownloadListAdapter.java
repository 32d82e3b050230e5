/*
 * The activity inflates rows, and the downloads list, held by reference rather than copied, gives
 * both the row count and each row's text. Binding attaches a StreamDownloadListener built from
 * this adapter and the row's Download.
 */
package app.media.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvovan.movieapplication.R;

import java.util.ArrayList;

import app.model.Download;

/**
 * Lists download entries by their name. Tapping a row that holds a real stream starts a download.
 */
public class DownloadListAdapter extends RecyclerView.Adapter {

    public Activity activity;
    /**
     * Changes made by the caller show only after a notify call on this adapter.
     */
    public ArrayList<Download> downloads;

    public DownloadListAdapter(Activity activity, ArrayList<Download> downloads) {
        this.activity = activity;
        this.downloads = downloads;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so layout_ attributes on the row's root view are not applied.
        @SuppressLint("InflateParams")

        View view = View.inflate(activity, R.layout.lsv_item_stream_url, null);

        return new StreamViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a StreamViewHolder.
        StreamViewHolder viewHolder = (StreamViewHolder) holder;
        Download download = downloads.get(position);

        viewHolder.titleView.setText(download.name);
        // The "404 NOT FOUND" placeholder row gets no click listener here, so tapping it queues no
        // download.
        if (!download.name.equals("404 NOT FOUND"))
            viewHolder.itemView.setOnClickListener(new StreamDownloadListener(this, download));
    }

    @Override
    public int getItemCount() {
        // A null list throws here, so the caller must pass a list, even an empty one.
        return downloads.size();
    }

    /**
     * Static nested holder, so it keeps no reference to the adapter; it caches the title view once
     * per row.
     */
    public static class StreamViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public StreamViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.text_server);
        }
    }
}
