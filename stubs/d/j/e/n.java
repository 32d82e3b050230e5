/*
 * Not a replacement for Gson: the names under which the first commit reads Gson (com.google.gson),
 * a thin layer that hands every call on to the real library, so the lines that use them stay as written.
 */
package d.j.e;

import com.google.gson.JsonElement;

/** JsonElement. */
public class n {

    public final JsonElement e;

    n(JsonElement e) {
        this.e = e;
    }

    /** getAsJsonObject */
    public q i() {
        return new q(e.getAsJsonObject());
    }

    /** getAsJsonArray */
    public k_2 h() {
        return new k_2(e.getAsJsonArray());
    }

    /** getAsString */
    public String p() {
        return e.getAsString();
    }

    /** getAsInt */
    public int c() {
        return e.getAsInt();
    }

    @Override
    public String toString() {
        return e.toString();
    }

    public static n_2 wrap(JsonElement e) {
        if (e == null) return null;
        if (e.isJsonObject()) return new q(e.getAsJsonObject());
        if (e.isJsonArray()) return new k_2(e.getAsJsonArray());
        return new n_2(e);
    }
}
