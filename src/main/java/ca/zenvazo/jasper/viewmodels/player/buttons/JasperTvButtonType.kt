package ca.zenvazo.jasper.viewmodels.player.buttons

/**
 * Represents the available button types in the JasperTvPlayer's TvPanel elements.
 */
enum class JasperTvButtonType {
    /**
     * Only two sizes exist; any exhaustive when over this type must handle both.
     */
    SMALL,
    EXPANDED
}
