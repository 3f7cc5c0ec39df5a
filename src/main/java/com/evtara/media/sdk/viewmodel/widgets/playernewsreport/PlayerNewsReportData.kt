package com.evtara.media.sdk.viewmodel.widgets.playernewsreport

data class PlayerNewsReportData(
    val items: List<Item> = emptyList()
) {

    /**
     * Footer holds the toggle state, while Header and Body carry only the text to show.
     */
    sealed interface Item {
        data class Footer(val isToggled: Boolean) : Item
        data class Header(val text: String) : Item
        data class Body(val text: String) : Item
    }
}
