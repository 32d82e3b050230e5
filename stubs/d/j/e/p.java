/*
 * Not a replacement for Gson: the names under which the first commit reads Gson (com.google.gson),
 * a thin layer that hands every call on to the real library, so the lines that use them stay as written.
 */
package d.j.e;

/** JsonNull under its second name: a = INSTANCE. */
public class p {

    public static final n_2 a = p_2.a;
}
