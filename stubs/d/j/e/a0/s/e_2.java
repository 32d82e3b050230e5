/*
 * Not a replacement for Gson: the names under which the first commit reads Gson (com.google.gson),
 * a thin layer that hands every call on to the real library, so the lines that use them stay as written.
 */
package d.j.e.a0.s;

import d.j.e.n_2;

/** A member of a JsonObject: h = its value. */
public class e_2 {

    public final n_2 h;

    public e_2(n_2 value) {
        h = value;
    }
}
