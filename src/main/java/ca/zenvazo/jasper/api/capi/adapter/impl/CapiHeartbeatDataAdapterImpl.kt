package ca.zenvazo.jasper.api.capi.adapter.impl

import ca.zenvazo.jasper.api.adapter.HeartbeatDataAdapter
import ca.zenvazo.jasper.api.capi.repository.CapiRepository

/**
 * Forwards heartbeats to the repository. The call returns nothing, so no result or error reaches
 * the caller.
 */
class CapiHeartbeatDataAdapterImpl(
    private val capiRepository: CapiRepository
) : HeartbeatDataAdapter {
    override fun heartbeat(contentId: String, contentPackageId: String, destination: String, accessToken: String) {
        capiRepository.heartbeat(contentId, contentPackageId, destination, accessToken)
    }
}
