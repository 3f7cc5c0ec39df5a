package ca.zenvazo.lib.vidi.plugin

import android.os.Bundle

import ca.zenvazo.lib.shared.analytics.events.AnalyticsEvent
import ca.zenvazo.lib.shared.analytics.manager.AnalyticsManagerProvider
import ca.zenvazo.lib.shared.analytics.plugin.AnalyticsComponent
import ca.zenvazo.lib.vidi.capi.contents.CapiContent
import ca.zenvazo.lib.vidi.player.controller.VideoPlayerController
import ca.zenvazo.lib.vidi.player.info.EpisodeInfo
import ca.zenvazo.lib.vidi.player.info.Info
import ca.zenvazo.lib.vidi.player.info.SeasonInfo
import ca.zenvazo.lib.vidi.player.utils.Language
import ca.zenvazo.lib.vidi.player.utils.toBrandConfigLanguage
import ca.zenvazo.lib.vidi.video.NetworkService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EpisodesVidiPlugin(
    private val userLoggedIn: Boolean,
    private val uiLanguage: Language = Language.EN,
    private val scope: CoroutineScope,
    private val networkService: NetworkService) : VidiPlugin, AnalyticsComponent,
    VideoPlayerController.ControllerListener {
    /**
     * setCallback must be called before any episodes result arrives, or the lateinit access
     * throws.
     */
    private lateinit var pluginCallback: VidiPlugin.Callback
    private var sessionStarted = false

    private fun fetchEpisodes(bundle: Bundle) {
        scope.launch {
            try {
                // Missing media_id or season_id read as 0 from the bundle.
                val episodesResponse = networkService.getEpisodes(
                    bundle.getInt("media_id"),
                    bundle.getInt("season_id"),
                    mutableMapOf(
                        "type" to "episode",
                        "\$lang" to uiLanguage.toBrandConfigLanguage())
                )

                episodesResponse?.let {
                    val result = Bundle().apply {
                        // With no items the callback still fires, but with an empty bundle.
                        it.items?.let { items ->
                            val episodes = items.map { episode ->
                                toEpisodeInfo(episode, requireNotNull(bundle.getString("video_id")).toInt())
                            }
                            putSerializable("season_info", Info.Season(SeasonInfo(bundle.getString("season", ""), episodes)))
                        }
                    }

                    // The callback runs in whatever context the scope's dispatcher provides.
                    pluginCallback.onResult(result, this@EpisodesVidiPlugin)
                }
            } catch (e: Exception) {
                // do nothing
            }
        }
    }

    /**
     * The episode matching the current video id is flagged as current; it is locked only if it
     * needs auth and the user is logged out.
     */
    private fun toEpisodeInfo(episode: CapiContent, itemId: Int) = EpisodeInfo(episode.id, episode.episode, episode.name, itemId == episode.id, episode.authentication.is_required && !userLoggedIn)

    override fun getSupportedEvents(): List<String> {
        return listOf("video_player_state_playing", "video_player_replay")
    }

    override fun setCallback(callback: VidiPlugin.Callback) {
        pluginCallback = callback
    }

    override fun initialize() {
        AnalyticsManagerProvider.getInstance().addAnalyticsComponent(this)
    }

    override fun release() {
        AnalyticsManagerProvider.getInstance().removeAnalyticsComponent(this)
    }

    override fun onEventPosted(event: AnalyticsEvent) {
        when (event.name) {
            "video_player_state_playing" -> {
                // Episodes are fetched once per session, not on every playing event.
                if (sessionStarted) return
                fetchEpisodes(event.bundle)
                // The flag is set right after launching, so a failed fetch is not retried until
                // replay or an episode click resets it.
                sessionStarted = true
            }
            "video_player_replay" -> sessionStarted = false
        }
    }

    override fun onEpisodeClick(contentId: Int) {
        // Picking an episode starts a new session, so the next playing event refetches the list.
        sessionStarted = false
    }
}
