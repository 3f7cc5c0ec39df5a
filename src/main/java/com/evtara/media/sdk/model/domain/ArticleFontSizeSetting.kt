package com.evtara.media.sdk.model.domain

import com.evtara.media.localization.KWordTranslation
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.kword.KWordKey

/**
 * The fontSize is both the rendered size and the stored key, so changing 16, 20 or 24 resets saved
 * choices.
 */
enum class ArticleFontSizeSetting(val fontSize: Long, val key: KWordKey) {
    SMALL(16, KWordTranslation.ARTICLE_FONT_SIZE_SMALL),
    MEDIUM(20, KWordTranslation.ARTICLE_FONT_SIZE_MEDIUM),
    LARGE(24, KWordTranslation.ARTICLE_FONT_SIZE_LARGE);

    fun getString(i18N: I18N) = i18N.get(key)

    /**
     * Cycles SMALL, MEDIUM, LARGE, then wraps back to SMALL.
     */
    fun nextSize(): ArticleFontSizeSetting {
        return when (this) {
            SMALL -> MEDIUM
            MEDIUM -> LARGE
            else -> SMALL
        }
    }

    companion object {
        val DEFAULT_FONT_SIZE = SMALL

        /**
         * Any unmatched size, such as 18, yields SMALL.
         */
        @JvmStatic
        fun valueOf(fontSize: Long): ArticleFontSizeSetting =
            values().firstOrNull { it.fontSize == fontSize } ?: DEFAULT_FONT_SIZE
    }
}
