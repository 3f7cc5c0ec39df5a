package com.evtara.media.articles.extensions

import com.evtara.media.articles.bootstrap.AcPlatform
import com.evtara.media.articles.localization.AcKWordTranslation

/**
 * Chooses the platform-specific translation key for the back button's accessibility label.
 */
val AcPlatform.GO_BACK_BUTTON_ACCESSIBILITY: AcKWordTranslation
    get() = when (this) {
        AcPlatform.ANDROID -> AcKWordTranslation.AC_GO_BACK_BUTTON_ACCESSIBILITY_ANDROID
        AcPlatform.IOS -> AcKWordTranslation.AC_GO_BACK_BUTTON_ACCESSIBILITY_IOS
    }
