package com.evtara.media.articles.repository

import com.evtara.media.articles.model.AcFontSize
import kotlinx.coroutines.flow.Flow

/**
 * Offers the font size both as a snapshot and as a stream.
 */
interface AcUserPreferencesRepository {
    var fontSize: AcFontSize
    val fontSizeFlow: Flow<AcFontSize>
}
