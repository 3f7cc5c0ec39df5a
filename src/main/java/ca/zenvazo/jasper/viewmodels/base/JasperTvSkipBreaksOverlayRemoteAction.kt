package ca.zenvazo.jasper.viewmodels.base

/**
 * Only these five keys are modelled for the skip-breaks overlay.
 */
enum class JasperTvSkipBreaksOverlayRemoteAction {
    UP,
    DOWN,
    RIGHT,
    LEFT,
    BACK
}
