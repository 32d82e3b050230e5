/*
 * Not a replacement for Gson: the names under which the first commit reads Gson (com.google.gson),
 * a thin layer that hands every call on to the real library, so the lines that use them stay as written.
 */
package d.j.e;

import com.google.gson.JsonArray;

/** JsonArray: q(i) = get(i). */
public class k_2 extends n_2 {

    k_2(JsonArray json) {
        super(json);
    }

    public n_2 q(int index) {
        return wrap(e.getAsJsonArray().get(index));
    }

    public int size() {
        return e.getAsJsonArray().size();
    }
}
