package ca.zenvazo.jasper.api

import ca.zenvazo.jasper.api.capi.repository.CastCapiRepository

/**
 * Exposes repositories that are built from cast configuration.
 */
interface CastRepositoryProvider {
    val castCapiRepository: CastCapiRepository
}
