package ca.zenvazo.jasper.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ca.zenvazo.jasper.common.ui.overlay.TvBottomControlsOverlay
import ca.zenvazo.jasper.common.ui.overlay.TvLiveChannelSwitcherOverlay

/**
 * Root of the TV controls overlay. When focus moves into the bottom controls or the live channel
 * switcher from outside, the view its focus delegate names gets it instead of the nearest one.
 */
class JasperTvOverlayContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var focusDelegate: JasperTvOverlayFocusDelegate? = null

    fun setFocusDelegate(focusDelegate: JasperTvOverlayFocusDelegate?) {
        this.focusDelegate = focusDelegate
    }

    override fun focusSearch(focused: View?, direction: Int): View? {
        // The default search runs first. The delegate only replaces its result.
        val next = super.focusSearch(focused, direction)
        val delegate = focusDelegate ?: return next
        // A failed search stays failed, and no redirect is tried.
        if (next == null) return next

        // Redirects only when focus comes from outside this switcher. Moves inside it keep the
        // nearest view.
        next.ancestorOf<TvLiveChannelSwitcherOverlay>()?.let { switcher ->
            if (focused?.ancestorOf<TvLiveChannelSwitcherOverlay>() !== switcher) {
                // Falls back to the nearest view when no channel was focused yet.
                return delegate.getLatestLiveChannelSwitcherFocusedView() ?: next
            }
        }
        next.ancestorOf<TvBottomControlsOverlay>()?.let { controls ->
            if (focused?.ancestorOf<TvBottomControlsOverlay>() !== controls) {
                val firstButtonId = delegate.firstVisibleControlButtonViewId
                // NO_ID means no visible button, so the nearest view is kept.
                if (firstButtonId != View.NO_ID) {
                    // The id is looked up only inside these controls. If it is not found there,
                    // the nearest view is used.
                    return controls.findViewById(firstButtonId) ?: next
                }
            }
        }
        return next
    }

    private inline fun <reified T : View> View.ancestorOf(): T? {
        var view: View? = this
        // The view itself counts, and the walk stops at this container, so ancestors above it are
        // never matched.
        while (view != null && view !== this@JasperTvOverlayContainer) {
            if (view is T) return view
            view = view.parent as? View
        }
        return null
    }
}
