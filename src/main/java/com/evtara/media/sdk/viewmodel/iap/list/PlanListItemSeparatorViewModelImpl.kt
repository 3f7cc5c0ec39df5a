package com.evtara.media.sdk.viewmodel.iap.list

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.viewmodel.components.label
import com.dralanor.trikot.kword.streams.DynamicI18N
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel

/**
 * View model of the separator item in the subscription plan list.
 */
internal class PlanListItemSeparatorViewModelImpl(
    index: Int,
    i18N: DynamicI18N
) : MutableViewModel(), PlanListItemSeparatorViewModel {

    /**
     * The text is read once, when the label is built. It is the same translation for every
     * separator.
     */
    override val conjunctionLabel = label {
        setConjunctionText(i18N, this)
    }

    /**
     * The position doubles as the identity, so separators at equal indices count as the same item.
     */
    override var comparableId: String = index.toString()

    private fun setConjunctionText(i18N: DynamicI18N, label: MutableLabelViewModel) {
        label.text = i18N.get(KWordTranslation.IAP_CONJUNCTION_LABEL)
    }

    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        if (this === other) return true
        // Checks the exact class, not a subtype. Since all separators share the same text, content
        // equality comes down to comparableId.
        if (PlanListItemSeparatorViewModelImpl::class.java != other.javaClass) return false
        other as PlanListItemElement
        return comparableId == other.comparableId
    }
}
