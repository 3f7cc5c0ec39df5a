package ca.zenvazo.jasper.api.dlar

import ca.zenvazo.jasper.api.capi.models.dlar.DLARManifestQueryParameters

import com.dralanor.trikot.streams.reactive.promise.Promise

interface DLARRepository {
    /**
     * Emits the response body as a string; failures surface as rejections of the promise.
     */
    fun sendBeaconingEvent(
        eventType: DLAREventType,
        timestamp: Long,
        dlarManifestQueryParameters: DLARManifestQueryParameters
    ): Promise<String>
}
