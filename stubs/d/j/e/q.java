/*
 * Not a replacement for Gson: the names under which the first commit reads Gson (com.google.gson),
 * a thin layer that hands every call on to the real library, so the lines that use them stay as written.
 */
package d.j.e;

import com.google.gson.JsonObject;

import d.j.e.a0.s.e_2;

/** JsonObject: q(key) = get, r(key) = getAsJsonArray, a.put(key, value) = add, a.c(key).h = get. */
public class q extends n_2 {

    public final Members a = new Members();

    public q() {
        this(new JsonObject());
    }

    q(JsonObject json) {
        super(json);
    }

    public n_2 q(String key) {
        return wrap(e.getAsJsonObject().get(key));
    }

    public k_2 r(String key) {
        return new k_2(e.getAsJsonObject().getAsJsonArray(key));
    }

    public class Members {

        public void put(String key, n value) {
            e.getAsJsonObject().add(key, value.e);
        }

        public e_2 c(String key) {
            n_2 value = q(key);
            return value == null ? null : new e_2(value);
        }
    }
}
