package com.evtara.media.sdk.viewmodel.leagues.futures

import com.evtara.media.sdk.viewmodel.components.pilot.content.ErrorContent
import com.evtara.media.sdk.viewmodel.components.pilot.content.TextLocalImageContent
import com.dralanor.pilot.components.PilotButton
import com.dralanor.pilot.components.content.PilotLocalImageContent
import kotlinx.coroutines.flow.StateFlow

/**
 * A futures section is either loaded data or an error; both keep the same picker state so the
 * section header and picker still render when loading fails. Being sealed, a `when` over it needs
 * no else branch.
 */
sealed interface FuturesSectionContent {
    val id: String
    val sectionTitle: String
    /**
     * Pairs share the element type of pickerItems, so the selection can be matched against that
     * list by equality.
     */
    val selectedPickerItem: StateFlow<Pair<String, String>>
    val pickerItems: List<Pair<String, String>>
    val pickerIcon: PilotLocalImageContent

    data class Data(
        override val id: String,
        override val sectionTitle: String,
        override val selectedPickerItem: StateFlow<Pair<String, String>>,
        override val pickerItems: List<Pair<String, String>>,
        override val pickerIcon: PilotLocalImageContent,
        val columns: List<String>,
        val items: Map<String, FuturesItemContent>,
        val groupingLabel: String? = null,
        val seeMore: PilotButton<TextLocalImageContent>? = null,
        val isLoading: Boolean = false
    ) : FuturesSectionContent

    /**
     * Replaces the rows, columns and see-more button with error content.
     */
    data class Error(
        override val id: String,
        override val sectionTitle: String,
        override val selectedPickerItem: StateFlow<Pair<String, String>>,
        override val pickerItems: List<Pair<String, String>>,
        override val pickerIcon: PilotLocalImageContent,
        val error: ErrorContent
    ) : FuturesSectionContent
}
