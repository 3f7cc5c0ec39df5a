package com.evtara.media.sdk.usecase.viewdata

import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.viewmodel.autoplay.PlaybackResourceCodesAuthenticationAction

/**
 * Header data for the immersive AR view; subtitle may be null, while title and button label are
 * always present.
 */
data class ImmersiveARHeaderViewData(
    val title: String,
    val subtitle: String?,
    val buttonLabel: String,
    val buttonImageResource: ZenvaZoImageResources,
    val watchAction: PlaybackResourceCodesAuthenticationAction
)
