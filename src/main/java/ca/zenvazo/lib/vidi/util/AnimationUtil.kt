package ca.zenvazo.lib.vidi.util

import android.content.Context
import android.view.View

/** Slides a view in or out from one side of its parent. */
object AnimationUtil {
    enum class Side { LEFT, RIGHT }

    @JvmStatic
    fun animateView(context: Context, view: View, visibility: Int, side: Side) {
        // There is nothing to do when the view already has that visibility and rests in place.
        if (view.visibility == visibility && view.translationX == 0f) return
        // Before layout the width is 0, so the view slides by the screen width instead.
        val width = (if (view.width > 0) view.width else context.resources.displayMetrics.widthPixels).toFloat()
        val offset = if (side == Side.RIGHT) width else -width
        // Cancelling drops a pending hide's end action, so a view shown in the middle of sliding
        // out is not hidden afterwards.
        view.animate().cancel()
        if (visibility == View.VISIBLE) {
            if (view.visibility != View.VISIBLE) view.translationX = offset
            view.visibility = View.VISIBLE
            view.animate().translationX(0f).setListener(null)
        } else {
            view.animate().translationX(offset).withEndAction {
                view.visibility = visibility
                view.translationX = 0f
            }
        }
    }
}
