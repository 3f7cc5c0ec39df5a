package com.evtara.media.sdk.usecase.search

import com.evtara.media.sdk.extensions.sanitizeForSearch
import kotlin.math.max
import org.koin.core.annotation.Single

@Single
internal class TextSimilarityUseCaseImpl : TextSimilarityUseCase {

    /**
     * Returns a ratio in 0.0..1.0, for example "abc" against "abd" gives (3 - 1) / 3 = 0.67.
     */
    private fun calculateSimilarity(inputText: String, referenceText: String): Double {
        // A substring match, including an empty input, counts as a full match.
        if (referenceText.contains(inputText)) {
            return 1.0
        }

        var similarity: Double = 1.0
        val maxLength: Int = maxOf(inputText.length, referenceText.length)

        // Guards against division by zero when both strings are empty.
        if (maxLength > 0) {
            val distance = levenshteinDistance(inputText, referenceText)
            similarity *=
                (maxLength * 1.0 - distance) / (maxLength * 1.0)
        }

        return similarity
    }

    private fun levenshteinDistance(inputText: String, referenceText: String): Int {
        val inputLength = inputText.length
        val referenceLength = referenceText.length
        // Row i and column j hold the edit distance between the first i input chars and the first
        // j reference chars.
        val distanceMatrix: Array<IntArray> = Array(inputLength + 1) { IntArray(referenceLength + 1) }

        for (i in 1..inputLength) {
            distanceMatrix[i][0] = i
        }

        for (j in 1..referenceLength) {
            distanceMatrix[0][j] = j
        }

        for (i in 1..inputLength) {
            for (j in 1..referenceLength) {
                val cost = if (inputText[i - 1] == referenceText[j - 1]) 0 else 1
                distanceMatrix[i][j] =
                    minOf(
                        distanceMatrix[i - 1][j] + 1,
                        distanceMatrix[i][j - 1] + 1,
                        distanceMatrix[i - 1][j - 1] + cost
                    )
            }
        }

        return distanceMatrix[inputLength][referenceLength]
    }

    override fun findSimilarities(inputText: String, referenceTexts: List<String>, maxThreshold: Double?): Double {
        // Empty references are dropped; if none remain, the result is 0.0.
        val finalReferenceTexts = referenceTexts.filter { it.isNotEmpty() }
        var maxFoundRatio = 0.0

        for (referenceText in finalReferenceTexts) {
            val similarity = calculateSimilarity(inputText.sanitizeForSearch(), referenceText.sanitizeForSearch())

            maxFoundRatio = max(similarity, maxFoundRatio)
            // Stops early at a perfect match or once the threshold is reached, so the result may
            // not be the overall maximum.
            if (maxFoundRatio == 1.0 || (null != maxThreshold && maxFoundRatio >= maxThreshold)) {
                break
            }
        }

        return maxFoundRatio
    }
}
