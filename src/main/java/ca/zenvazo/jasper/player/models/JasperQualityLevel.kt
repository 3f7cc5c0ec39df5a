package ca.zenvazo.jasper.player.models

data class JasperQualityLevel(
    val trackId: String? = null,
    val bandwidth: Int? = null,
    val resolution: Int? = null,
    val quality: JasperVideoQuality? = null,
) {
    companion object {
        /**
         * AUTO has every field null, so any level with all fields null equals it.
         */
        val AUTO = JasperQualityLevel()
    }
}
