/*
 * Tests JobNode.dispose on a bare JobSupport, writing its state and next links directly through
 * the field updaters. The tests cover a node that is the job's state, a node unlinked from a list,
 * and another node holding the state.
 */
package Q6

import V6.LinkedListNode
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class JobNodeTest {
    class Node : JobNode() {
        override fun p(cause: Throwable?) {}
    }

    private val job = JobSupport(CompletableDeferred())

    private fun node() = Node().also { it.job = job }

    @Test
    fun nodeThatIsTheStateLeavesTheEmptyActiveState() {
        val node = node()
        JobSupport.STATE.set(job, node)
        node.dispose()
        assertSame(Coroutines.EMPTY_ACTIVE, job.state())
        assertEquals("Node@" + Coroutines.hexAddress(node) + "[job@" + Coroutines.hexAddress(job) + "]", node.toString())
    }

    @Test
    fun nodeInTheListIsUnlinked() {
        // Builds the ring head→first→second→head with the head as the job's state. The second
        // dispose of first must find the Removed marker and change nothing.
        val head = NodeList()
        val first = node()
        val second = node()
        LinkedListNode.NEXT.set(head, first)
        LinkedListNode.NEXT.set(first, second)
        LinkedListNode.NEXT.set(second, head)
        JobSupport.STATE.set(job, head)
        first.dispose()
        first.dispose()
        assertSame(second, head.next())
        assertSame(head, second.next())
        // Disposing the last node leaves the head pointing at itself, an empty ring.
        second.dispose()
        assertSame(head, head.next())
    }

    @Test
    fun anotherNodeAsTheStateIsLeftAlone() {
        val other = node()
        JobSupport.STATE.set(job, other)
        node().dispose()
        assertSame(other, job.state())
    }
}
