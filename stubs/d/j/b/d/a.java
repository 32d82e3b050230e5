/*
 * Not a replacement for Gson: the names under which the first commit reads Gson (com.google.gson),
 * a thin layer that hands every call on to the real library, so the lines that use them stay as written.
 */
package d.j.b.d;

import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import d.j.e.n_2;
import d.j.e.n;
import d.j.e.v;

/** JsonParser.parseString under the name the code calls. */
public class a {

    public static n_2 v(String json) {
        try {
            return n.wrap(JsonParser.parseString(json));
        } catch (JsonParseException e) {
            throw new v(e);
        }
    }
}
