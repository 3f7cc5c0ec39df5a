package com.evtara.media.sdk.preview

import com.evtara.media.sdk.usecase.search.TextSimilarityUseCase

/**
 * Every input counts as a full match.
 */
class TextSimilarityUseCasePreview: TextSimilarityUseCase {
    /**
     * Returns 1.0 whatever the threshold, including for empty reference lists.
     */
    override fun findSimilarities(
        inputText: String,
        referenceTexts: List<String>,
        maxThreshold: Double?
    ): Double = 1.0
}
