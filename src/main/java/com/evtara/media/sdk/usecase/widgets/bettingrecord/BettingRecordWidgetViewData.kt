package com.evtara.media.sdk.usecase.widgets.bettingrecord

import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.widgets.bettingrecord.BettingRecordValue

data class BettingRecordWidgetViewData(
    val tabs: List<BettingRecordTabViewData>,
    val firstColumn: BettingRecordColumnViewData,
    val secondColumn: BettingRecordColumnViewData,
) {
    data class BettingRecordTabViewData(
        val id: String,
        val text: String,
        val accessibilityViewData: AccessibilityViewData,
        val isSelected: Boolean,
    )

    data class BettingRecordColumnViewData(
        val team: TeamEntity?,
        val logoUrl: String?,
        val teamName: String?,
        val records: List<BettingRecordValue>,
        val accessibilityViewData: AccessibilityViewData,
    ) {
        companion object {
            /**
             * Placeholder column shown while data loads; the fixed strings and three rows only
             * give the view a shape to render, not real content.
             */
            val PENDING = BettingRecordColumnViewData(
                team = null,
                logoUrl = null,
                teamName = "name",
                records = List(3) {
                    // Ids 0 to 2 keep the placeholder rows distinct within the list.
                    BettingRecordValue(
                        identifier = it.toString(),
                        title = "title",
                        value = "value",
                        style = BettingRecordValue.Style.NEUTRAL,
                    )
                },
                accessibilityViewData = AccessibilityViewData(),
            )
        }
    }

    companion object {
        /**
         * Placeholder returned while the response is pending: three tabs with the first selected,
         * and the same placeholder column on both sides.
         */
        val PENDING = BettingRecordWidgetViewData(
            tabs = List(3) {
                BettingRecordTabViewData(
                    id = it.toString(),
                    text = it.toString(),
                    accessibilityViewData = AccessibilityViewData(),
                    isSelected = it == 0,
                )
            },
            firstColumn = BettingRecordColumnViewData.PENDING,
            secondColumn = BettingRecordColumnViewData.PENDING,
        )
    }
}
