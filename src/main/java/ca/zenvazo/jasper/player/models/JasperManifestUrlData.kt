package ca.zenvazo.jasper.player.models

import ca.zenvazo.jasper.player.JasperManifestType

data class JasperManifestUrlData(
    val manifestUrls: Map<JasperManifestType, String>,
    val capiManifestUrls: Map<JasperManifestType, String>,
) {
    companion object {
        /**
         * Starting value with no URLs, so manifestUrl, capiManifestUrl and every per-type URL
         * resolve to null unless overridden.
         */
        internal val empty = JasperManifestUrlData(
            manifestUrls = emptyMap(),
            capiManifestUrls = emptyMap(),
        )
    }
}
