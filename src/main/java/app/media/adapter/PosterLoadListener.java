package app.media.adapter;

import app.pictures.loader.LoadCallback;

/**
 * Callback passed with poster loads. It keeps no reference to the adapter and declares no members
 * of its own.
 */
public class PosterLoadListener implements LoadCallback {
    public PosterLoadListener(PosterAdapter adapter) {}
}
