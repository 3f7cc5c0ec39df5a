package com.evtara.media.sdk.model.domain

import com.evtara.media.localization.KWordTranslation
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.kword.KWordKey

/**
 * The stored value is the persisted form; reordering entries is harmless, but changing a number
 * remaps saved settings.
 */
enum class AppearanceSetting(val value: Int, val key: KWordKey) {
    SYSTEM(0, KWordTranslation.APPEARANCE_SYSTEM),
    LIGHT(1, KWordTranslation.APPEARANCE_LIGHT),
    DARK(2, KWordTranslation.APPEARANCE_DARK);

    fun getString(i18N: I18N) = i18N.get(key)

    companion object {
        val DEFAULT_APPEARANCE = SYSTEM

        // An unknown stored value, such as 7, falls back to SYSTEM instead of throwing.
        @JvmStatic
        fun valueOf(value: Int): AppearanceSetting =
            values().firstOrNull { it.value == value } ?: DEFAULT_APPEARANCE
    }
}
