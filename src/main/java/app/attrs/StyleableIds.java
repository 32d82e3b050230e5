/*
 * Holds two fixed attribute id arrays, themeAttrs and cardAttrs, as public static fields with no
 * methods. The values in each array are listed in ascending order, and the two arrays share three
 * entries.
 */
package app.attrs;

/**
 * Styleable attribute id arrays.
 */
@SuppressWarnings("hiding")
public final class StyleableIds {

    /**
     * Seventeen entries. The final keyword fixes only the array reference, so its elements can
     * still be written by any code.
     */
    public static final int[] themeAttrs = new int[]{
        0x010100d4,
        0x010103ac,
        0x7f04013b,
        0x7f04013e,
        0x7f04013f,
        0x7f040141,
        0x7f040145,
        0x7f040148,
        0x7f040306,
        0x7f040315,
        0x7f040326,
        0x7f04032d,
        0x7f04032e,
        0x7f0403e7,
        0x7f0403ff,
        0x7f040405,
        0x7f040407,
    };

    /**
     * Twenty-three entries, three of which also appear in themeAttrs.
     */
    public static final int[] cardAttrs = new int[]{
        0x010100d4,
        0x010100e5,
        0x7f040062,
        0x7f040063,
        0x7f040064,
        0x7f040065,
        0x7f040126,
        0x7f040128,
        0x7f040129,
        0x7f04012b,
        0x7f040138,
        0x7f0402e5,
        0x7f0402f7,
        0x7f040305,
        0x7f040306,
        0x7f040326,
        0x7f040327,
        0x7f040328,
        0x7f040329,
        0x7f04032a,
        0x7f04032b,
        0x7f04032f,
        0x7f040330,
    };
}
