/*
 * Not a replacement for Gson: the names under which the first commit reads Gson (com.google.gson),
 * a thin layer that hands every call on to the real library, so the lines that use them stay as written.
 */
package d.j.e;

import com.google.gson.JsonPrimitive;

/** JsonPrimitive. */
public class s extends n_2 {

    public s(String value) {
        super(new JsonPrimitive(value));
    }

    public s(Number value) {
        super(new JsonPrimitive(value));
    }
}
