// Stand-ins for renamed pieces of the coroutine library: the circular linked list that holds a
// job's nodes.
package V6

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/** Marks the node that holds it as removed; ref is the node that stood after it. */
class r_2(@JvmField val ref: k_2)

open class k_2 {
    @Volatile
    private var next: Any = this

    @Volatile
    private var removedRef: Any? = null

    fun l(): Any = next

    /** Unlinks the removed node that stands before this one, from this node's predecessor. */
    fun j() {
        var node = this
        while (true) {
            val candidate = D.get(node)
            if (candidate === this) {
                return
            }
            if (candidate is r_2) {
                node = candidate.ref
                continue
            }
            val candidateNext = D.get(candidate as k_2)
            if (candidateNext is r_2 && candidateNext.ref === this) {
                D.compareAndSet(node, candidate, this)
                return
            }
            node = candidate
        }
    }

    companion object {
        @JvmField
        val D: AtomicReferenceFieldUpdater<k_2, Any> =
            AtomicReferenceFieldUpdater.newUpdater(k_2::class.java, Any::class.java, "next")

        @JvmField
        val F: AtomicReferenceFieldUpdater<k_2, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(k_2::class.java, Any::class.java, "removedRef")
    }
}
