// Stand-in for a renamed library sequence: the children of a view group.
package H6

import android.view.View
import android.view.ViewGroup

class ChildViews(private val group: ViewGroup, kind: Int) : Sequence<View> {
    override fun iterator(): Iterator<View> = (0 until group.childCount).map(group::getChildAt).iterator()
}
