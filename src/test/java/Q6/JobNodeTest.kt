package Q6

import V6.k_2
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class W_2Test {
    class Node : W_2() {
        override fun p(cause: Throwable?) {}
    }

    private val job = b0_2(CompletableDeferred())

    private fun node() = Node().also { it.G = job }

    @Test
    fun nodeThatIsTheStateLeavesTheEmptyActiveState() {
        val node = node()
        b0_2.D.set(job, node)
        node.d()
        assertSame(v_2.i, job.H())
        assertEquals("Node@" + v_2.f(node) + "[job@" + v_2.f(job) + "]", node.toString())
    }

    @Test
    fun nodeInTheListIsUnlinked() {
        val head = c0_2()
        val first = node()
        val second = node()
        k_2.D.set(head, first)
        k_2.D.set(first, second)
        k_2.D.set(second, head)
        b0_2.D.set(job, head)
        first.d()
        first.d()
        assertSame(second, head.l())
        assertSame(head, second.l())
        second.d()
        assertSame(head, head.l())
    }

    @Test
    fun anotherNodeAsTheStateIsLeftAlone() {
        val other = node()
        b0_2.D.set(job, other)
        node().d()
        assertSame(other, job.H())
    }
}
