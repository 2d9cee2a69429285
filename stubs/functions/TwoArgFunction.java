// Stand-in for kotlin.jvm.functions.Function2 under its renamed name.
package functions;

import kotlin.jvm.functions.Function2;

public interface TwoArgFunction extends Function2<Object, Object, Object> {
}
