// Stand-in for a renamed library sequence: each view, then its own descendants, depth first.
package M

import H6.ChildViews
import android.view.View
import android.view.ViewGroup

class DescendantViews(private val views: Sequence<View>) : Sequence<View> {
    override fun iterator(): Iterator<View> = iterator {
        for (view in views) {
            yield(view)
            if (view is ViewGroup) {
                yieldAll(DescendantViews(ChildViews(view, 1)))
            }
        }
    }
}
