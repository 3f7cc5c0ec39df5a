package ca.talveno.mobile.android.timeline

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.getCommonColorFromResource
import com.evtara.media.sdk.viewmodel.timeline.LineData
import com.evtara.media.sdk.viewmodel.timeline.LineViewModel
import com.dralanor.coffeeshop.extensions.dpToPxFloat
import com.dralanor.coffeeshop.extensions.resDimen
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.bindViewModel
import com.dralanor.trikot.viewmodels.toIntColor

/**
 * One segment of the timeline, drawn down the view's height at its horizontal centre from the
 * start to the end normalized position (the timeline runs from top to bottom, as TimelineView places
 * its markers and events), with a dot where a line starts the timeline.
 */
class LineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint().apply { isAntiAlias = true; strokeCap = Paint.Cap.BUTT }
    private val dotRadius = resDimen(R.dimen.timeline_dot_radius).toFloat()
    private var lineData: LineData? = null

    private fun setLineData(data: LineData) {
        lineData = data
        paint.color = context.getCommonColorFromResource(data.lineColor).toIntColor()
        paint.strokeWidth = data.thickness.dpToPxFloat
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val data = lineData ?: return
        val x = width / 2f
        val startY = data.startNormalizedPosition * height
        canvas.drawLine(x, startY, x, data.endNormalizedPosition * height, paint)
        if (data.drawCircle) canvas.drawCircle(x, startY + dotRadius, dotRadius, paint)
    }

    companion object {
        @JvmStatic
        fun bindViewModel(view: LineView, viewModel: LineViewModel?, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
            view.bindViewModel(viewModel, lifecycleOwnerWrapper)
            viewModel?.lineData?.observe(lifecycleOwnerWrapper.lifecycleOwner) { view.setLineData(it) }
        }
    }
}
