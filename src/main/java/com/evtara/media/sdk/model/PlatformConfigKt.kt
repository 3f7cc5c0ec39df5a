@file:JvmName("PlatformConfigKt")

package com.evtara.media.sdk.model

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.platform.Platform
import com.evtara.media.sdk.resource.ZenvaZoImageResources

/**
 * Platform configuration.
 */
val platformConfig: PlatformConfig = PlatformConfig(
    platform = Platform.ANDROID,
    goBackButtonAccessibility = KWordTranslation.GO_BACK_BUTTON_ACCESSIBILITY_ANDROID,
    modalGoBackButtonImageResource = ZenvaZoImageResources.BACK,
    defaultScrollState = ScrollState.Android(),
)
