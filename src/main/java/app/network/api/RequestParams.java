package app.network.api;

import com.google.gson.JsonObject;

/**
 * The JSON parameters of a request, built one value at a time.
 */
public class RequestParams {

    public final JsonObject json = new JsonObject();

    public void putString(String key, String value) {
        json.addProperty(key, value);
    }

    public void putInt(String key, int value) {
        json.addProperty(key, value);
    }

    /** putString under the name the first commit's callers use. */
    public void b(String key, String value) {
        putString(key, value);
    }

    /** putInt under the name the first commit's callers use. */
    public void a(String key, int value) {
        putInt(key, value);
    }
}
