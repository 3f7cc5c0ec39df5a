package ca.zenvazo.jasper.viewmodels.player.backgroundhandler

/**
 * NONE draws no backdrop; the other values pick the backdrop drawn behind TV controls.
 */
enum class TvBackgroundOverlayState {
    NONE,
    OPAQUE,
    GRADIENT,
    BOTTOM_GRADIENT
}
