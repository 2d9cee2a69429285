/*
 * Checks small library pieces under Robolectric: the object pool's order and limits, the shadow
 * painter's colours, the depth-first view walk, and the random provider.
 */
package util

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import drawing.shadow.ShadowPainter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import s.PooledObject
import ui.view.ViewTreeWalker
import util.pool.ObjectPool
import util.random.ThreadLocalRandomProvider
import java.util.concurrent.ThreadLocalRandom

@RunWith(RobolectricTestRunner::class)
class LibraryPiecesTest {

    @Test
    fun objectPoolIsLastInFirstOutAndDropsWhenFull() {
        // Capacity 2: releasing a, b and c keeps a and b and drops c, so acquire gives b, then a,
        // then null once the pool is empty.
        val pool = ObjectPool(2)
        val (a, b, c) = listOf(PooledObject(), PooledObject(), PooledObject())
        pool.release(a)
        pool.release(b)
        pool.release(c)
        assertSame(b, pool.acquire())
        assertSame(a, pool.acquire())
        assertNull(pool.acquire())

        // releaseChecked rejects, with IllegalStateException, an object that is already in the
        // pool.
        pool.releaseChecked(a)
        assertThrows(IllegalStateException::class.java) { pool.releaseChecked(a) }
        pool.acquire()
        // release accepts null, and the next acquire then throws NullPointerException.
        pool.release(null)
        assertThrows(NullPointerException::class.java) { pool.acquire() }
    }

    @Test
    fun shadowPainterUsesTheShadowColours() {
        val painter = ShadowPainter()
        // ARGB ints: 0x44000000 is black with alpha 0x44, and the ambient paint carries the same
        // colour.
        assertEquals(0x44000000, painter.ambientColor)
        assertEquals(0x14000000, painter.keyColor)
        assertEquals(0, painter.transparentColor)
        assertEquals(0x44000000, painter.ambientPaint.color)
        assertEquals(0, painter.transparentPaint.color)
    }

    @Test
    fun viewTreeWalkerGoesDepthFirst() {
        val context = RuntimeEnvironment.getApplication()
        // The tree is root[group[first, second], last]; the walk yields each view before its
        // children, with children in index order.
        val root = FrameLayout(context)
        val group = LinearLayout(context)
        val (first, second, last) = listOf(TextView(context), TextView(context), TextView(context))
        group.addView(first)
        group.addView(second)
        root.addView(group)
        root.addView(last)
        assertEquals(listOf(root, group, first, second, last), ViewTreeWalker(root).walk().toList())
    }

    @Test
    fun randomIsTheCallingThreadsGenerator() {
        // impl must be the same instance that ThreadLocalRandom.current() gives on this thread.
        assertSame(ThreadLocalRandom.current(), ThreadLocalRandomProvider().impl)
    }
}
