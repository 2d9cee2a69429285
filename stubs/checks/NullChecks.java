// Stand-in for Kotlin's null checks (kotlin.jvm.internal.Intrinsics) under their renamed name; hands on to them.
package checks;

import kotlin.jvm.internal.Intrinsics;

public final class NullChecks {

    public static void checkExpressionNotNull(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkParameterNotNull(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
