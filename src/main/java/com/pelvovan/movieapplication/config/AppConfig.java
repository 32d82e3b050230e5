/*
 * Acts as a shared static store that one screen writes and a later screen reads. The values live
 * only in memory, so each one is null until some screen sets it. A reader must therefore run after
 * its writer.
 */
package com.pelvovan.movieapplication.config;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Values the screens hand to each other, read under one name each.
 */
public class AppConfig {

    /** "FACEBOOK", "ADMOB" or "DISABLE", from the settings' ads_provider. */
    public static String adNetwork;
    /** "DETAIL_MOVIE" or "DETAIL_SERIES": what the player is about to play. */
    public static String detailType;
    /** The series name, shown on the season and episode screens. */
    public static String seriesTitle;
    /** The season number chosen on the season screen. */
    public static String season;
    /** The series TMDB id of the chosen season. */
    public static String seriesTmdb;
    /** Scheme and host every request is sent to instead of the one in its URL, when set. */
    public static String serverUrl;

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no ConnectivityManager or no active network, the answer is false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Only attaches the adapter; the layout manager and other settings must be set by the caller.
     */
    public static void setupRecycler(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }
}
