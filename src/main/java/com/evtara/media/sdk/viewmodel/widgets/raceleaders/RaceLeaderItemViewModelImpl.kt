package com.evtara.media.sdk.viewmodel.widgets.raceleaders

import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.viewmodel.components.MutableRawValueImageViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.text.RichText
import com.dralanor.trikot.viewmodels.text.RichTextRange
import com.dralanor.trikot.viewmodels.text.StyleTransform

internal class RaceLeaderItemViewModelImpl(
    private val darkerRow: Boolean,
    private val data: RaceLeaderItemData
) : MutableViewModel(), RaceLeaderItemViewModel {

    /**
     * Identity for list diffing comes from the data id, so ids should be unique within one list.
     */
    override var comparableId: String = data.id
    override val isDarkerRow: Boolean
        get() = darkerRow
    override val position: LabelViewModel = MutableRawValueLabelViewModel(data.position)
    override val team: ImageViewModel =
        MutableRawValueImageViewModel(data.teamUrl, rawPlaceholder = ZenvaZoImageResources.TEAM_PLACEHOLDER)
    override val teamColor: Color = data.teamColor
    override val driver: LabelViewModel = data.run {
        // Rich text only when both car number and driver are present; otherwise the plain driver
        // value is shown, which may be null or empty.
        if (!carNumber.isNullOrEmpty() && !driver.isNullOrEmpty()) {
            // Car number in normal style, driver name in bold on the next line
            val label = "#$carNumber\n$driver"
            // Ranges: "#" plus the car number is normal, text after the newline is bold. For car
            // "12" and driver "Ann", label "#12\nAnn" has length 7, normal covers 0..2 and bold
            // 3..7.
            MutableRawValueLabelViewModel(
                rawRichText = RichText(
                    text = label,
                    ranges = listOf(
                        RichTextRange(0..carNumber.length, StyleTransform(StyleTransform.Style.NORMAL)),
                        RichTextRange(carNumber.length+1..label.length, StyleTransform(StyleTransform.Style.BOLD)),
                    )
                )
            )
        } else {
            MutableRawValueLabelViewModel(driver)
        }
    }
    override val leadingLaps: LabelViewModel = MutableRawValueLabelViewModel(data.leadingLaps)
    override val totalLeadingLaps: LabelViewModel = MutableRawValueLabelViewModel(data.totalLeadingLaps)

    /**
     * Content equality compares the full data, so a change to any field, including teamColor,
     * marks the row as changed; isDarkerRow is not compared.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        if (this === other) return true
        if (other !is RaceLeaderItemViewModelImpl) return false
        return data == other.data
    }
}
