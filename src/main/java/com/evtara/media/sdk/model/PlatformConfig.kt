package com.evtara.media.sdk.model

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.platform.Platform
import com.evtara.media.sdk.resource.ZenvaZoImageResources

/**
 * Platform configuration.
 *
 * @property platform [Platform].
 * @property goBackButtonAccessibility Go back button accessibility [KWordTranslation].
 * @property modalGoBackButtonImageResource Go back button image [ZenvaZoImageResources].
 * @property defaultScrollState [ScrollState].
 */
data class PlatformConfig(
    val platform: Platform,
    val goBackButtonAccessibility: KWordTranslation,
    val modalGoBackButtonImageResource: ZenvaZoImageResources,
    val defaultScrollState: ScrollState,
)
