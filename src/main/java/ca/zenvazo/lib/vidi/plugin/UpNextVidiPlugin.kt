package ca.zenvazo.lib.vidi.plugin

import android.os.Bundle
import ca.zenvazo.lib.shared.analytics.events.AnalyticsEvent
import ca.zenvazo.lib.shared.analytics.manager.AnalyticsManagerProvider
import ca.zenvazo.lib.shared.analytics.plugin.AnalyticsComponent
import ca.zenvazo.lib.vidi.metadata.UpnextVideoMetadata
import ca.zenvazo.lib.vidi.player.metadata.PromptInfo
import ca.zenvazo.lib.vidi.player.metadata.VideoMetadata
import ca.zenvazo.lib.vidi.player.upnext.UpNextInfo
import ca.zenvazo.lib.vidi.player.utils.Language
import ca.zenvazo.lib.vidi.player.utils.toBrandConfigLanguage
import ca.zenvazo.lib.vidi.util.log.Log
import ca.zenvazo.lib.vidi.plugin.VidiPlugin.Callback
import ca.zenvazo.lib.vidi.video.NetworkService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Plugin that asks the network service for the next video once playback passes the prompt time,
 * and hands the result to the callback.
 */
class UpNextVidiPlugin : VidiPlugin {

    companion object {
        private val log = Log.getInstance(VidiPlugin::class.java.simpleName)
    }

    private val upNextPromptInfo: PromptInfo
    internal val contentLanguage: Language
    private val scope: CoroutineScope
    internal val networkService: NetworkService

    constructor(upNextPromptInfo: PromptInfo, contentLanguage: Language, scope: CoroutineScope, networkService: NetworkService) {
        this.upNextPromptInfo = upNextPromptInfo
        this.contentLanguage = contentLanguage
        this.scope = scope
        this.networkService = networkService
    }



    private val analyticsListener: AnalyticsComponent = CustomAnalyticsListener()

    override fun initialize() {
        AnalyticsManagerProvider.getInstance().addAnalyticsComponent(analyticsListener);
        log.d("upnext plugin. initialize")
    }

    override fun release() {
        AnalyticsManagerProvider.getInstance().removeAnalyticsComponent(analyticsListener)
    }

    override fun refresh(extras: Bundle) {
        //no-op
    }



    override fun setCallback(callback: Callback) {
        this.pluginCallback = callback
    }
    /**
     * Must be set through setCallback before the first fetch completes, or the lateinit access
     * throws inside the coroutine.
     */
    private lateinit var pluginCallback: Callback

    private inner class CustomAnalyticsListener : AnalyticsComponent {
        //if shouldFetchUpNextContent is true then fetch up next and set it to false
        var shouldFetchUpNextContent = true

        var upNextStartTime = -1

        override fun getSupportedEvents(): List<String> {
            return listOf("video_player_heartbeat", "video_player_state_ended")
        }


        @Synchronized
        override fun onEventPosted(event: AnalyticsEvent) {
            log.d("upnext plugin. onEventPosted ${event.bundle}")
            val bundle = event.bundle ?: return
            val elapsedTime = bundle.getLong("elapsed_time", -1)
            // Prompt time is read lazily on the first event; -1 marks "not yet read".
            if (upNextStartTime == -1) {
                upNextStartTime = upNextPromptInfo.promptTime
            }
            // Seeking back to or before the prompt time re-arms the fetch, so crossing it again
            // triggers a new request.
            if (elapsedTime <= upNextStartTime) {
                shouldFetchUpNextContent = true
            }
            if ("video_player_heartbeat" == event.name) {
                log.d("upnext plugin. onHeartbeat: $elapsedTime - $upNextStartTime - $shouldFetchUpNextContent")
                // Fetch fires once per crossing: the flag is cleared below right after launching,
                // so later heartbeats past the prompt time are ignored.
                if (elapsedTime >= upNextStartTime && shouldFetchUpNextContent) {
                    log.d("upnext plugin. onHeartbeat")
                    scope.launch {
                        try {
                            // A missing video id throws here and lands in the catch, which re-arms
                            // the fetch for the next heartbeat.
                            val upnextCapiId = bundle.getString("video_id")!!
                            val capiContent =
                                networkService.getUpNextContent(
                                    upnextCapiId,
                                    contentLanguage.toBrandConfigLanguage()
                                )
                            if (null != capiContent) {
                                log.d("up next call onSuccess")
                                val upnextVideoId = capiContent.id
                                val metaData = UpnextVideoMetadata(capiContent)
                                val bundle = Bundle().apply {
                                    putSerializable(
                                        "ca.zenvazo.lib.vidi.upnextinfo", UpNextInfo(
                                            upnextVideoId,
                                            metaData.showName,
                                            metaData.season,
                                            metaData.episode,
                                            metaData.episodeName
                                        )
                                    )
                                    putParcelable(
                                        VideoMetadata::class.java.simpleName,
                                        metaData
                                    )
                                }
                                // Bundle carries both the up-next summary under its own key and
                                // the full metadata keyed by the VideoMetadata class name.
                                pluginCallback.onResult(bundle, this@UpNextVidiPlugin)
                            } else {
                                // A null result is still reported so the caller can stop waiting;
                                // the flag stays cleared, so no retry until a seek back.
                                pluginCallback.onResult(null, this@UpNextVidiPlugin)
                                log.e("up next call onFailure")
                            }
                        } catch (ex: Exception) {
                            // Re-armed only on exceptions, so a thrown network error is retried on
                            // the next heartbeat past the prompt time.
                            shouldFetchUpNextContent = true
                        }
                    }
                    // Cleared synchronously, before the launched request runs, so heartbeats
                    // arriving while it is in flight do not start duplicates.
                    shouldFetchUpNextContent = false
                }
            }
        }

    }

}
