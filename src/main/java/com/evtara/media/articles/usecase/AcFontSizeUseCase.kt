package com.evtara.media.articles.usecase

import com.evtara.media.articles.model.AcFontSize
import kotlinx.coroutines.flow.Flow

interface AcFontSizeUseCase {

    /**
     * Writing this property saves the size straight to user preferences.
     */
    var fontSize: AcFontSize

    val fontSizeFlow: Flow<AcFontSize>
}
