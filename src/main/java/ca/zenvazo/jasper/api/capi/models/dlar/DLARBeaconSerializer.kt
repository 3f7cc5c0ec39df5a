package ca.zenvazo.jasper.api.capi.models.dlar

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// Reads and writes a beacon through the flat DLARBeaconSurrogate form.
internal object DLARBeaconSerializer : KSerializer<DLARBeacon> {
    /**
     * Reusing the surrogate's descriptor makes the wire shape match the flat surrogate exactly;
     * any field added to DLARManifestQueryParameters must also be added to the surrogate and
     * copied in both directions below.
     */
    override val descriptor: SerialDescriptor = DLARBeaconSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): DLARBeacon {
        val beacon = decoder.decodeSerializableValue(DLARBeaconSurrogate.serializer())
        // Rebuilds the nested parameters field by field from the flat surrogate; a field omitted
        // here is silently lost on read.
        val dlarParameters = DLARManifestQueryParameters(
            playerProfile = beacon.playerProfile,
            customSiteSectionId = beacon.customSiteSectionId,
            contentAssetId = beacon.contentAssetId,
            pageViewRandom = beacon.pageViewRandom,
            videoPlayerRandom = beacon.videoPlayerRandom,
            persistentUserId = beacon.persistentUserId,
            limitAdTracking = beacon.limitAdTracking,
            appTrackingAuthorizationStatus = beacon.appTrackingAuthorizationStatus,
            continuousPlay = beacon.continuousPlay,
            playerWidth = beacon.playerWidth,
            playerHeight = beacon.playerHeight,
            deviceId = beacon.deviceId,
            welredor = beacon.welredor,
        )

        return DLARBeacon(
            eventType = beacon.eventType,
            eventTimestamp = beacon.eventTimestamp,
            dlarParameters = dlarParameters
        )
    }

    override fun serialize(encoder: Encoder, value: DLARBeacon) {
        encoder.serializeBeacon(value)
    }

    private fun Encoder.serializeBeacon(beacon: DLARBeacon) {
        // Mirror of deserialize: every parameter is lifted to the top level so that a
        // serialize-then-deserialize round trip yields an equal beacon.
        val beaconForSurrogate = DLARBeaconSurrogate(
            eventType = beacon.eventType,
            eventTimestamp = beacon.eventTimestamp,
            playerProfile = beacon.dlarParameters.playerProfile,
            customSiteSectionId = beacon.dlarParameters.customSiteSectionId,
            contentAssetId = beacon.dlarParameters.contentAssetId,
            pageViewRandom = beacon.dlarParameters.pageViewRandom,
            videoPlayerRandom = beacon.dlarParameters.videoPlayerRandom,
            persistentUserId = beacon.dlarParameters.persistentUserId,
            limitAdTracking = beacon.dlarParameters.limitAdTracking,
            appTrackingAuthorizationStatus = beacon.dlarParameters.appTrackingAuthorizationStatus,
            continuousPlay = beacon.dlarParameters.continuousPlay,
            playerWidth = beacon.dlarParameters.playerWidth,
            playerHeight = beacon.dlarParameters.playerHeight,
            deviceId = beacon.dlarParameters.deviceId,
            welredor = beacon.dlarParameters.welredor,
        )

        encodeSerializableValue(DLARBeaconSurrogate.serializer(), beaconForSurrogate)
    }
}
