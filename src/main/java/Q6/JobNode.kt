/*
 * A job keeps this node either as its whole state or as one entry in the circular node list its
 * state heads, and dispose() takes it out of whichever holds it without locking. Both paths
 * compare-and-set and retry only while the value they read is unchanged; otherwise they read the
 * job's state again. The job field must be set before dispose() or toString() runs, since both
 * read it. Subclasses supply p(cause).
 */
package Q6

import G6.l_2
import V6.LinkedListNode
import V6.Removed

abstract class JobNode : LinkedListNode(), DisposableHandle, Incomplete, l_2 {
    /**
     * Read by dispose, getParent and toString; reading it before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var job: JobSupport

    final override fun a(): Boolean = true

    /**
     * Detaches this node from its job: unlinks it from the job's list, or resets the job state
     * when this node is the state itself.
     */
    final override fun dispose() {
        val job = this.job
        while (true) {
            val state = job.state()
            // A JobNode as the state means the job holds a single node, which the code after this
            // block handles.
            if (state !is JobNode) {
                // Only a state with a node list can hold this node in a list; the empty active
                // state or a finished state leaves nothing to unlink.
                if (state is Incomplete && state.list() != null) {
                    // 从所在链表中摘除本节点
                    while (true) {
                        val next = next()
                        // A next of type Removed marks this node as already removed, so there is
                        // nothing to do.
                        if (next is Removed) {
                            return
                        }
                        // A fresh node points at itself, so this means the node was never linked
                        // into a ring.
                        if (next === this) {
                            return
                        }
                        // Not a Removed marker, so next is a live list node.
                        val nextNode = next as LinkedListNode
                        // The removal marker is created once per next node and cached on it, so
                        // retries reuse it.
                        var removed = LinkedListNode.REMOVED_REF.get(nextNode) as Removed?
                        if (removed == null) {
                            removed = Removed(nextNode)
                            LinkedListNode.REMOVED_REF.lazySet(nextNode, removed)
                        }
                        // Retry the swap only while next is unchanged; otherwise reread next in
                        // the outer loop.
                        do {
                            if (LinkedListNode.NEXT.compareAndSet(this, next, removed)) {
                                // With the marker in place, the predecessor is pointed past this
                                // node: in head→first→second→head, disposing first leaves
                                // head→second.
                                nextNode.unlinkRemovedPrevious()
                                return
                            }
                        } while (LinkedListNode.NEXT.get(this) === next)
                    }
                }
                return
            }
            // Another single-node state means this node is not installed, so nothing is removed.
            if (state !== this) {
                return
            }
            // 本节点即 job 的状态时, 将状态换回空的活动状态
            do {
                // Retry while the job still holds this node; any other state goes back through the
                // outer loop.
                if (JobSupport.STATE.compareAndSet(job, state, Coroutines.EMPTY_ACTIVE)) {
                    return
                }
            } while (JobSupport.STATE.get(job) === state)
        }
    }

    open fun getParent(): Job = job

    final override fun list(): NodeList? = null

    /**
     * Gives, for example, Node@1b6d3586[job@74a14482]: the simple class name and both identity
     * hash codes in hex.
     */
    final override fun toString(): String =
        javaClass.simpleName + "@" + Coroutines.hexAddress(this) + "[job@" + Coroutines.hexAddress(job) + "]"

    abstract fun p(cause: Throwable?)
}
