package com.evtara.media.sdk.usecase.viewdata

import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor

data class TutorialViewData(
    val pages : List<TutorialPageViewData>,
    val skipButton : TutorialButtonViewData
    ) {
    companion object {
        /**
         * Placeholder with no pages and a close button with empty text, for use before real
         * tutorial data exists.
         */
        val empty = TutorialViewData(
            pages = listOf(),
            skipButton = TutorialButtonViewData.Close(""),
        )
    }

    data class TutorialPageViewData(
        val mainText : String,
        val secondaryText : String = "",
        val image: VMDImageDescriptor,
        val continueButton : TutorialButtonViewData,
    )

    /**
     * Each variant is its own button behaviour; None means the page shows no button.
     */
    sealed interface TutorialButtonViewData {
        data object None: TutorialButtonViewData
        class Close(val text: String) : TutorialButtonViewData
        class Continue(val text: String) : TutorialButtonViewData
        class DeepLink(val text: String, val url: String) : TutorialButtonViewData
    }
}
