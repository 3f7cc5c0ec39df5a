package ca.zenvazo.jasper.viewmodels.player.control.impl

import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import ca.zenvazo.jasper.player.userinteraction.UserInteractionMonitor

/**
 * Holds the interaction monitor and wraps player and monitor calls as plain function objects.
 */
class ControlOverlayViewModelImpl internal constructor(
    private val userInteractionMonitor: UserInteractionMonitor,
) {

    private fun onUserInteraction(userInteraction: JasperUserInteraction) {
        userInteractionMonitor.onUserInteraction(userInteraction)
    }

    /**
     * Function object forwarding the mute flag to the given player.
     */
    private class MuteFunction(
        private val receiver: ca.zenvazo.jasper.player.JasperKorePlayer
    ) : Function1<Boolean, Unit> {
        override fun invoke(p1: Boolean) = receiver.setMute(p1)
    }

    private class VolumeFunction(private val receiver: ca.zenvazo.jasper.player.JasperKorePlayer) :
        Function1<Int, Unit> {
        override fun invoke(p1: Int) = receiver.setVolume(p1)
    }

    /**
     * Lets the private interaction forwarder be passed where a plain function is expected.
     */
    private class UserInteractionFunction(private val receiver: ControlOverlayViewModelImpl) :
        Function1<JasperUserInteraction, Unit> {
        override fun invoke(p1: JasperUserInteraction) = receiver.onUserInteraction(p1)
    }
}
