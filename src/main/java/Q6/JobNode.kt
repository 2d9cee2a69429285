package Q6

import G6.l_2
import V6.k_2
import V6.r_2

abstract class W_2 : k_2(), E_2, N_2, l_2 {
    @get:JvmName("o")
    lateinit var G: b0_2

    final override fun a(): Boolean = true

    /**
     * Detaches this node from its job: unlinks it from the job's list, or resets the job state
     * when this node is the state itself.
     */
    final override fun d() {
        val job = G
        while (true) {
            val state = job.H()
            if (state !is W_2) {
                if (state is N_2 && state.i() != null) {
                    // 从所在链表中摘除本节点
                    while (true) {
                        val next = l()
                        // A next of type r_2 marks this node as already removed, so there is
                        // nothing to do.
                        if (next is r_2) {
                            return
                        }
                        if (next === this) {
                            return
                        }
                        val nextNode = next as k_2
                        val removedRefUpdater = k_2.F
                        // The removal marker is created once per next node and cached on it, so
                        // retries reuse it.
                        var removed = removedRefUpdater.get(nextNode) as r_2?
                        if (removed == null) {
                            removed = r_2(nextNode)
                            removedRefUpdater.lazySet(nextNode, removed)
                        }
                        // Retry the swap only while next is unchanged; otherwise reread next in
                        // the outer loop.
                        do {
                            if (k_2.D.compareAndSet(this, next, removed)) {
                                nextNode.j()
                                return
                            }
                        } while (k_2.D.get(this) === next)
                    }
                }
                return
            }
            // Another single-node state means this node is not installed, so nothing is removed.
            if (state !== this) {
                return
            }
            // 本节点即 job 的状态时, 将状态换回空的活动状态
            val emptyActive = v_2.i
            do {
                // Retry while the job still holds this node; any other state goes back through the
                // outer loop.
                if (b0_2.D.compareAndSet(job, state, emptyActive)) {
                    return
                }
            } while (b0_2.D.get(job) === state)
        }
    }

    open fun getParent(): S_2 = G

    final override fun i(): c0_2? = null

    final override fun toString(): String =
        javaClass.simpleName + "@" + v_2.f(this) + "[job@" + v_2.f(G) + "]"

    abstract fun p(cause: Throwable?)
}
