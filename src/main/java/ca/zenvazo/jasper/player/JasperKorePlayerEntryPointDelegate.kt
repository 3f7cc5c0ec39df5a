package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration

/**
 * Callbacks for the two outcomes of the entry point; the error argument is null on success.
 */
data class JasperKorePlayerEntryPointDelegate(
    val createPlayer: (JasperBrandConfiguration, Throwable?) -> Unit,
    val createPreviewPlayer: (JasperBrandConfiguration) -> Unit
)
