package com.evtara.media.articles.repository.impl

import com.evtara.media.articles.model.AcFontSize
import com.evtara.media.articles.repository.AcUserPreferencesRepository
import com.russhwolf.settings.ObservableSettings
import com.russhwolf.settings.coroutines.getStringFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Single

@Single
internal class AcUserPreferencesRepositoryImpl(
    private val settings: ObservableSettings
) : AcUserPreferencesRepository {

    /**
     * The font size is stored as the enum constant's name, so renaming or removing a constant
     * makes valueOf throw for values already saved.
     */
    override val fontSizeFlow: Flow<AcFontSize> =
        settings.getStringFlow(KEY_FONT_SIZE, DEFAULT_FONT_SIZE_NAME).map { AcFontSize.valueOf(it) }

    override var fontSize: AcFontSize
        get() = AcFontSize.valueOf(settings.getString(KEY_FONT_SIZE, DEFAULT_FONT_SIZE_NAME))
        set(value) {
            settings.putString(KEY_FONT_SIZE, value.name)
        }

    companion object {
        private const val KEY_FONT_SIZE = "ARTICLE_FONT_SIZE"
        /**
         * Must match an AcFontSize constant name, or reading an unset key throws in valueOf.
         */
        private const val DEFAULT_FONT_SIZE_NAME = "SYSTEM"
    }
}
