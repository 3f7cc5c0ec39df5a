package ca.zenvazo.jasper.utils

import ca.zenvazo.jasper.player.models.JasperQualityLevel
import ca.zenvazo.jasper.player.models.JasperVideoQuality
import ca.zenvazo.jasper.player.models.JasperVideoQuality.BEST
import ca.zenvazo.jasper.player.models.JasperVideoQuality.DATASAVER
import ca.zenvazo.jasper.player.models.JasperVideoQuality.GOOD
import ca.zenvazo.jasper.player.models.JasperVideoQuality.LOWEST
import ca.zenvazo.jasper.player.models.JasperVideoQuality.ULTIMATE

object JasperQualityLevelUtils {

    /**
     * Sorted by resolution, then bandwidth, both descending, so the first match is the highest
     * resolution not above the requested one. Levels without a resolution never match, and the
     * result is null when nothing fits.
     */
    fun getBestQualityLevelFromVideoQuality(
        qualityLevels: List<JasperQualityLevel>,
        requestedQuality: JasperVideoQuality
    ) = qualityLevels
        .sortedWith(compareByDescending<JasperQualityLevel> { it.resolution }.thenByDescending { it.bandwidth })
        .firstOrNull { it.resolution != null && it.resolution <= requestedQuality.resolution }

    /**
     * Keeps at most one level per quality bucket, relabeled with that bucket's resolution and
     * quality. Falls back to the unchanged input when no bucket matches.
     */
    fun groupQualityLevels(qualityLevels: List<JasperQualityLevel>): List<JasperQualityLevel> {
        val sortedQualityLevels = qualityLevels.sortedWith(
            compareByDescending<JasperQualityLevel> { it.resolution }.thenByDescending { it.bandwidth }
        )

        // A level without a resolution aborts the search for the whole bucket
        fun findLevelWithinBounds(upperBoundQuality: JasperVideoQuality, lowerBoundResolution: Int): JasperQualityLevel? =
            sortedQualityLevels.firstOrNull { level ->
                level.resolution?.let { resolution ->
                    resolution <= upperBoundQuality.resolution && resolution > lowerBoundResolution
                } ?: return null
            }?.let { foundLevel ->
                JasperQualityLevel(foundLevel.trackId, foundLevel.bandwidth, upperBoundQuality.resolution, upperBoundQuality)
            }

        // Lower bounds are exclusive: a level at exactly BEST.resolution lands in the BEST bucket,
        // not ULTIMATE.
        val resultList = listOf(
            findLevelWithinBounds(ULTIMATE, BEST.resolution),
            findLevelWithinBounds(BEST, GOOD.resolution),
            findLevelWithinBounds(GOOD, DATASAVER.resolution),
            findLevelWithinBounds(DATASAVER, LOWEST.resolution),
            findLevelWithinBounds(LOWEST, 0)
        ).filterNotNull().takeIf { it.isNotEmpty() } ?: qualityLevels

        // AUTO always comes first, even ahead of the fallback list.
        return listOf(JasperQualityLevel.AUTO) + resultList
    }
}
