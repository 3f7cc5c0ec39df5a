package ca.talveno.mobile.android.main.fragment

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.details.BaseTeamDetailsFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
import com.dralanor.coffeeshop.extensions.resDimen
import com.dralanor.coffeeshop.extensions.setWidth
import kotlin.math.abs

abstract class AnimatedNavBarFragment : BaseTeamDetailsFragment() {

    protected abstract val pageHeader: View
    protected abstract val toolbarTitleContainer: MotionLayout
    private var offsetListener: OnOffsetChangedListener? = null

    override fun onDestroyView() {
        // The listener captures this fragment, so it is detached here before the view is
        // destroyed; otherwise the app bar would keep calling into a fragment with no view.
        headerAppBar.removeOnOffsetChangedListener(offsetListener)
        offsetListener = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbarLogo.setWidth(resDimen(R.dimen.toolbar_sport_logo_height))
        val headerAppBar = headerAppBar
        val tabLayoutHeight = headerAppBar.resDimen(R.dimen.tab_layout_height)

        // The app bar is captured as a local so the callback does not re-read the property on
        // every offset change.
        val listener = OnOffsetChangedListener { appBarLayout, verticalOffset ->
            updateToolbarProgress(this, headerAppBar, tabLayoutHeight, appBarLayout, verticalOffset)
        }
        headerAppBar.addOnOffsetChangedListener(listener)
        offsetListener = listener
    }

    companion object {
        private fun updateToolbarProgress(
            fragment: AnimatedNavBarFragment,
            headerAppBar: AppBarLayout,
            tabLayoutHeight: Int,
            appBarLayout: AppBarLayout?,
            verticalOffset: Int
        ) {
            var totalScrollRange = headerAppBar.totalScrollRange.toFloat()

            // Once the page header is laid out, the tab layout is not part of the collapsible range
            with(fragment) {
                if (pageHeader.measuredHeight > 0) {
                    totalScrollRange -= tabLayoutHeight
                }
            }

            // Progress runs from 1 when expanded to 0 when collapsed. Example: offset -150 with a
            // range of 300 gives 1 - 150/300 = 0.5.
            val progress = 1 - abs(verticalOffset) / totalScrollRange
            // When the tab height is subtracted, the offset can exceed the reduced range, so the
            // value is clamped to the MotionLayout range 0..1.
            val clampedProgress = progress.coerceIn(0f, 1f)
            fragment.toolbarTitleContainer.progress = clampedProgress
        }
    }
}
