package com.evtara.media.sdk.viewmodel.widgets.comparativestats

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.extensions.toLocalizedOrdinalString
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel

internal class RankedComparativeStatDonutChartViewModelImpl(
    comparableId: String,
    override val statDonutChart: ComparativeStatDonutChartViewModel,
    leaderValue: String,
    value: String,
    statName: String,
    ranking: String,
    brand: Brand
) : MutableViewModel(), RankedComparativeStatDonutChartViewModel {

    override var comparableId: String = comparableId
    /**
     * The visibility flag is true for an empty value, the same sense used for every label here.
     */
    override val mainDonutLabel: LabelViewModel = MutableRawValueLabelViewModel(rawText = value, rawHidden = value.isEmpty())
    override val secondaryDonutLabel: LabelViewModel = MutableRawValueLabelViewModel(rawText = leaderValue, rawHidden = leaderValue.isEmpty())
    override val statNameLabel: LabelViewModel = MutableRawValueLabelViewModel(rawText = statName, rawHidden = statName.isEmpty())
    /**
     * A non-numeric ranking sets the flag and still formats the ordinal of null inside
     * parentheses.
     */
    override val rankingLabel: LabelViewModel = MutableRawValueLabelViewModel(rawText = "(${ranking.toIntOrNull().toLocalizedOrdinalString(brand)})", rawHidden = ranking.toIntOrNull() == null)
}
