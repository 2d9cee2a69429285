// Stand-in for Kotlin's suspend lambda base class under its renamed name. The blocks here run
// straight through, so the arity and completion are not kept.
package coroutine;

import continuation.Resumable;

public abstract class SuspendBlock implements Resumable {

    public SuspendBlock(int arity, Resumable completion) {
    }

    public abstract Resumable create(Object value, Resumable completion);

    public abstract Object invokeSuspend(Object result);
}
