package ca.zenvazo.jasper.player.models.texttrackstyle

import ca.zenvazo.jasper.api.config.JasperPickerValue

/**
 * Possible style values for the characters edges.
 */
enum class JasperCharacterEdge(
    private val characterEdgeName: String,
): JasperPickerValue {
    /**
     * These labels are fixed English text shown as display names. Keys come from the constant
     * names instead.
     */
    DROP_SHADOW(characterEdgeName = "Drop Shadow"),
    RAISED(characterEdgeName = "Raised"),
    DEPRESSED(characterEdgeName = "Depressed"),
    OUTLINE(characterEdgeName = "Outline"),
    NONE(characterEdgeName = "None"),
    ;

    override fun displayName(): String {
        return characterEdgeName
    }

    override fun key(): String {
        return name.lowercase()
    }
}
