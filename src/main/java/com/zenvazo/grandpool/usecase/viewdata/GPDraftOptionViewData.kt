package com.zenvazo.grandpool.usecase.viewdata

import com.zenvazo.grandpool.localization.GPKWordTranslation
import com.zenvazo.grandpool.viewmodel.draft.GPDraftType
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.Serializable

sealed class GPDraftOptionViewData(
    open val title : GPKWordTranslation,
    open val description : GPKWordTranslation,
    open val buttons: List<GPDraftOptionButtonViewData>
) {
    /**
     * Each button pairs its label with the draft type it selects.
     */
    data class GPDraftOptionButtonViewData(val text: GPKWordTranslation, val type: GPDraftType)

    data class GPDraftOptionAutomaticViewData(
        override val title : GPKWordTranslation,
        override val description : GPKWordTranslation,
        override val buttons: List<GPDraftOptionButtonViewData>
    ) : GPDraftOptionViewData(title, description, buttons)

    data class GPDraftOptionManualViewData(
        override val title: GPKWordTranslation,
        override val description: GPKWordTranslation,
        override val buttons: List<GPDraftOptionButtonViewData>
    ): GPDraftOptionViewData(title, description, buttons)

    /**
     * Only this variant carries an experts list, and it arrives as a Flow of DataState, so the
     * view must handle loading and error states separately from the static title, description and
     * buttons.
     */
    data class GPExpertsDraftOptionViewData(
        override val title: GPKWordTranslation,
        override val description: GPKWordTranslation,
        override val buttons: List<GPDraftOptionButtonViewData>,
        val experts: Flow<DataState<List<GPExpertDraftOptionViewData>,Throwable>>
    ) : GPDraftOptionViewData(title, description, buttons)

    /**
     * Marked serializable so an expert entry can be encoded and decoded on its own, unlike the
     * other view data, which hold translations and flows.
     */
    @Serializable
    data class GPExpertDraftOptionViewData(
        val id : Int,
        val name : String,
        val imageUrl : String,
    )
}
