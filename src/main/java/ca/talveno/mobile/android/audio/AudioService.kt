package ca.talveno.mobile.android.audio

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.os.ResultReceiver
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.media.AudioAttributesCompat
import androidx.media.MediaBrowserServiceCompat
import androidx.media.app.NotificationCompat.MediaStyle
import androidx.media.session.MediaButtonReceiver
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.audio.radio.PlayableRadioStation
import ca.talveno.mobile.android.common.utility.LogHelper.LOGE
import ca.talveno.mobile.android.common.utility.LogHelper.LOGW
import ca.talveno.mobile.android.common.utility.LogHelper.makeLogTag
import com.evtara.media.sdk.model.dapi.HomeFeedArticleNewsModel
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import java.io.IOException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

@Suppress("ktlint:standard:max-line-length")
class AudioService :
    MediaBrowserServiceCompat(),
    MediaPlayer.OnCompletionListener,
    AudioManager.OnAudioFocusChangeListener,
    MediaPlayer.OnPreparedListener {
    private lateinit var mediaPlayer: MediaPlayer
    private lateinit var mediaSession: MediaSessionCompat
    private lateinit var mediaController: MediaControllerCompat
    private lateinit var notificationBuilder: NotificationBuilder

    private var isForeground = false

    /**
     * Pauses when audio output becomes noisy, such as headphones being unplugged.
     */
    private val noisyReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only acts while playing, so an already paused or stopped player is left unchanged.
            if (mediaPlayer.isPlaying) {
                updatePlaybackState(PlaybackStateCompat.STATE_PAUSED)
                mediaPlayer.pause()
            }
        }
    }

    private val mediaSessionCallback: MediaSessionCompat.Callback =
        object : MediaSessionCompat.Callback() {
            override fun onCommand(command: String, extras: Bundle, cb: ResultReceiver) {
                super.onCommand(command, extras, cb)
            }

            override fun onMediaButtonEvent(mediaButtonEvent: Intent): Boolean {
                return super.onMediaButtonEvent(mediaButtonEvent)
            }

            override fun onPause() {
                super.onPause()
                if (mediaPlayer.isPlaying) {
                    mediaPlayer.pause()
                    updatePlaybackState(PlaybackStateCompat.STATE_PAUSED)
                }
            }

            override fun onPlay() {
                super.onPlay()
                if (mediaController.playbackState?.state != PlaybackStateCompat.STATE_PAUSED) {
                    return
                }
                // Playback resumes only after focus is granted; a denied request leaves the state
                // unchanged.
                if (isAudioFocusDenied()) {
                    return
                }
                updatePlaybackState(PlaybackStateCompat.STATE_PLAYING)
                mediaPlayer.start()
            }

            override fun onPlayFromMediaId(mediaId: String, extras: Bundle) {
                super.onPlayFromMediaId(mediaId, extras)
                // Buffering is published before focus is requested, so a denied request leaves the
                // session reporting STATE_BUFFERING.
                updatePlaybackState(PlaybackStateCompat.STATE_BUFFERING)
                if (isAudioFocusDenied()) {
                    return
                }
                val metadataBuilder = MediaMetadataCompat.Builder()

                @Suppress("DEPRECATION")
                metadataBuilder.putBitmap(
                    MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON,
                    BitmapFactoryInstrumentation.decodeResource(
                        resources,
                        R.drawable.ic_radio
                    )
                )

                @Suppress("DEPRECATION")
                metadataBuilder.putBitmap(
                    MediaMetadataCompat.METADATA_KEY_ALBUM_ART,
                    BitmapFactoryInstrumentation.decodeResource(
                        resources,
                        R.drawable.ic_radio
                    )
                )

                @Suppress("DEPRECATION")
                metadataBuilder.putBitmap(
                    MediaMetadataCompat.METADATA_KEY_ART,
                    BitmapFactoryInstrumentation.decodeResource(
                        resources,
                        R.drawable.ic_radio
                    )
                )

                metadataBuilder.putLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER, 1)
                metadataBuilder.putLong(MediaMetadataCompat.METADATA_KEY_NUM_TRACKS, 1)

                val resolvedUrl: String? = when (extras.getInt(MEDIA_TYPE_KEY)) {
                    MEDIA_TYPE_RADIO -> {
                        val serializedData = extras.getString(SERIALIZED_DATA_KEY)
                        if (serializedData.isNullOrEmpty()) {
                            LOGW(TAG, "Failed to play Audio: No serialized data found")
                            return
                        }
                        // Decode failures and an empty station name both collapse to a null URL,
                        // which ends the request at the null check below.
                        runCatching { Json.decodeFromString(PlayableRadioStation.serializer(), serializedData) }
                            .onFailure { LOGW(TAG, "Failed to deserialize RadioStationWrapper: ${it.message}") }
                            .map { radioStationWrapper ->
                                val radioStation = radioStationWrapper.radioStation
                                if (radioStation.name.isNotEmpty()) {
                                    metadataBuilder.putString(
                                        MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE,
                                        radioStation.name
                                    )
                                    metadataBuilder.putString(
                                        MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE,
                                        getString(R.string.audio_service_radio_subtitle)
                                    )
                                    metadataBuilder.putString(
                                        MediaMetadataCompat.METADATA_KEY_MEDIA_ID,
                                        radioStation.name
                                    )
                                    radioStationWrapper.resolvedUrl
                                } else {
                                    LOGW(
                                        TAG,
                                        "Failed to play Audio: Radio station name is empty"
                                    )
                                    null
                                }
                            }.getOrNull()
                    }
                    MEDIA_TYPE_AUDIO_CLIP -> {
                        val id = extras.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
                        val title = extras.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE)
                        val url = extras.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)
                        // All three extras are required and the title must be non-empty; the id
                        // and URL may still be empty strings.
                        if (id == null || title == null || url == null || TextUtils.isEmpty(title)
                        ) {
                            LOGW(TAG, "Failed to play Audio")
                            return
                        }
                        metadataBuilder.putString(
                            MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE,
                            title
                        )
                        metadataBuilder.putString(
                            MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE,
                            getString(R.string.audio_service_audio_clip_subtitle)
                        )
                        metadataBuilder.putString(
                            MediaMetadataCompat.METADATA_KEY_MEDIA_ID,
                            id
                        )
                        url
                    }
                    else -> null
                }

                // Unknown media types also land here, so nothing is loaded and the session is left
                // in STATE_BUFFERING.
                if (resolvedUrl == null) {
                    return
                }

                // setDataSource is only legal on a freshly created or reset player; a second play
                // request without an intervening stop throws IllegalStateException, which is
                // handled by recreating the player and retrying once.
                try {
                    mediaPlayer.setDataSource(resolvedUrl)
                } catch (ex: IllegalStateException) {
                    // The player is in a bad state: recreate it and try once more
                    try {
                        LOGE(TAG, "Encountered an exception when trying to set data source", ex)
                        mediaPlayer.release()
                        initMediaPlayer()
                        mediaPlayer.setDataSource(resolvedUrl)
                    } catch (ex: IOException) {
                        LOGW(TAG, "Encountered an exception when trying to set data source", ex)
                        return
                    }
                } catch (ex: IOException) {
                    // On IOException the method returns, so no metadata is published and
                    // prepareAsync does not run.
                    LOGE(TAG, "Encountered an exception when trying to set data source", ex)
                    ex.printStackTrace()
                    return
                }

                mediaSession.setMetadata(metadataBuilder.build())
                // Playback starts in onPrepared, not here; until then the session stays in
                // STATE_BUFFERING, which already puts the service in the foreground.
                mediaPlayer.prepareAsync()
            }

            override fun onStop() {
                super.onStop()
                updatePlaybackState(PlaybackStateCompat.STATE_STOPPED)
                stopForeground(true)
                try {
                    if (mediaPlayer.isPlaying) {
                        mediaPlayer.stop()
                    }
                } catch (ex: IllegalStateException) {
                    LOGW(TAG, "Failed to stop / query playing for media player", ex)
                }
                // A stopped MediaPlayer cannot take a new data source, so a fresh one is created
                // here; the previous instance is released first.
                mediaPlayer.release()
                initMediaPlayer()
            }
        }

    private val controllerCallback: MediaControllerCompat.Callback =
        object : MediaControllerCompat.Callback() {
            private fun updateNotification(state: PlaybackStateCompat?) {
                if (state == null) {
                    return
                }
                var notification: Notification? = null

                // STATE_NONE gets no notification; every other state builds one from the session's
                // current metadata and state.
                if (state.state != PlaybackStateCompat.STATE_NONE) {
                    notification = notificationBuilder.buildNotification(
                        mediaSession.sessionToken
                    )
                }
                when (state.state) {
                    PlaybackStateCompat.STATE_BUFFERING, PlaybackStateCompat.STATE_PLAYING -> {
                        if (notification != null) {
                            try {
                                // The service is started as a started service before
                                // startForeground so it outlives unbound clients while audio
                                // plays.
                                if (!isForeground) {
                                    val intent =
                                        Intent(applicationContext, AudioService::class.java)
                                    startService(intent)
                                    // From Android Q on, the foreground service type must be
                                    // declared, so the media playback type is passed explicitly.
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                        startForeground(NOTIFICATION_ID, notification)
                                    } else {
                                        startForeground(
                                            NOTIFICATION_ID,
                                            notification,
                                            ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
                                        )
                                    }
                                    isForeground = true
                                } else {
                                    NotificationManagerCompat.from(baseContext)
                                        .notify(NOTIFICATION_ID, notification)
                                }
                            } catch (ex: IllegalStateException) {
                                LOGE(
                                    TAG,
                                    "Failed to start audio service",
                                    ex
                                )
                            }
                        }
                    }
                    PlaybackStateCompat.STATE_PAUSED -> {
                        // Leaving the foreground with false keeps the notification visible so the
                        // user can resume from it; it is then re-posted with the play action.
                        if (isForeground) {
                            stopForeground(false)
                            isForeground = false
                            if (notification != null) {
                                NotificationManagerCompat.from(baseContext)
                                    .notify(NOTIFICATION_ID, notification)
                            }
                        }
                    }
                    PlaybackStateCompat.STATE_STOPPED -> {
                        if (isForeground) {
                            // Passing true removes the notification together with the foreground
                            // status.
                            stopForeground(true)
                            isForeground = false
                        }
                    }
                    PlaybackStateCompat.STATE_NONE -> stopSelf()
                }
            }

            override fun onMetadataChanged(metadata: MediaMetadataCompat) {
                super.onMetadataChanged(metadata)
                // Metadata changes refresh the notification with the latest playback state because
                // title and artwork come from the metadata.
                updateNotification(mediaController.playbackState)
            }

            override fun onPlaybackStateChanged(state: PlaybackStateCompat) {
                super.onPlaybackStateChanged(state)
                updateNotification(mediaController.playbackState)
            }
        }

    private fun isAudioFocusDenied(): Boolean {
        // A missing audio manager counts as denial so playback never starts without focus.
        val audioManager = getSystemService(AUDIO_SERVICE) as? AudioManager ?: return true
        return requestAudioFocus(audioManager) != AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    private fun initMediaPlayer() {
        mediaPlayer = MediaPlayer()
        mediaPlayer.setWakeMode(
            applicationContext,
            PowerManager.PARTIAL_WAKE_LOCK
        )
        // Deprecated stream type is set alongside the focus request's media usage so output still
        // routes as music.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
        mediaPlayer.setVolume(1f, 1f)
        // Completion is not registered here, so onCompletion is never called for this player.
        mediaPlayer.setOnPreparedListener(this)
    }

    private fun initMediaSession() {
        mediaSession = MediaSessionCompat(this, TAG)
        // The browser service token must be set in onCreate so connecting MediaBrowser clients
        // reach this session.
        sessionToken = mediaSession.sessionToken
        // The controller is a local client of the session; its callback drives the notification
        // and foreground state.
        mediaController = MediaControllerCompat(this, mediaSession)
        mediaController.registerCallback(controllerCallback)
        notificationBuilder = NotificationBuilder()
        mediaSession.setCallback(mediaSessionCallback)
        mediaSession.setFlags(
            MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS
        )
        mediaSession.isActive = true
    }

    private fun registerNoisyReceiver() {
        val intentFilter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
        registerReceiver(noisyReceiver, intentFilter)
    }

    private fun requestAudioFocus(audioManager: AudioManager): Int {
        val audioAttributes = AudioAttributesCompat.Builder()
            .setContentType(AudioAttributesCompat.CONTENT_TYPE_MUSIC)
            .setUsage(AudioAttributesCompat.USAGE_MEDIA)
            .build()

        // Focus is requested as a full, long-term gain; losses and regains arrive in
        // onAudioFocusChange.
        val request = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
            .setOnAudioFocusChangeListener(this)
            .setAudioAttributes(audioAttributes.unwrap() as AudioAttributes)
            .build()

        return audioManager.requestAudioFocus(request)
    }

    private fun updatePlaybackState(newState: Int) {
        val playbackStateBuilder = PlaybackStateCompat.Builder()
        // While playing, play is dropped from the actions and pause offered; otherwise the
        // reverse. Stop and play/pause are always available.
        if (newState == PlaybackStateCompat.STATE_PLAYING) {
            playbackStateBuilder.setActions(
                PlaybackStateCompat.ACTION_STOP or PlaybackStateCompat.ACTION_PAUSE or PlaybackStateCompat.ACTION_PLAY_PAUSE
            )
        } else {
            playbackStateBuilder.setActions(
                PlaybackStateCompat.ACTION_STOP or PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PLAY_PAUSE
            )
        }
        // Streams have no meaningful position, so position is unknown and speed is 0.
        playbackStateBuilder.setState(
            newState,
            PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN,
            0f
        )
        mediaSession.setPlaybackState(playbackStateBuilder.build())
    }

    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS -> {
                if (mediaPlayer.isPlaying) {
                    // A permanent loss stops the player; a later gain leaves it stopped.
                    mediaPlayer.stop()
                    updatePlaybackState(PlaybackStateCompat.STATE_STOPPED)
                }
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                // Transient loss pauses and publishes paused only while playing.
                if (mediaPlayer.isPlaying) {
                    mediaPlayer.pause()
                    updatePlaybackState(PlaybackStateCompat.STATE_PAUSED)
                }
            }
            // Ducking lowers both channels to 30% instead of pausing; full volume returns on gain.
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> mediaPlayer.setVolume(
                0.3f,
                0.3f
            )
            AudioManager.AUDIOFOCUS_GAIN -> {
                // A regained focus resumes a paused player, including after a user pause if focus
                // was lost meanwhile; a stopped, idle or preparing player is not started.
                if (!mediaPlayer.isPlaying && mediaController.playbackState?.state == PlaybackStateCompat.STATE_PAUSED) {
                    updatePlaybackState(PlaybackStateCompat.STATE_PLAYING)
                    mediaPlayer.start()
                }
                mediaPlayer.setVolume(1f, 1f)
            }
        }
    }

    override fun onCompletion(mp: MediaPlayer) {
    }

    override fun onCreate() {
        super.onCreate()
        initMediaPlayer()
        initMediaSession()
        registerNoisyReceiver()
    }

    override fun onDestroy() {
        super.onDestroy()
        (getSystemService(AUDIO_SERVICE) as AudioManager).abandonAudioFocus(this)
        mediaSession.release()
        mediaPlayer.release()
        unregisterReceiver(noisyReceiver)
        NotificationManagerCompat.from(this).cancel(NOTIFICATION_ID)
    }

    override fun onGetRoot(
        clientPackageName: String,
        clientUid: Int,
        rootHints: Bundle?
    ): BrowserRoot? {
        // Only this app may browse; other packages get null, which refuses the connection.
        return if (TextUtils.equals(clientPackageName, packageName)) {
            BrowserRoot(getString(R.string.app_name), null)
        } else {
            null
        }
    }

    override fun onLoadChildren(
        parentId: String,
        result: Result<List<MediaBrowserCompat.MediaItem>>
    ) {
        // No browsable hierarchy is offered: the result is sent as null.
        result.sendResult(null)
    }

    override fun onPrepared(mp: MediaPlayer) {
        updatePlaybackState(PlaybackStateCompat.STATE_PLAYING)
        mediaPlayer.start()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Routes media button intents, including those from notification actions, into the session
        // callback.
        MediaButtonReceiver.handleIntent(mediaSession, intent)
        return super.onStartCommand(intent, flags, startId)
    }

    override fun stopService(name: Intent): Boolean {
        (getSystemService(AUDIO_SERVICE) as AudioManager).abandonAudioFocus(this)
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
        }
        mediaSession.release()
        mediaPlayer.release()
        NotificationManagerCompat.from(this).cancel(NOTIFICATION_ID)
        return super.stopService(name)
    }

    private inner class NotificationBuilder {
        private val notificationManager: NotificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        private val playAction: NotificationCompat.Action =
            NotificationCompat.Action(
                R.drawable.ic_round_play,
                getString(R.string.audio_service_play_action),
                MediaButtonReceiver.buildMediaButtonPendingIntent(
                    this@AudioService,
                    PlaybackStateCompat.ACTION_PLAY
                )
            )

        private val pauseAction: NotificationCompat.Action =
            NotificationCompat.Action(
                R.drawable.ic_round_pause,
                getString(R.string.audio_service_pause_action),
                MediaButtonReceiver.buildMediaButtonPendingIntent(
                    this@AudioService,
                    PlaybackStateCompat.ACTION_PAUSE
                )
            )

        private val stopAction: NotificationCompat.Action =
            NotificationCompat.Action(
                R.drawable.ic_round_stop,
                getString(R.string.audio_service_stop_action),
                MediaButtonReceiver.buildMediaButtonPendingIntent(
                    this@AudioService,
                    PlaybackStateCompat.ACTION_STOP
                )
            )

        private val cancelIntent: PendingIntent = MediaButtonReceiver.buildMediaButtonPendingIntent(
            this@AudioService,
            PlaybackStateCompat.ACTION_STOP
        )

        private fun hasNotificationChannel(): Boolean {
            return notificationManager.getNotificationChannel(CHANNEL_ID) != null
        }

        private fun createNotificationChannel() {
            val notificationChannel = NotificationChannel(
                CHANNEL_ID,
                getString(R.string.audio_service_channel_name),
                NotificationManager.IMPORTANCE_LOW
            )
            notificationChannel.description =
                getString(R.string.audio_service_channel_description)
            notificationManager.createNotificationChannel(notificationChannel)
        }

        /**
         * Channel existence is checked on each build so a channel deleted by the user is
         * recreated.
         */
        private val isChannelMissing: Boolean
            get() = !hasNotificationChannel()

        fun buildNotification(sessionToken: MediaSessionCompat.Token): Notification? {
            if (isChannelMissing) {
                createNotificationChannel()
            }

            var notification: Notification? = null

            try {
                val controller = MediaControllerCompat(
                    this@AudioService,
                    sessionToken
                )
                val mediaMetadata = controller.metadata
                val mediaDescription = mediaMetadata.description
                val playbackState = controller.playbackState

                val builder =
                    NotificationCompat.Builder(this@AudioService, CHANNEL_ID)
                // Playing and buffering offer pause as the first action, so the compact view's
                // index 0 is always the primary toggle.
                if (playbackState.state == PlaybackStateCompat.STATE_PLAYING || playbackState.state == PlaybackStateCompat.STATE_BUFFERING) {
                    builder.addAction(pauseAction)
                } else if (playbackState.state == PlaybackStateCompat.STATE_PAUSED) {
                    builder.addAction(playAction)
                } else {
                    // For other states, play appears only if the player is not actually playing.
                    if (!mediaPlayer.isPlaying) {
                        builder.addAction(playAction)
                    }
                }
                if (playbackState.playbackState != null && playbackState.state != PlaybackStateCompat.STATE_NONE) {
                    builder.addAction(stopAction)
                }

                val mediaStyle = MediaStyle()
                mediaStyle.setCancelButtonIntent(cancelIntent)
                mediaStyle.setMediaSession(sessionToken)
                // Index 0 is the play or pause action added first above.
                mediaStyle.setShowActionsInCompactView(0)
                mediaStyle.setShowCancelButton(true)

                notification = builder.setContentIntent(controller.sessionActivity)
                    .setContentText(mediaDescription.subtitle)
                    .setContentTitle(mediaDescription.title)
                    .setDeleteIntent(cancelIntent)
                    .setLargeIcon(mediaDescription.iconBitmap)
                    .setOnlyAlertOnce(true)
                    .setSmallIcon(R.drawable.ic_radio)
                    .setStyle(mediaStyle)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .build()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return notification
        }
    }

    companion object {
        private val TAG = makeLogTag(AudioService::class.java)

        private const val MEDIA_TYPE_KEY = "Type"
        private const val SERIALIZED_DATA_KEY = "SerializedData"
        private const val MEDIA_TYPE_RADIO = 1
        private const val MEDIA_TYPE_AUDIO_CLIP = 2
        private const val NOTIFICATION_ID = 1
        /**
         * The channel id is kept unchanged because renaming it would create a separate
         * user-visible channel.
         */
        private const val CHANNEL_ID = "com.rds.multisports.audio_playback"

        fun createBundleExtras(playableRadioStation: PlayableRadioStation?): Bundle {
            return Bundle().apply {
                // A null station serializes to the JSON null, which fails to decode as a station
                // and aborts playback.
                putString(SERIALIZED_DATA_KEY, Json.encodeToString(PlayableRadioStation.serializer().nullable, playableRadioStation))
                putInt(MEDIA_TYPE_KEY, MEDIA_TYPE_RADIO)
            }
        }

        fun createBundleExtras(article: HomeFeedArticleNewsModel): Bundle {
            return Bundle().apply {
                putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, article.id)
                putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, article.title)
                putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, article.url)
                putInt(MEDIA_TYPE_KEY, MEDIA_TYPE_AUDIO_CLIP)
            }
        }
    }
}
