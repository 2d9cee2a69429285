// Stand-in for Kotlin's Result check under its renamed name; hands on to kotlin.ResultKt.
package results;

import kotlin.ResultKt;

public final class ResultChecks {

    public static void throwIfFailed(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
