package com.evtara.media.sdk.model.configuration.immersivefeatures

import java.io.Serializable

/**
 * A venue the time-slice player supports, keyed by venue id in [TimeSlicePlayerConfiguration];
 * nothing reads its settings yet, so none are declared (unknown keys are ignored on decode).
 */
@kotlinx.serialization.Serializable
class VenueConfiguration : Serializable
