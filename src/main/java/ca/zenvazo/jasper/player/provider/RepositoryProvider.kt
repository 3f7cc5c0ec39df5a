package ca.zenvazo.jasper.player.provider

import ca.zenvazo.jasper.api.capi.repository.CapiRepository
import ca.zenvazo.jasper.api.rte.repository.RteRepository

/**
 * Supplies the CAPI and RTE repositories used for content and related data.
 */
interface RepositoryProvider {
    val capiRepository: CapiRepository
    val rteRepository: RteRepository
}
