// Stand-in for a renamed library colour helper.
package colors;

public final class ColorHelper {

    /** The colour with its alpha byte replaced. */
    public static int withAlpha(int color, int alpha) {
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
