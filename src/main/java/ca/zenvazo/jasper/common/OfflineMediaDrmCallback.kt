package ca.zenvazo.jasper.common

import androidx.media3.exoplayer.drm.ExoMediaDrm
import androidx.media3.exoplayer.drm.MediaDrmCallback
import java.util.UUID

/**
 * Answers provisioning and key requests with empty responses, for offline media sources.
 */
class OfflineMediaDrmCallback : MediaDrmCallback {
    /**
     * With empty responses nothing is fetched over the network, so only keys already stored on the
     * device can work.
     */
    override fun executeProvisionRequest(uuid: UUID, request: ExoMediaDrm.ProvisionRequest): ByteArray = ByteArray(0)
    override fun executeKeyRequest(uuid: UUID, request: ExoMediaDrm.KeyRequest): ByteArray = ByteArray(0)
}
