package com.evtara.media.sdk.viewmodel.widgets.atbat

import com.dralanor.trikot.viewmodels.properties.Color

data class AtBatGameDetailData(
    val title: String? = null,
    val colors: List<Color> = listOf()

) {
    /**
     * Computed once at construction; a row needs both a title and at least one colour to be shown.
     */
    val isInvalid = title == null || colors.isEmpty()
}
