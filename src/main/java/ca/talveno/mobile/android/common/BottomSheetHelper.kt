package ca.talveno.mobile.android.common

import android.content.Context
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.utils.hasTouchedOutside
import ca.talveno.mobile.android.common.view.BottomSheetLayout
import com.dralanor.coffeeshop.extensions.resColor
import com.dralanor.coffeeshop.extensions.resInt
import com.dralanor.coffeeshop.extensions.setPaddingBottom

/**
 * The helper object to deal with bottom sheet animation.
 */
object BottomSheetHelper {

    /**
     * Touches are tested against the content view inside the sheet, not the sheet itself; with no
     * sheet shown the target is null.
     */
    fun hasTouchedOutsideBottomSheet(event: MotionEvent, parent: ViewGroup) = event.hasTouchedOutside(
        parent.findViewWithTag<View>("bottomSheet")?.let { findContentView(it) }
    )

    fun hideBottomSheet(parent: ViewGroup, isAnimated: Boolean) {
        val overlay = parent.findViewWithTag<View>("bottomSheetOverlay")
        val view = parent.findViewWithTag<View>("bottomSheet") as BottomSheetLayout?

        if (isAnimated) {
            val duration = parent.context.resInt(android.R.integer.config_shortAnimTime)
            view?.also { bottomSheet ->
                animateSheetOut(bottomSheet, parent, duration)
            }

            overlay?.also { animateOverlayFadeOut(it, parent, duration) }
        } else {
            // Without animation both views are removed at once; removeView ignores a null view.
            parent.removeView(overlay)
            parent.removeView(view)
        }

        // Dismiss runs right after the animations start, not at their end; the views stay attached
        // until each end action removes them.
        view?.dismiss()
    }

    fun isBottomSheetShown(parent: ViewGroup) = parent.findViewWithTag<View>("bottomSheet") != null

    fun showBottomSheet(
        bottomSheet: BottomSheetLayout,
        parent: ViewGroup,
        heightFraction: Float,
        cornerRadius: Float,
        bottomSheetContentPadding: Int
    ) {
        // Clears any sheet already present without animation, so the "bottomSheet" tag lookups
        // below only ever find the newly added one.
        hideBottomSheet(parent, false)
        val context = bottomSheet.context

        val overlay = createOverlayView(cornerRadius, context).also { parent.addView(it) }
        configureBottomSheet(bottomSheet, parent, cornerRadius, heightFraction, bottomSheetContentPadding)
        parent.addView(bottomSheet)

        // A sheet already measured can start off-screen at its own height right away; otherwise
        // height is still zero and the slide would start at zero.
        if (bottomSheet.measuredWidth > 0 && bottomSheet.measuredHeight > 0) {
            bottomSheet.translationY = bottomSheet.height.toFloat()
            val duration = bottomSheet.context.resInt(android.R.integer.config_shortAnimTime)
            animateSheetIn(bottomSheet, duration)

            animateOverlayFadeIn(overlay, duration)
        } else {
            // Wait until the sheet has been measured before animating it in
            bottomSheet.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (bottomSheet.measuredWidth > 0 && bottomSheet.measuredHeight > 0) {
                        // Removed on the first measured pass so the entry animation runs only
                        // once, even though later layouts keep firing.
                        bottomSheet.viewTreeObserver.removeOnGlobalLayoutListener(this)

                        bottomSheet.translationY = bottomSheet.height.toFloat()
                        val duration = bottomSheet.context.resInt(android.R.integer.config_shortAnimTime)
                        animateSheetIn(bottomSheet, duration)

                        animateOverlayFadeIn(overlay, duration)
                    }
                }
            })
        }
    }

    private fun animateSheetIn(bottomSheet: BottomSheetLayout, duration: Int) {
        bottomSheet.animate().translationY(0f)
            .setDuration(duration.toLong())
            .setInterpolator(DecelerateInterpolator())
    }

    private fun animateSheetOut(bottomSheet: View, rootView: ViewGroup, duration: Int) {
        // Slides down by its own height, then detaches from the parent once the slide ends.
        bottomSheet.animate().translationY(bottomSheet.height.toFloat())
            .setDuration(duration.toLong())
            .withEndAction { rootView.removeView(bottomSheet) }
            .setInterpolator(AccelerateInterpolator())
    }

    internal fun animateOverlayFadeIn(overlay: View, duration: Int) {
        overlay.animate().alpha(1f).setDuration(duration.toLong())
    }

    private fun animateOverlayFadeOut(overlay: View, rootView: ViewGroup, duration: Int) {
        overlay.animate().alpha(0f)
            .withEndAction { rootView.removeView(overlay) }
            .setDuration(duration.toLong())
    }

    private fun configureBottomSheet(
        bottomSheetView: BottomSheetLayout,
        rootView: ViewGroup,
        cornerRadius: Float,
        heightFraction: Float,
        bottomPadding: Int
    ) {
        // Height is a fraction of the parent's current height, e.g. 1000 px at 0.6 gives 600 px; a
        // parent not yet laid out gives 0.
        val bottomSheetParams = CoordinatorLayout.LayoutParams(MATCH_PARENT, (rootView.height * heightFraction).toInt())
        bottomSheetParams.gravity = Gravity.BOTTOM
        bottomSheetView.layoutParams = bottomSheetParams
        findContentView(bottomSheetView).setPaddingBottom(bottomPadding)
        bottomSheetView.tag = "bottomSheet"
        // Overlay and sheet share the same elevation; the sheet is added after the overlay, so it
        // draws above it.
        bottomSheetView.elevation = cornerRadius
    }

    private fun createOverlayView(cornerRadius: Float, context: Context): View {
        val overlay = View(context)
        overlay.layoutParams = CoordinatorLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        overlay.tag = "bottomSheetOverlay"
        val overlayColor = overlay.resColor(R.color.quaternaryBackgroundColor60)
        overlay.setBackgroundColor(overlayColor)
        overlay.elevation = cornerRadius
        // Starts fully transparent so the fade-in can bring it to alpha 1.
        overlay.alpha = 0f
        return overlay
    }

    /**
     * Expects every sheet layout to hold a child with the id content.
     */
    private fun findContentView(bottomSheet: View): View = bottomSheet.findViewById<View>(R.id.content)
}
