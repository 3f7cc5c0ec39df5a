package ca.talveno.mobile.android.watchhub.schedule.v1.livegrid

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import ca.talveno.mobile.android.ui.SportsTheme
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid.WatchHubScheduleLiveGridViewModel
import com.dralanor.compose.utils.extensions.toPx
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import kotlin.jvm.internal.PropertyReference1Impl

internal class LiveLineModifierFactory(
    private val model: WatchHubScheduleLiveGridViewModel,
    private val listState: LazyListState,
) {
    private object LiveIndicatorSpanProperty : PropertyReference1Impl(
        WatchHubScheduleLiveGridViewModel::class.java,
        "liveIndicatorSpan",
        "getLiveIndicatorSpan()Ljava/lang/Integer;",
        0,
    ) {
        override fun get(receiver: Any?): Any? =
            (receiver as WatchHubScheduleLiveGridViewModel).liveIndicatorSpan
    }

    @Composable
    fun Modifier.liveLineModifier(): Modifier {
        val linePx = with(LocalDensity.current) { gridSpanUnit.toPx() }
        // A null span means no live slot, and the modifier then draws nothing.
        val liveTimeSlotOffset = readLiveIndicatorSpan(model.observeAsState(WatchHubScheduleLiveGridViewModel::liveIndicatorSpan, 0))
        val lineColor = SportsTheme.colors.brandRedColor
        // Keyed on listState so the derived offset is rebuilt only when the list changes; reads
        // inside drawWithCache then redraw without recomposing.
        val lineOffset =
            remember(listState) {
                derivedStateOf {
                    computeLineOffset(listState, linePx)
                }
            }

        return if (liveTimeSlotOffset != null) {
            val buttonPx = liveButtonHeight.toPx()
            drawWithCache {
                buildLiveLineDrawResult(
                    liveTimeSlotOffset = liveTimeSlotOffset,
                    linePx = linePx,
                    buttonPx = buttonPx,
                    lineOffset = lineOffset,
                    lineColor = lineColor,
                )
            }
        } else {
            Modifier
        }
    }

    private fun readLiveIndicatorSpan(state: State<*>): Int? = state.value as Int?

    // Horizontal scroll distance of the list, in pixels.
    private fun computeLineOffset(
        listState: LazyListState,
        linePx: Float,
    ): Float =
        listState.firstVisibleItemIndex.times(30).times(
            linePx,
        ).plus(listState.firstVisibleItemScrollOffset)

    private fun readFloatValue(lineOffset: State<Float>): Float = lineOffset.value

    private fun CacheDrawScope.buildLiveLineDrawResult(
        liveTimeSlotOffset: Int,
        linePx: Float,
        buttonPx: Float,
        lineOffset: State<Float>,
        lineColor: Color,
    ): DrawResult {
        // Line x is the live slot position minus the scroll; e.g. span 70, linePx 4, scroll 250
        // gives 30. It starts below the live button.
        val lineStart = Offset((liveTimeSlotOffset * linePx) - readFloatValue(lineOffset), buttonPx)
        val lineEnd = Offset(lineStart.x, size.height)
        val ketchupLineThickness = 1.dp.toPx()

        return onDrawWithContent {
            // Content is drawn first so the line stays on top.
            drawContent()

            // Once the live slot has scrolled off the left edge, x is negative and the line is
            // skipped.
            if (lineStart.x >= 0) {
                drawLine(
                    color = lineColor,
                    start = lineStart,
                    end = lineEnd,
                    strokeWidth = ketchupLineThickness,
                )
            }
        }
    }
}
