/*
 * Collects request values in a Gson JsonObject. A second put under the same key replaces the
 * earlier value.
 */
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
}
