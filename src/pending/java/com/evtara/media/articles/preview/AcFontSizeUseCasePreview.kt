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

    override fun setFontSize(fontSize: AcFontSize) {}

    override fun getFontSize(): AcFontSize {
        return AcFontSize.SYSTEM
    }

    override fun getFontSizeFlow(): Flow<AcFontSize> = fontSizeFlowPreview
}
