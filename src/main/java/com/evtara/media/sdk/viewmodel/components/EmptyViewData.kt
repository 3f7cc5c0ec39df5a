package com.evtara.media.sdk.viewmodel.components

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.resource.ZenvaZoImageResources

/**
 * A null description hides the description label instead of showing empty text.
 */
data class EmptyViewData(
    val imageResource: ZenvaZoImageResources,
    val title: KWordTranslation,
    val description: KWordTranslation? = null
)
