package com.evtara.media.sdk.usecase.search

/**
 * Returns the best similarity score of the input against the references; a non-null maxThreshold
 * allows an early stop.
 */
interface TextSimilarityUseCase {
    fun findSimilarities(inputText: String, referenceTexts: List<String>, maxThreshold: Double?): Double
}
