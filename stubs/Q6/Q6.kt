// Stand-ins for renamed pieces of the coroutine library (kotlinx.coroutines), which R8 folded
// into the app: the job, its states and node list head, and the launch helpers. They hand on to
// kotlinx-coroutines.
package Q6

import V6.k_2
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

interface E_2 {
    fun d()
}

interface N_2 {
    fun a(): Boolean

    fun i(): c0_2?
}

interface S_2

interface y_2 {
    suspend fun f(): Any?
}

/** The head of a job's node list. */
class c0_2 : k_2(), N_2 {
    override fun a(): Boolean = true

    override fun i(): c0_2 = this
}

/** A job over a Deferred: u() and f() await its result. */
class b0_2(private val deferred: Deferred<Any?>) : S_2, y_2 {
    @Volatile
    private var state: Any? = v_2.i

    fun H(): Any? = state

    suspend fun u(): Any? = deferred.await()

    override suspend fun f(): Any? = deferred.await()

    companion object {
        @JvmField
        val D: AtomicReferenceFieldUpdater<b0_2, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(b0_2::class.java, Any::class.java, "state")
    }
}

private class ContextScope(override val coroutineContext: CoroutineContext) : CoroutineScope

object v_2 {
    /** The empty active state: active, with no node list. */
    val i: N_2 = object : N_2 {
        override fun a(): Boolean = true

        override fun i(): c0_2? = null
    }

    fun f(o: Any?): String = Integer.toHexString(System.identityHashCode(o))

    fun c(scope: CoroutineScope, block: Function2<Any?, Any?, Any?>): b0_2 = b0_2(scope.async { block.invoke(scope, null) })

    @JvmName("cSuspend")
    fun c(scope: CoroutineScope, block: suspend (CoroutineScope) -> Any?): b0_2 = b0_2(scope.async { block(scope) })

    suspend fun s(context: CoroutineContext, block: Function2<Any?, Any?, Any?>): Any? =
        withContext(context) { block.invoke(ContextScope(coroutineContext), null) }
}
