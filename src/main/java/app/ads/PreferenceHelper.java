/*
 * Provides one shared wrapper around the app's default SharedPreferences, created lazily by
 * getInstance and reused on later calls.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

public class PreferenceHelper {
    public SharedPreferences preferences;
    public static PreferenceHelper instance = null;

    /**
     * The constructor is public, so calling it directly makes a separate wrapper that getInstance
     * does not return.
     */
    public PreferenceHelper(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    /**
     * Each call takes the class lock, so only one thread can create the instance. The context
     * passed on the first call is the one used, and later calls ignore theirs. Each call logs the
     * calling thread's name.
     */
    public static PreferenceHelper getInstance(Context context) {
        synchronized (PreferenceHelper.class) {
            Log.d("shared", Thread.currentThread().getName());
            if (instance == null) {
                Log.d("shared", Thread.currentThread().getName());

                synchronized (PreferenceHelper.class) {
                    Log.d("shared", Thread.currentThread().getName());

                    if (instance == null) {
                        Log.d("shared", Thread.currentThread().getName());
                        instance = new PreferenceHelper(context);
                    }
                }
            }

            return instance;
        }
    }
}
