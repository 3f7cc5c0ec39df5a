package com.evtara.media.sdk.usecase.viewdata

data class IapPlanSelectionFooterViewData(
    val price: String,
    val billingCycle: String,
    val totalLabel: String,
    val accessibilityLabel: String
) {
    companion object {
        /**
         * A shared instance with every field blank. Data-class equality makes it equal to any
         * other all-blank footer.
         */
        val EMPTY_VIEW_DATA = IapPlanSelectionFooterViewData(
            price = "",
            billingCycle = "",
            totalLabel = "",
            accessibilityLabel = ""
        )
    }
}
