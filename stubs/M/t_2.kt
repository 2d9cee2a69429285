// Stand-in for a renamed library sequence: each view, then its own descendants, depth first.
package M

import H6.a_2
import android.view.View
import android.view.ViewGroup

class t_2(private val views: Sequence<View>) : Sequence<View> {
    override fun iterator(): Iterator<View> = iterator {
        for (view in views) {
            yield(view)
            if (view is ViewGroup) {
                yieldAll(t_2(a_2(view, 1)))
            }
        }
    }
}
