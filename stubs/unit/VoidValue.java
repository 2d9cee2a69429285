// Stand-in for kotlin.Unit under its renamed name.
package unit;

import kotlin.Unit;

public final class VoidValue {

    public static final Unit INSTANCE = Unit.INSTANCE;
}
