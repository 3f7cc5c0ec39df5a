package ca.zenvazo.lib.vidi.config

import android.app.Activity
import android.media.AudioAttributes
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup

import ca.zenvazo.lib.vidi.player.offline.OfflinePlaybackData
import ca.zenvazo.lib.vidi.player.utils.Language
import ca.zenvazo.lib.vidi.video.ImaParams

class PlayRequest(builder: Builder) {
        @JvmField
        val activity: Activity? = builder.activity
        @JvmField
        val contentId: Int = builder.contentId
        @JvmField
        val lastPlaybackPosition: Int = builder.lastPlaybackPosition
        @JvmField
        var videoPlayerContainer: ViewGroup? = builder.videoPlayerContainer
        @JvmField
        val contentLanguage: Language? = builder.contentLanguage
        @JvmField
        val playbackLanguage: Language? = builder.playbackLanguage
        // Always -1; the builder ignores any channel ID passed to it.
        @JvmField
        val channelID: Int = -1
        @JvmField
        val audioCapturePolicy: Int = builder.audioCapturePolicy
        @JvmField
        var imaParams: ImaParams? = builder.imaParams
        @JvmField
        var offlinePlaybackData: OfflinePlaybackData? = builder.offlinePlaybackData
        /**
         * Never null: a request built without extras gets an empty bundle.
         */
        @JvmField
        val analyticsExtras: Bundle = builder.analyticsExtras ?: Bundle()
        @JvmField
        val chromecastDisabled: Boolean = builder.chromecastDisabled
        @JvmField
        val maxQuality: Int = builder.maxQuality

    /**
     * Copies every field except lastPlaybackPosition, which resets to 0 in the new builder.
     */
    fun buildUpon(): Builder =
            Builder()
                    .setActivity(activity)
                    .setContentId(contentId)
                    .setVideoPlayerContainer(videoPlayerContainer)
                    .setContentLanguage(contentLanguage)
                    .setPlaybackLanguage(playbackLanguage)
                    .setChannelID(channelID)
                    .setOfflinePlaybackData(offlinePlaybackData)
                    .setImaParams(imaParams)
                    .setAnalyticsExtras(analyticsExtras)
                    .setChromecastDisabled(chromecastDisabled)
                    .setMaxQuality(maxQuality).also { builder ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // Only carried over on Q and later, matching the builder's own
                            // default, which is set only there.
                            builder.setAllowedAudioCapturePolicy(audioCapturePolicy)
                        }
                    }

    class Builder {

        internal var activity: Activity? = null
        internal var contentId: Int = 0
        internal var lastPlaybackPosition: Int = 0
        internal var videoPlayerContainer: ViewGroup? = null
        internal var contentLanguage: Language? = null
        internal var playbackLanguage: Language? = null
        internal var audioCapturePolicy: Int = 0
        internal var imaParams: ImaParams? = null
        internal var offlinePlaybackData: OfflinePlaybackData? = null
        internal var analyticsExtras: Bundle? = null
        internal var chromecastDisabled: Boolean = false
        internal var maxQuality: Int = 0

        init {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On Q and later capture defaults to none; below Q the policy stays 0.
                this.audioCapturePolicy = AudioAttributes.ALLOW_CAPTURE_BY_NONE
            }
        }

        fun setActivity(activity: Activity?): Builder {
            this.activity = activity
            return this
        }

        fun setAllowedAudioCapturePolicy(audioCapturePolicy: Int): Builder {
            this.audioCapturePolicy = audioCapturePolicy
            return this
        }

        fun setContentId(contentId: Int): Builder {
            this.contentId = contentId
            return this
        }

        fun setLastPlaybackPosition(lastPosition: Int): Builder {
            this.lastPlaybackPosition = lastPosition
            return this
        }

        fun setVideoPlayerContainer(container: ViewGroup?): Builder {
            this.videoPlayerContainer = container
            return this
        }

        fun setContentLanguage(contentLanguage: Language?): Builder {
            this.contentLanguage = contentLanguage
            return this
        }

        /**
         * Same as setContentLanguage but takes a non-null language.
         */
        fun setLanguage(language: Language): Builder {
            this.contentLanguage = language
            return this
        }

        fun setPlaybackLanguage(language: Language?): Builder {
            this.playbackLanguage = language
            return this
        }

        // The channel ID is ignored.
        fun setChannelID(channelID: Int): Builder {
            return this
        }

        fun setOfflinePlaybackData(metadata: OfflinePlaybackData?): Builder {
            offlinePlaybackData = metadata
            return this
        }

        fun setImaParams(value: ImaParams?): Builder {
            imaParams = value
            return this
        }

        fun setAnalyticsExtras(analyticsExtras: Bundle): Builder {
            // Stores a copy, so later changes to the caller's bundle do not reach the request.
            this.analyticsExtras = Bundle(analyticsExtras)
            return this
        }

        fun setChromecastDisabled(disabled: Boolean): Builder {
            chromecastDisabled = disabled
            return this
        }

        fun setMaxQuality(value: Int): Builder {
            maxQuality = value
            return this
        }

        /**
         * Reads the builder's current values; the builder can be changed and built again.
         */
        fun build(): PlayRequest =
                PlayRequest(this)
    }
}
