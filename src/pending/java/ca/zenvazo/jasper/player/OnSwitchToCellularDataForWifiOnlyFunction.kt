package ca.zenvazo.jasper.player

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1; the player state is handed through unchanged to the Wi-Fi-only cellular handler.
 */
internal class OnSwitchToCellularDataForWifiOnlyFunction(receiver: JasperKorePlayer):
    FunctionReferenceImpl(
        1,
        receiver,
        JasperKorePlayer::class.java,
        "onSwitchToCellularDataForWifiOnly",
        "onSwitchToCellularDataForWifiOnly(Lca/zenvazo/jasper/player/JasperPlayerState;)V",
        0
    ), (JasperPlayerState) -> Unit {
    /**
     * Whatever state the caller supplies is what the receiver acts on; nothing is re-read here.
     */
    override fun invoke(state: JasperPlayerState) =
        (receiver as JasperKorePlayer).onSwitchToCellularDataForWifiOnly(state)
}
