package com.zenvazo.grandpool.viewmodel.search

import com.zenvazo.grandpool.localization.GPKWordTranslation
import com.zenvazo.grandpool.resource.GPImageResource

/**
 * Sealed so every consumer's when stays exhaustive over NotSet and Value.
 */
sealed class GPEmptySearchViewData {

    /**
     * Renders as blank text and no image rather than hiding the view.
     */
    object NotSet : GPEmptySearchViewData()

    data class Value(val imageResource: GPImageResource, val title: GPKWordTranslation, val subtitle: GPKWordTranslation) : GPEmptySearchViewData()
}
