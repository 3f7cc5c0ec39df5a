package ca.zenvazo.lib.vidi.player.cast.view

import android.app.AlertDialog
import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.util.AttributeSet
import android.widget.Button
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import ca.zenvazo.lib.vidi.player.R
import ca.zenvazo.lib.vidi.player.cast.CastManager
import ca.zenvazo.lib.vidi.player.cast.CastPlayState
import ca.zenvazo.lib.vidi.player.control.CheckableImageView
import ca.zenvazo.lib.vidi.player.control.MarkableSeekBar
import ca.zenvazo.lib.vidi.player.utils.Language
import ca.zenvazo.lib.vidi.player.utils.getContext
import ca.zenvazo.lib.vidi.player.utils.playerStyle
import ca.zenvazo.lib.vidi.player.utils.launchOnMain
import ca.zenvazo.lib.vidi.player.utils.toLocale
import com.bumptech.glide.Glide
import com.google.android.gms.cast.MediaTrack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VidiExpandedCastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : VidiCastView(context, attrs, defStyle), View.OnClickListener {

    override val castManager: CastManager? = CastManager.getInstance(context)
    private var duration: Long = -1
    private var isSeeking = false

    private var position = 0
    private var currentOrientation = Configuration.ORIENTATION_PORTRAIT
    override val castListener: VidiCastView.ViewCastListener = ViewCastListener()

    init {
        castManager?.let {
            it.addCastListener(castListener)
            // The expanded views may not be inflated yet while the base class runs its own setup.
            // In that case the route button is set up later, when inflateUI creates it.
            if (::expandedCast.isInitialized)
                it.setupMediaRouteButton(expandedCast)
        }
    }

    inner class ViewCastListener : VidiCastView.ViewCastListener() {
        override fun onPlayerPlay() {
            updateData()
            // The playing state shows the drawable's playing look; onPlayerPause clears it with an
            // empty state set.
            expandedPlayPause.setImageState(intArrayOf(R.attr.playPauseStatePlaying), true)
        }

        override fun onPlayerPause() {
            updateData()
            expandedPlayPause.setImageState(IntArray(1), true)
        }

        override fun onPlayerPositionUpdated(position: Long) {
            // Position updates are ignored while the user drags the thumb, so the thumb does not
            // jump back under the finger, and during ad playback, so the content bar does not show
            // the ad clock.
            if (!isSeeking && (playerState != CastPlayState.PLAYING_AD)) {
                setPosition(position.toInt())
            }
        }

        /**
         * With no media loaded, setView would do nothing, so it is skipped. Because it is called
         * with no arguments, its null title leaves the view unchanged.
         */
        override fun onPlayerLoading() {
            if (castManager?.getMediaInfo() != null)
                setView()
        }

        override fun onAdStart() {
            enableAdViews(false)
        }

        override fun onAdComplete() {
            enableAdViews(true)
        }

        override fun onMute(isMuted: Boolean) {
            expandedVolume.isChecked = isMuted
        }

        override fun onContentLanguageChanged(language: Language) {
            setLanguage(language)
        }
    }

    private inner class TimeSeekBarListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, i: Int, fromUser: Boolean) {
            // Progress and duration are both in milliseconds, so i / duration is the fraction of
            // the track and the bubble is centred over the thumb. Example: duration 60000, i
            // 30000, left 0, padding 10, width 220, bubble width 40 gives 0 + 10 + 0.5 * 200 - 20
            // = 90. While duration is still -1 the fraction is negative.
            val halfWidth = expandedTimeBubble.width / 2.0f
            val seekBarPadding = expandedSeekBar.paddingLeft
            val position = (expandedSeekBar.left + seekBarPadding + (i.toFloat() / duration) *
                    (expandedSeekBar.width - (2 * seekBarPadding)) - halfWidth)

            expandedTimeBubble.x = position

            expandedTimeBubble.text = getFormatSeconds(i / 1000)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            isSeeking = true
            expandedTimeBubble.visibility = VISIBLE
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            isSeeking = false
            expandedTimeBubble.visibility = INVISIBLE
            viewListener?.updatePosition(seekBar.progress)
        }
    }

    private val playerState: CastPlayState
        get() = castManager?.playbackState ?: CastPlayState.IDLE

    private lateinit var expandedBackground: ImageView
    private lateinit var expandedThumbnail: ImageView
    private lateinit var expandedTitle: TextView
    private lateinit var expandedSubTitle: TextView
    internal lateinit var expandedSeekBar: MarkableSeekBar
    private lateinit var expandedTimeBubble: Button
    private lateinit var expandedElapsed: TextView
    private lateinit var expandedRemaining: TextView
    private lateinit var expandedCollapse: ImageView
    internal lateinit var expandedCast: VidiMediaRouteButton
    private lateinit var expandedCastingTo: TextView
    internal lateinit var expandedCC: ImageView
    private lateinit var expandedRW: ImageView
    private lateinit var expandedPlayPause: ImageView
    private lateinit var expandedFF: ImageView
    private lateinit var expandedVolume: CheckableImageView

    private fun enableAdViews(enabled: Boolean) {
        val enabledAlpha = if (enabled) 1.0f else 0.5f

        expandedSeekBar.isEnabled = enabled
        expandedSeekBar.alpha = enabledAlpha

        expandedFF.isEnabled = enabled
        expandedFF.alpha = enabledAlpha

        expandedRW.isEnabled = enabled
        expandedRW.alpha = enabledAlpha
    }

    private fun setDuration(duration: Long) {
        // The maximum and the ad markers are set only when the duration actually changes.
        // onConfigurationChanged resets this to -1 so that a fresh layout gets them applied again.
        if (this.duration != duration) {
            this.duration = duration
            expandedSeekBar.max = duration.toInt()

            castManager?.adCuePoints?.let {
                expandedSeekBar.setAdGroupTimesMs(it.toLongArray(), null, it.size)
            }
        }
    }

    private fun setLanguage(language: Language) {
        // The drawable change and the refresh run on the main thread, because language events may
        // arrive from elsewhere.
        CoroutineScope(Dispatchers.Main).launch {
            val styleData = context.playerStyle

            val cc = if (language == Language.FR) {
                styleData.frCaptioningDrawable
            } else {
                styleData.captioningDrawable
            }

            expandedCC.setImageResource(cc)
            updateData()
        }
    }

    private fun setPosition(position: Int) {
        this.position = position

        expandedSeekBar.progress = position
        castManager?.adCuePoints?.let {
            expandedSeekBar.setAdGroupTimesMs(it.toLongArray(), null, it.size)
        }

        expandedElapsed.text = getFormatSeconds(position / 1000)
        // Remaining time is the duration minus the position, in whole seconds. Example: duration
        // 90000 and position 30000 give 60.
        expandedRemaining.text = getFormatSeconds((duration.toInt() - position) / 1000)
    }

    private fun setView(
        title: String? = null,
        subTitle: String? = null,
        imageUrl: String? = null,
        subtitleTracks: List<MediaTrack> = emptyList(),
        activeTrackIds: LongArray = longArrayOf(),
        adCuePoints: List<Long>? = null,
        force: Boolean = false
    ) {
        // A null title means nothing is changed. The view is also left as is when title and
        // subtitle already match, unless force is set, so repeated play and pause updates do not
        // reload the images or reset the captions button.
        val text = if (title == null || (expandedTitle.text == title && expandedSubTitle.text == subTitle && !force)) null else title

        if (text != null) {
            expandedTitle.text = text
            subTitle?.let { expandedSubTitle.text = it }
            val deviceName = castManager?.getCastDeviceName()

            if (castManager != null && deviceName != null) {
                expandedCastingTo.text =
                    context.getContext(castManager.contentLanguage.toLocale())
                        .getString(R.string.bml_player_cast_casting_to, deviceName)
            }

            imageUrl?.let {
                Glide.with(this).load(it).into(expandedBackground)
                Glide.with(this).load(it).into(expandedThumbnail)
            }

            // The click handler keeps the track list and active ids from this call, so the dialog
            // shows tracks as of the last accepted update.
            context.launchOnMain {
                expandedCC.isEnabled = subtitleTracks.isNotEmpty()
                expandedCC.setOnClickListener {
                    showCCDialog(subtitleTracks, activeTrackIds)
                }

                adCuePoints?.let {
                    expandedSeekBar.setAdGroupTimesMs(it.toLongArray(), null, it.size)
                }
            }
        }
    }

    fun showCCDialog(tracks: List<MediaTrack>, activeTrackIds: LongArray) {
        val builder = AlertDialog.Builder(context)
        // Index 0 is the "None" entry. It matches no track name, so selectedTrack becomes null and
        // setCC receives null. If two tracks share a name, the first one wins.
        val items: MutableList<CharSequence> = mutableListOf("None")
        items.addAll(tracks.map { it.name.orEmpty() })

        builder.setItems(items.toTypedArray()) { _, which ->
            // Determine selected languages.
            castManager?.let {
                val selectedTrack = tracks.firstOrNull { track ->
                    track.name == items[which]
                }

                it.setCC(selectedTrack?.id)
            }
        }

        builder.show()
    }

    override fun inflateUI() {
        currentOrientation = context.resources.configuration.orientation
        // Old children are removed before inflating, so switching orientation does not stack the
        // portrait and landscape layouts.
        removeAllViews()
        inflate(
            context,
            if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                R.layout.bmlib_player_cast_expanded_controller_view_land
            } else {
                R.layout.bmlib_player_cast_expanded_controller_view
            }, this
        )

        expandedBackground = findAndSetupView(this, R.id.expandedBackground, this)
        expandedThumbnail = findAndSetupView(this, R.id.expandedThumbnail, this)
        expandedTitle = findViewById(R.id.expandedTitle)
        expandedSubTitle = findViewById(R.id.expandedSubTitle)
        expandedCastingTo = findViewById(R.id.expandedCastingTo)
        expandedSeekBar = findViewById<MarkableSeekBar>(R.id.expandedSeekbar)
            .apply {
                setOnSeekBarChangeListener(TimeSeekBarListener())
            }
        expandedTimeBubble = findViewById(R.id.expandedTimeBubble)
        expandedElapsed = findViewById(R.id.expandedElapsed)
        expandedRemaining = findViewById(R.id.expandedRemaining)
        expandedCollapse = findAndSetupView(this, R.id.expandedCollapse, this)
        expandedCast = findAndSetupView<VidiMediaRouteButton>(this, R.id.expandedCast, this)
            .apply {
                castManager?.setupMediaRouteButton(this)
            }
        expandedCC = findViewById<ImageView>(R.id.expandedCC)
            .apply {
                // Captions stay disabled until setView finds at least one text track.
                isEnabled = false
            }
        expandedRW = findAndSetupView(this, R.id.expandedRW, this)
        expandedPlayPause = findAndSetupView(this, R.id.expandedPlayPause, this)
        expandedFF = findAndSetupView(this, R.id.expandedFF, this)
        expandedVolume = findAndSetupView(this, R.id.expandedVolume, this)

        val styleData = context.playerStyle
        expandedPlayPause.setImageResource(styleData.playPauseDrawable)
        expandedSeekBar.setStyle(styleData, false)
        if (styleData.textColorResId > 0) expandedTitle.setTextColor(
            ContextCompat.getColor(
                context,
                styleData.textColorResId
            )
        )
        expandedCC.setImageResource(
            if (castManager?.contentLanguage == Language.FR) {
                styleData.frCaptioningDrawable
            } else {
                styleData.captioningDrawable
            }
        )
        expandedRW.setImageResource(styleData.rewindDrawable)
        expandedFF.setImageResource(styleData.forwardDrawable)

        // The text colour is applied to the time labels only when a resource id is set. The title
        // above uses the same check.
        if (styleData.textColorResId > 0) {
            val textColor: Int = ContextCompat.getColor(context, styleData.textColorResId)

            expandedElapsed.setTextColor(textColor)
            expandedRemaining.setTextColor(textColor)
        }
    }

    override fun onClick(view: View?) {
        when (view) {
            expandedCollapse -> {
                viewListener?.toggleView()
            }
            expandedPlayPause -> {
                viewListener?.playPause()
            }
            expandedFF -> {
                // Skipping moves ten seconds forward or back from the current thumb position, in
                // milliseconds. The result is passed on unclamped and may fall outside the range 0
                // to max.
                viewListener?.updatePosition(expandedSeekBar.progress + 10000)
            }
            expandedRW -> {
                viewListener?.updatePosition(expandedSeekBar.progress - 10000)
            }
            expandedCast -> {
            }
            expandedVolume -> {
                castManager?.setMute(expandedVolume.isChecked)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        // A new layout is built only when the orientation really changes, or when no configuration
        // is supplied.
        if (newConfig == null || currentOrientation != newConfig.orientation) {
            inflateUI()

            // reset duration and update data
            setDuration(-1)
            updateData(true)
        }
    }

    override fun updateData(force: Boolean) {
        castManager?.getMediaInfo()?.let { mediaInfo ->
            mediaInfo.metadata?.let { metadata ->
                setView(
                    title = castManager.customMetadata?.title,
                    subTitle = castManager.customMetadata?.subTitle,
                    imageUrl = metadata.images.firstOrNull()?.url?.toString(),
                    subtitleTracks = mediaInfo.mediaTracks?.filter {
                        // Only text tracks are offered as captions. Audio and video tracks are
                        // filtered out.
                        it.type == MediaTrack.TYPE_TEXT
                    } ?: emptyList(),
                    adCuePoints = castManager.adCuePoints,
                    force = force
                )
            }

            // The duration is applied even when the media has no metadata.
            setDuration(mediaInfo.streamDuration)
        }
    }
}
