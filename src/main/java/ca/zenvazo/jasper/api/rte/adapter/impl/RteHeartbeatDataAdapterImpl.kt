package ca.zenvazo.jasper.api.rte.adapter.impl

import ca.zenvazo.jasper.api.adapter.HeartbeatDataAdapter
import ca.zenvazo.jasper.api.rte.repository.RteRepository

/**
 * Heartbeat adapter for RTE. heartbeat throws NotImplementedError when called.
 */
internal class RteHeartbeatDataAdapterImpl(
    rteRepository: RteRepository
) : HeartbeatDataAdapter {

    override fun heartbeat(contentId: String, contentPackageId: String, destination: String, accessToken: String) {
        TODO("Not yet implemented")
    }
}
