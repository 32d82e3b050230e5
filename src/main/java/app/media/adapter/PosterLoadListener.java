package app.media.adapter;

import com.squareup.picasso.Callback;

/**
 * Callback passed with poster loads. It keeps no reference to the adapter and does nothing on
 * success or error.
 */
public class PosterLoadListener implements Callback {
    public PosterLoadListener(PosterAdapter adapter) {}

    @Override
    public void onSuccess() {}

    @Override
    public void onError(Exception e) {}
}
