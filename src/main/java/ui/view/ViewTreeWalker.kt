/*
 * Lazily yields the wrapped view first, then, only for a ViewGroup, the views DescendantViews
 * produces from ChildViews.
 */
package ui.view

import android.view.View
import android.view.ViewGroup

import H6.ChildViews
import M.DescendantViews

class ViewTreeWalker(private val view: View) {

    // 先产出 view 本身, 若是 ViewGroup 再依次产出其下的 view
    fun walk(): Sequence<View> = sequence {
        yield(view)
        if (view is ViewGroup) {
            yieldAll(DescendantViews(ChildViews(view, 1)))
        }
    }
}
