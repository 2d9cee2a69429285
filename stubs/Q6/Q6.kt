// Stand-ins for renamed pieces of the coroutine library (kotlinx.coroutines), which R8 folded
// into the app: the job, its states and node list head, and the launch helpers. They hand on to
// kotlinx-coroutines.
package Q6

import V6.LinkedListNode
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

interface DisposableHandle {
    fun dispose()
}

interface Incomplete {
    fun a(): Boolean

    fun list(): NodeList?
}

interface Job

interface Awaitable {
    suspend fun await(): Any?
}

/** The head of a job's node list. */
class NodeList : LinkedListNode(), Incomplete {
    override fun a(): Boolean = true

    override fun list(): NodeList = this
}

/** A job over a Deferred: awaitInternal() and await() await its result. */
class JobSupport(private val deferred: Deferred<Any?>) : Job, Awaitable {
    /**
     * The state always starts empty active and never changes when the deferred completes, unlike
     * kotlinx.coroutines' JobSupport, whose state follows completion.
     */
    @Volatile
    private var _state: Any? = Coroutines.EMPTY_ACTIVE

    fun state(): Any? = _state

    suspend fun awaitInternal(): Any? = deferred.await()

    override suspend fun await(): Any? = deferred.await()

    companion object {
        @JvmField
        val STATE: AtomicReferenceFieldUpdater<JobSupport, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(JobSupport::class.java, Any::class.java, "_state")
    }
}

object Coroutines {
    /** The empty active state: active, with no node list. */
    val EMPTY_ACTIVE: Incomplete = object : Incomplete {
        override fun a(): Boolean = true

        override fun list(): NodeList? = null
    }

    fun hexAddress(o: Any?): String = Integer.toHexString(System.identityHashCode(o))

    fun async(scope: CoroutineScope, block: Function2<Any?, Any?, Any?>): JobSupport =
        JobSupport(scope.async { block.invoke(scope, null) })

    @JvmName("asyncSuspend")
    fun async(scope: CoroutineScope, block: suspend (CoroutineScope) -> Any?): JobSupport =
        JobSupport(scope.async { block(scope) })

    suspend fun withContext(context: CoroutineContext, block: Function2<Any?, Any?, Any?>): Any? =
        kotlinx.coroutines.withContext(context) { block.invoke(this, null) }
}
