package ca.zenvazo.jasper.api.capi.models.dlar

import ca.zenvazo.jasper.api.dlar.DLAREventType
import kotlinx.serialization.Serializable

/**
 * Serialized flat through DLARBeaconSurrogate, so the query parameters sit beside eventType and
 * eventTimestamp instead of nesting under a dlarParameters key.
 */
@Serializable(with = DLARBeaconSerializer::class)
public data class DLARBeacon(
    public val eventType: DLAREventType,
    public val eventTimestamp: Long,
    public val dlarParameters: DLARManifestQueryParameters
)
