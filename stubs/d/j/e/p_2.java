/*
 * Not a replacement for Gson: the names under which the first commit reads Gson (com.google.gson),
 * a thin layer that hands every call on to the real library, so the lines that use them stay as written.
 */
package d.j.e;

import com.google.gson.JsonNull;

/** JsonNull: a = INSTANCE. */
public class p_2 {

    public static final n_2 a = new n_2(JsonNull.INSTANCE);
}
