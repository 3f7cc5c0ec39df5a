package com.evtara.media.sdk.viewmodel.statistics.table

import com.evtara.media.sdk.model.datacrunch.stats.ParsedExtraStatsBlock
import com.evtara.media.sdk.resource.ZenvaZoTextAppearanceResource
import com.evtara.media.sdk.viewmodel.components.EmptyViewModel
import com.evtara.media.sdk.viewmodel.components.EmptyViewModelFactory
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueViewModel
import com.evtara.media.sdk.viewmodel.statistics.table.items.StatsTableItemViewData
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.text.RichText
import com.dralanor.trikot.viewmodels.text.RichTextRange
import com.dralanor.trikot.viewmodels.text.TextAppearanceResourceTransform

class StatsTableViewModelImpl(
    data: StatsTableViewData<StatsTableItemViewData>,
    override val separatorVisible: Boolean,
    emptyViewModelFactory: EmptyViewModelFactory,
    hidden: Boolean = false
) : MutableRawValueViewModel(rawHidden = hidden), StatsTableViewModel {

    override var data: StatsTableViewData<StatsTableItemViewData> = data

    /**
     * Lazy, so the text is only built when the footer label is first created.
     */
    private val extraStatsText: String by lazy { data.extraStats.joinToString(separator = "\n") { it.format() } }

    /**
     * Ranges must follow the exact layout built by format(), so any change to the separators or
     * prefixes there has to be mirrored here.
     */
    private val extraStatsRanges: List<RichTextRange> by lazy {
        var offset = 0
        // The offset is carried across blocks because the text joins them with one newline, which
        // stands in for the last row's newline.
        data.extraStats.flatMap { block ->
            val ranges = listOf(
                RichTextRange(offset..(block.title.length + offset), blockTitleTransform)
                    .also { offset += block.title.length + 1 /*newline*/ }
            ) + block.rows.map { row ->
                RichTextRange(offset..(offset + row.title.length + 2), rowTitleTransform)
                    .also {
                        // Each row advances by its title, the ": " separator, the joined values
                        // with a "; " between each pair, and the newline. For example, a "PTS" row
                        // with values "12" and "3" adds 3+2+3+2+1 = 11 characters.
                        offset += row.title.length + 2 + (row.values.sumOf { it.length }) + maxOf(0, row.values.size - 1) * 2 + 1 /*newline*/
                    }
            }
            ranges
        }
    }

    /**
     * The title stays hidden when the table has no items, even if a title is present.
     */
    override var title: LabelViewModel =
        MutableRawValueLabelViewModel(data.title, rawHidden = data.itemCount <= 0 || data.title.isEmpty() || hidden)
    override val footerLabel: LabelViewModel =
        MutableRawValueLabelViewModel(
            rawHidden = data.extraStats.isEmpty(),
            rawRichText = RichText(
                text = extraStatsText,
                ranges = extraStatsRanges
            )
        )
    /**
     * The title doubles as the identity used for comparison, so two tables with the same title
     * compare as the same.
     */
    override var comparableId: String = data.title
    /**
     * The empty state is computed once from the item count at construction and does not follow
     * later changes to data.
     */
    override val emptyViewModel: EmptyViewModel = emptyViewModelFactory.createDefaultEmptyViewModel(hasItemsPublisher())

    companion object {
        private val blockTitleTransform = TextAppearanceResourceTransform(ZenvaZoTextAppearanceResource.STATS_EXTRA_BLOCK_TITLE)
        private val rowTitleTransform = TextAppearanceResourceTransform(ZenvaZoTextAppearanceResource.STATS_EXTRA_ROW_TITLE)
    }

    private fun hasItemsPublisher() =
        just(data.itemCount > 0)

    /**
     * Uppercasing keeps each string the same length here, which the range offsets depend on.
     */
    private fun ParsedExtraStatsBlock.format(): CharSequence{
        val title = title.uppercase()
        val rows = rows.joinToString(separator = "\n") { it.format() }

        return "$title\n$rows"
    }

    private fun ParsedExtraStatsBlock.Row.format(): CharSequence{
        val title = title.uppercase()
        val rawValue = values.joinToString(separator = "; ")

        return "$title: $rawValue"
    }
}
