// Stand-in for the welcome SDK's minified view helpers (package viewutils, not served here): dp to pixels with the display density and top/bottom margins set for the system bars.
package viewutils

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import kotlin.math.roundToInt

val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).roundToInt()

/** Sets the view's top margin to [inset] pixels. */
fun View.applyTopInset(inset: Int) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.topMargin = inset
    layoutParams = params
}

/** Sets the view's bottom margin to [inset] pixels. */
fun View.applyBottomInset(inset: Int) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.bottomMargin = inset
    layoutParams = params
}
