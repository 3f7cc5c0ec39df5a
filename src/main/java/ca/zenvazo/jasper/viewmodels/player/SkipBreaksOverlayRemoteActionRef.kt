package ca.zenvazo.jasper.viewmodels.player

import ca.zenvazo.jasper.viewmodels.base.JasperTvSkipBreaksOverlayRemoteAction

/**
 * Wraps an untyped receiver as a function value; the cast happens on each call, so a receiver that
 * is not a TvRemoteHandler throws ClassCastException then.
 */
internal class SkipBreaksOverlayRemoteActionRef(private val receiver: Any) : (JasperTvSkipBreaksOverlayRemoteAction) -> Boolean {
    fun handleSkipBreaksRemoteAction(action: JasperTvSkipBreaksOverlayRemoteAction) = (receiver as TvRemoteHandler).handleSkipBreaksOverlayRemoteAction(action)

    override fun invoke(p1: JasperTvSkipBreaksOverlayRemoteAction): Boolean = handleSkipBreaksRemoteAction(p1)
}
