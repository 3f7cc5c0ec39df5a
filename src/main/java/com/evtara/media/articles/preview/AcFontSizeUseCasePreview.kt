package com.evtara.media.articles.preview

import com.evtara.media.articles.model.AcFontSize
import com.evtara.media.articles.usecase.AcFontSizeUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class AcFontSizeUseCasePreview: AcFontSizeUseCase {
    /**
     * Emits a single SYSTEM value; setFontSize does not change what is emitted.
     */
    private val fontSizeFlowPreview: Flow<AcFontSize> = flowOf(value = AcFontSize.SYSTEM)

    override var fontSize: AcFontSize
        get() = AcFontSize.SYSTEM
        set(value) {}

    override val fontSizeFlow: Flow<AcFontSize> = fontSizeFlowPreview
}
