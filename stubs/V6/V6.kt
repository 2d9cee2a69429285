// Stand-ins for renamed pieces of the coroutine library: the circular linked list that holds a
// job's nodes.
package V6

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/** Marks the node that holds it as removed; ref is the node that stood after it. */
class Removed(@JvmField val ref: LinkedListNode)

/**
 * Unlike kotlinx.coroutines' LockFreeLinkedListNode, which keeps a prev link, this node has only
 * next, so a predecessor is found by walking forward around the ring.
 */
open class LinkedListNode {
    @Volatile
    private var _next: Any = this

    @Volatile
    private var _removedRef: Any? = null

    fun next(): Any = _next

    /** Unlinks the removed node that stands before this one, from this node's predecessor. */
    fun unlinkRemovedPrevious() {
        var node = this
        while (true) {
            val candidate = NEXT.get(node)
            if (candidate === this) {
                return
            }
            if (candidate is Removed) {
                node = candidate.ref
                continue
            }
            val candidateNext = NEXT.get(candidate as LinkedListNode)
            if (candidateNext is Removed && candidateNext.ref === this) {
                NEXT.compareAndSet(node, candidate, this)
                return
            }
            node = candidate
        }
    }

    companion object {
        @JvmField
        val NEXT: AtomicReferenceFieldUpdater<LinkedListNode, Any> =
            AtomicReferenceFieldUpdater.newUpdater(LinkedListNode::class.java, Any::class.java, "_next")

        @JvmField
        val REMOVED_REF: AtomicReferenceFieldUpdater<LinkedListNode, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(LinkedListNode::class.java, Any::class.java, "_removedRef")
    }
}
