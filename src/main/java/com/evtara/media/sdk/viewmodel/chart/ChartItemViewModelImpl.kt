package com.evtara.media.sdk.viewmodel.chart

import com.evtara.media.sdk.usecase.widgets.ShotsData
import com.evtara.media.sdk.viewmodel.components.MutableRawValueImageViewModel
import com.evtara.media.sdk.viewmodel.components.RawValueImageViewModel
import com.dralanor.trikot.streams.reactive.MutablePublisher
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel
import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

/**
 * When several items share one selectedPlayId, selecting one item makes the others' selected emit
 * false.
 */
internal class ChartItemViewModelImpl(
    override val coordinate: ShotsData.Point,
    private val selectedPlayId: MutablePublisher<Int>,
    actionEnabled: Boolean = true,
    tintColor: Color? = null,
    alpha: Float = 1.0f
) : MutableListItemViewModel(),
    ChartItemViewModel {
    override val image: RawValueImageViewModel =
        MutableRawValueImageViewModel(
            rawImageResource = coordinate.imageType,
            rawTintColor = tintColor,
            rawAlpha = alpha
        ).apply {
            // With actionEnabled false the image gets no action, so this item never changes the
            // selection.
            if (actionEnabled) {
                action = just(ViewModelAction { selectPlay() })
            }
        }

    /**
     * Points with the same playId are selected and deselected together.
     */
    override val selected: Publisher<Boolean> = selectedPlayId.map { it == coordinate.playId }

    /**
     * The `playId` converted to [String] once, at construction.
     */
    override var comparableId: String = coordinate.playId.toString()

    private fun selectPlay() {
        selectedPlayId.value = coordinate.playId
    }

    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        return if (this === other) true else {
            if (other !is ChartItemViewModel) false
            else comparableId == other.comparableId
        }
    }

    /**
     * Read from coordinate on every access rather than stored.
     */
    override val isGoal: Boolean get() =  coordinate.isGoal
}
