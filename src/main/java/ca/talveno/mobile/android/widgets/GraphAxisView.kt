package ca.talveno.mobile.android.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import ca.talveno.mobile.android.R
import com.evtara.media.sdk.viewmodel.widgets.gameflow.ChartAxisViewModel
import com.dralanor.coffeeshop.extensions.resColor
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.LabelViewModelBinder
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.bindViewModel

/**
 * Axis of the game flow chart: one label per marker, centred on the marker's normalized position
 * along the view's width (x axis) or height (y axis).
 */
class GraphAxisView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var isX = true
    private val positions = mutableListOf<Float>()

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // A child with no recorded position keeps its laid-out place.
            val position = positions.getOrNull(i) ?: continue
            if (isX) {
                // Moves the child so its centre lands on position * width. For example, width 400,
                // position 0.25, and a child 40 wide at left 0 give translationX 80.
                child.translationX = position * width - child.left - child.width / 2f
            } else {
                child.translationY = position * height - child.top - child.height / 2f
            }
        }
    }

    companion object {
        @JvmStatic
        fun bindViewModel(view: GraphAxisView, viewModel: ChartAxisViewModel?, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
            view.bindViewModel(viewModel, lifecycleOwnerWrapper)
            viewModel ?: return
            view.isX = viewModel.isX
            viewModel.markersList.elements.observe(lifecycleOwnerWrapper.lifecycleOwner) { markers ->
                view.removeAllViews()
                view.positions.clear()
                markers.forEach { marker ->
                    view.positions += marker.normalizedPosition
                    val label = TextView(view.context).apply {
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                        setTextColor(resColor(R.color.secondaryTextColor))
                    }
                    LabelViewModelBinder.bind(label, marker.markerText, lifecycleOwnerWrapper)
                    view.addView(label, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                        if (viewModel.isX) Gravity.START or Gravity.CENTER_VERTICAL else Gravity.TOP or Gravity.CENTER_HORIZONTAL))
                }
                // Forces onLayout so the translations are reapplied for the new positions.
                view.requestLayout()
            }
        }
    }
}
