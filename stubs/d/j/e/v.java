/*
 * Not a replacement for Gson: the names under which the first commit reads Gson (com.google.gson),
 * a thin layer that hands every call on to the real library, so the lines that use them stay as written.
 */
package d.j.e;

/** JsonParseException: what d.j.b.d.a.v throws for text that is not JSON. */
public class v extends RuntimeException {

    public v(Throwable cause) {
        super(cause);
    }
}
