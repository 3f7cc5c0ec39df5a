package com.evtara.media.articles.model

import com.evtara.media.articles.localization.AcKWordTranslation
import com.dralanor.trikot.kword.KWordKey

enum class AcFontSize(val fontScale: Float?, val key: KWordKey) {
    /**
     * A null scale means no override, so the system font scale applies.
     */
    SYSTEM(null, AcKWordTranslation.AC_FONT_SIZE_SYSTEM),
    /**
     * Multiplier on text size; LARGE turns 16sp into 21.6sp.
     */
    SMALL(1.0f, AcKWordTranslation.AC_FONT_SIZE_SMALL),
    MEDIUM(1.1f, AcKWordTranslation.AC_FONT_SIZE_MEDIUM),
    LARGE(1.35f, AcKWordTranslation.AC_FONT_SIZE_LARGE)
}
