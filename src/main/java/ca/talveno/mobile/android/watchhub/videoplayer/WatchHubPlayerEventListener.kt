package ca.talveno.mobile.android.watchhub.videoplayer

import android.content.Context
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import com.evtara.media.player.android.BaseJasperPlayerEventListener

/**
 * Hands the player's own controls to the video player page: its fullscreen button toggles fullscreen, its back
 * button goes back, and any touch counts as a player action.
 */
internal class WatchHubPlayerEventListener(
    private val onPlayerBack: () -> Unit,
    private val onBackPressed: () -> Unit,
    private val onPlayerAction: () -> Unit,
    context: Context,
) : BaseJasperPlayerEventListener(context) {

    /**
     * The fullscreen toggle calls onPlayerBack, not onBackPressed; only the player's back button
     * calls onBackPressed.
     */
    override fun toggleFullscreen() = onPlayerBack()

    override fun navigateBack() = onBackPressed()

    /**
     * Every kind of interaction counts the same.
     */
    override fun onUserInteraction(userInteraction: JasperUserInteraction) = onPlayerAction()
}
