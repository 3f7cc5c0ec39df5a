package com.evtara.media.sdk.usecase.iap.selection.downgrade

import com.dralanor.trikot.viewmodels.declarative.properties.VMDRichTextSpan

/**
 * Display strings for the downgrade confirmation dialog; descriptionSpans style ranges within
 * description.
 */
data class IAPPlanSelectionDowngradeDialogViewData(
    val title: String,
    val description: String,
    val positiveButtonText: String,
    val negativeButtonText: String,
    val descriptionSpans: List<VMDRichTextSpan>
)
