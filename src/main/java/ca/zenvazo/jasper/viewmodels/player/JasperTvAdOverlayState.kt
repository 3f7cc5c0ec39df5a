package ca.zenvazo.jasper.viewmodels.player

/**
 * State of the Ad Overlay on TV
 */
enum class JasperTvAdOverlayState {
    /**
     * HIDDEN means no ad overlay; the other two are its visible sizes.
     */
    HIDDEN, EXPANDED, COLLAPSED
}
