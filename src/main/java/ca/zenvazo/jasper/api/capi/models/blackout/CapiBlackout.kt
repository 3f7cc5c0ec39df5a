package ca.zenvazo.jasper.api.capi.models.blackout

import kotlinx.serialization.Serializable

/**
 * Groups together information about if and when content may be played.
 *
 * @property [allowed] States if playback is allowed.
 * @property [imageUrl] A url of a still image that could be displayed during a blackout.
 * @property [timeRanges] Time ranges that a blackout will occur in.
 * @property [pastBlackouts] Time ranges that a blackout occurred in.
 */
@Serializable(with = CapiBlackoutSerializer::class)
data class CapiBlackout(
    val allowed: Boolean,
    val imageUrl: String? = null,
    val timeRanges: List<CapiBlackoutTimeRange> = emptyList(),
    val pastBlackouts: List<CapiBlackoutTimeRange> = emptyList(),
)
