package com.evtara.media.sdk.extensions

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.platform.Platform

val Platform.GO_BACK_BUTTON_ACCESSIBILITY: KWordTranslation
    get() = when (this) {
        // The when is exhaustive over Platform, so a new platform value fails to compile until it
        // gets its own translation.
        Platform.ANDROID -> KWordTranslation.GO_BACK_BUTTON_ACCESSIBILITY_ANDROID
        Platform.IOS -> KWordTranslation.GO_BACK_BUTTON_ACCESSIBILITY_IOS
    }
