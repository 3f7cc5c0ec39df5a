package com.evtara.media.sdk.viewmodel.widgets.advancedbetting

import com.evtara.media.sdk.model.configuration.sports.widgets.BettingConfirmationDialogConfiguration

/**
 * Holds everything the widget renders; the companion constants give fixed states for failure and
 * loading.
 */
data class AdvancedBettingWidgetViewData(
    val buttonViewDataList: List<BettingButtonViewData>,
    val bettingSlipRowViewDataList: List<BettingSlipRowViewData>,
    val addToBettingSlip: CallToAction,
    val seeMoreOdds: CallToAction,
    val betSlipButton: ButtonAction
) {
    data class CallToAction(
        val text: String,
        val url: String?,
        val dialogType: BettingConfirmationDialogConfiguration.Type,
        val hidden: Boolean
    )

    data class ButtonAction(
        val text: String,
        val hidden: Boolean
    )

    companion object {
        /**
         * Fallback state with no buttons or rows; only the bet slip button is hidden, so both
         * calls to action stay visible with empty text and URL.
         */
        val INVALID_VIEW_DATA = AdvancedBettingWidgetViewData(
            emptyList(),
            emptyList(),
            CallToAction("", "", BettingConfirmationDialogConfiguration.Type.ADD_TO_BETTING_SLIP, false),
            CallToAction("", "", BettingConfirmationDialogConfiguration.Type.VISIT_SPONSOR, false),
            ButtonAction("", true)
        )

        /**
         * Placeholder shown while data loads: two tabs and two rows of sample odds, with ids "0"
         * and "1" pairing each button and row by position.
         */
        val LOADING_VIEW_DATA = AdvancedBettingWidgetViewData(
            buttonViewDataList = listOf(
                BettingButtonViewData("LIVE", null, BettingTextStyle.DEFAULT, false, "0"),
                BettingButtonViewData("GAME", null, BettingTextStyle.DEFAULT, false, "1")
            ),
            bettingSlipRowViewDataList = listOf(
                BettingSlipRowViewData(
                    "JUV",
                    "",
                    listOf(
                        BetItem.Value("+500", "ML", "CURRENT"),
                        BetItem.Value("+540", "ML", "CURRENT"),
                        BetItem.Value("O 2.5", "-154", "CURRENT")
                    ),
                    "0"
                ),
                BettingSlipRowViewData(
                    "ROM",
                    "",
                    listOf(
                        BetItem.Value("-200", "ML", "CURRENT"),
                        BetItem.Value("-275", "ML", "CURRENT"),
                        BetItem.Value("U 2.5", "+118", "CURRENT")
                    ),
                    "1"
                )
            ),
            addToBettingSlip = CallToAction("", "loading", BettingConfirmationDialogConfiguration.Type.ADD_TO_BETTING_SLIP, true),
            seeMoreOdds = CallToAction("See more odds", "loading", BettingConfirmationDialogConfiguration.Type.VISIT_SPONSOR, false),
            betSlipButton = ButtonAction("", true)
        )
    }
}
