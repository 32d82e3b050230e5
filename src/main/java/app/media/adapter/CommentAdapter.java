/*
 * Binds Comment entries to rows showing the author's name, the message, how long ago it was
 * written and the author's avatar. Each bind parses the timestamp with a fixed pattern, chooses a
 * time unit based on the comment's age, and uses the raw string when parsing fails. The avatar is
 * loaded through Glide with full disk caching and the memory cache skipped.
 */
package app.media.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvovan.movieapplication.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.model.Comment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Shows comments stored as Comment entries: user holds the author's name and avatar url, message
 * the text, and time the timestamp.
 */
public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public ArrayList<Comment> comments;

    public CommentAdapter(Activity activity, ArrayList<Comment> comments) {
        this.activity = activity;
        this.comments = comments;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent, the root's layout_width and layout_height attributes are not
        // applied.
        @SuppressLint("InflateParams") View view = View.inflate(activity, R.layout.lsv_item_comment, null);
        return new CommentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CommentHolder commentHolder = (CommentHolder) holder;

        Comment comment = comments.get(position);

        commentHolder.profileName.setText(comment.user.name);
        commentHolder.message.setText(comment.message);

        // show how long ago the comment was written
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date;
        try {
            // A new formatter is built on every bind. Any text that does not match yyyy-MM-dd
            // HH:mm:ss throws ParseException and leaves date null.
            date = format.parse(comment.time);
        } catch (ParseException e) {
            e.printStackTrace();
            date = null;
        }
        // a timestamp in another pattern is shown as it was sent
        long time = date == null ? 0 : date.getTime();
        long now = new Date().getTime();
        // diff is in milliseconds. When date is null, time is 0 and diff is the whole epoch time,
        // but the text computed from it is replaced by the raw string at the final setText.
        long diff = now - time;
        String relativeDate;
        // The thresholds are one minute, one hour, one day, seven days, 30 days and 364 days in
        // milliseconds. Each DateUtils branch passes the matching unit as the minimum resolution.
        if (diff <= 60000L) {
            relativeDate = DateUtils.getRelativeTimeSpanString(time, now, 1000L).toString();
        } else if (diff <= 3600000L) {
            relativeDate = DateUtils.getRelativeTimeSpanString(time, now, 60000L).toString();
        } else if (diff <= 86400000L) {
            relativeDate = DateUtils.getRelativeTimeSpanString(time, now, 3600000L).toString();
        } else if (diff > 604800000L) {
            if (diff <= 2592000000L) {
                // Integer division truncates, so an age of 20 days gives 20 / 7 = 2.
                relativeDate = (int) (diff / 604800000L) + " weeks's ago";
            } else if (diff <= 31449600000L) {
                // Months are counted as 30-day blocks, so an age of 100 days gives 3.
                relativeDate = (int) (diff / 2592000000L) + " month's ago";
            } else {
                // Years are counted as 364-day blocks, so an age of 800 days gives 2.
                relativeDate = (int) (diff / 31449600000L) + " year's ago";
            }
        } else {
            relativeDate = DateUtils.getRelativeTimeSpanString(time, now, 86400000L).toString();
        }
        commentHolder.date.setText(date == null ? comment.time : relativeDate);

        // DiskCacheStrategy.ALL keeps both the source and the resized image on disk, while
        // skipMemoryCache makes every bind read from disk or the network.
        Glide.get(activity).getRequestManagerRetriever().get(activity).load(comment.user.image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.error_image)
                .placeholder(R.drawable.placeholder)
                .skipMemoryCache(true)
                .into(commentHolder.profileImage);


    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    public class CommentHolder extends RecyclerView.ViewHolder {
        public TextView profileName;
        public TextView message;
        public TextView date;
        public ImageView profileImage;

        public CommentHolder(@NonNull View itemView) {
            super(itemView);

            profileName = itemView.findViewById(R.id.comment_profile_name);
            message = itemView.findViewById(R.id.comment_message);
            date = itemView.findViewById(R.id.comment_date);
            profileImage = itemView.findViewById(R.id.comment_profile_image);
        }
    }
}
