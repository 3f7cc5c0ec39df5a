package com.evtara.media.sdk.viewmodel.iap.components.impl

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.viewmodel.components.MutableRawValueImageViewModel
import com.evtara.media.sdk.viewmodel.components.label
import com.evtara.media.sdk.viewmodel.iap.list.EmptyPlanListItemViewModel
import com.dralanor.trikot.kword.streams.DynamicI18N
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel

/**
 * Placeholder row shown when there are no plans. The index is its only identity.
 */
class MutableEmptyPlanListItemViewModel(
    index: Int,
    i18N: DynamicI18N
) : MutableViewModel(), EmptyPlanListItemViewModel {
    /**
     * Uses the position as its id, so two empty rows at the same index compare as the same item.
     */
    override var comparableId: String = index.toString()

    override var text = label {
        configureEmptyLabel(i18N, this)
    }

    override val image = MutableRawValueImageViewModel(
        rawImageResource = ZenvaZoImageResources.EMPTY_IAP_PLAN_ICON
    )

    private fun configureEmptyLabel(
        i18N: DynamicI18N,
        mutableLabelViewModel: MutableLabelViewModel
    ) {
        // Assigned once at configuration; DynamicI18N supplies the localized text for the empty
        // label.
        mutableLabelViewModel.text = i18N[KWordTranslation.IAP_PLAN_LIST_EMPTY_LABEL]
    }
}
