/*
 * Not a replacement for Gson: the names under which the first commit reads Gson (com.google.gson),
 * a thin layer that hands every call on to the real library, so the lines that use them stay as written.
 */
package d.j.e;

import com.google.gson.JsonElement;

/** JsonElement, the name most of the code uses. */
public class n_2 extends n {

    n_2(JsonElement e) {
        super(e);
    }
}
