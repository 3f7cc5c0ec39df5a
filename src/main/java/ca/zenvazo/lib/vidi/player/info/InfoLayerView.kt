package ca.zenvazo.lib.vidi.player.info

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.zenvazo.lib.vidi.player.R
import ca.zenvazo.lib.vidi.player.style.VideoPlayerStyle
import ca.zenvazo.lib.vidi.player.utils.Language
import ca.zenvazo.lib.vidi.player.utils.setText
import ca.zenvazo.lib.vidi.util.AnimationUtil

/**
 * Full-screen overlay listing content, live or season info, dismissed by a tap outside the info
 * panel or on the close button.
 */
internal class InfoLayerView : FrameLayout, InfoLayer {
    private val eventListeners = mutableListOf<InfoLayer.OnEventListener>()

    private var previousInfo: Info? = null
    private var previousLanguage: Language? = null

    private val recycler: RecyclerView
    private val header: TextView

    constructor(context: Context) : super(context) {
        inflate(getContext(), R.layout.bmlib_player_info_layer_view, this)
        recycler = findViewById<RecyclerView>(R.id.info_recycler).apply {
            layoutManager = LinearLayoutManager(context)
        }
        header = findViewById(R.id.header)
        findViewById<View>(R.id.close_button).setOnClickListener { handleInfoLayerDismiss() }
        // Taps on the dimmed area around the panel dismiss the layer.
        setOnClickListener { handleInfoLayerDismiss() }
        // Empty listener consumes taps on the panel so they don't reach the root listener and
        // dismiss the layer.
        findViewById<View>(R.id.info_container).setOnClickListener {}
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(getContext(), R.layout.bmlib_player_info_layer_view, this)
        recycler = findViewById<RecyclerView>(R.id.info_recycler).apply {
            layoutManager = LinearLayoutManager(context)
        }
        header = findViewById(R.id.header)
        findViewById<View>(R.id.close_button).setOnClickListener { handleInfoLayerDismiss() }
        setOnClickListener { handleInfoLayerDismiss() }
        findViewById<View>(R.id.info_container).setOnClickListener {}
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        inflate(getContext(), R.layout.bmlib_player_info_layer_view, this)
        recycler = findViewById<RecyclerView>(R.id.info_recycler).apply {
            layoutManager = LinearLayoutManager(context)
        }
        header = findViewById(R.id.header)
        findViewById<View>(R.id.close_button).setOnClickListener { handleInfoLayerDismiss() }
        setOnClickListener { handleInfoLayerDismiss() }
        findViewById<View>(R.id.info_container).setOnClickListener {}
    }

    private fun handleEpisodeClicked(episodeId: Int) {
        eventListeners.forEach {
            it.onEpisodeSelect(episodeId)
        }
    }

    internal fun handleInfoLayerDismiss() {
        eventListeners.forEach {
            it.onClose()
        }
    }

    private fun setHeader(@StringRes resId: Int, language: Language) {
        header.setText(resId, language)
    }

    private fun setViewForContentInfo(
        contentInfo: ContentInfo,
        language: Language
    ) {
        setHeader(R.string.bml_player_info_info_header, language)
        val adapter = ContentInfoAdapter()
        recycler.adapter = adapter
        adapter.submitList(contentInfo.toListItems(recycler.context, language))
    }

    private fun setViewForLiveContentInfo(
        liveContentInfo: LiveContentInfo,
        language: Language
    ) {
        setHeader(R.string.bml_player_info_info_header, language)
        val adapter = ContentInfoAdapter()
        recycler.adapter = adapter
        adapter.submitList(liveContentInfo.toListItems(language))
    }

    private fun setViewForSeasonInfo(
        seasonInfo: SeasonInfo,
        language: Language
    ) {
        header.text = seasonInfo.season
        val adapter = SeasonInfoAdapter(language)
        recycler.adapter = adapter
        // Only episode selection is forwarded; the adapter's onClose is ignored because dismissal
        // is handled by this view.
        adapter.episodeClickListener = (object : InfoLayer.OnEventListener {
            override fun onEpisodeSelect(episodeId: Int) {
                handleEpisodeClicked(episodeId)
            }

            override fun onClose() {}
        })
        adapter.submitList(seasonInfo.episodes)
    }

    private fun updateVisibility(animate: Boolean, visibility: Int) {
        if (animate) {
            AnimationUtil.animateView(context, this, visibility, AnimationUtil.Side.RIGHT)
        } else {
            this.visibility = visibility
        }
    }

    override fun addOnEventListener(listener: InfoLayer.OnEventListener) {
        // Duplicates are ignored so one listener is never notified twice per event.
        if (!eventListeners.contains(listener)) {
            eventListeners.add(listener)
        }
    }

    override fun onConfigurationChange(
        style: VideoPlayerStyle?,
        screenOrientation: Int
    ) {
        // Reads the current resource configuration rather than the passed orientation; any
        // portrait layout closes the layer.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            handleInfoLayerDismiss()
        }
    }

    override fun onStateChange(state: Int) {
        // Bit 1 must be set for the layer to show at all; with it, bit 4 animates in and bit 8
        // animates out before visibility is forced to VISIBLE below.
        val visibility = if ((state and 1) == 1) {
            if ((state and 4) == 4) {
                updateVisibility(true, VISIBLE)
            } else if ((state and 8) == 8) {
                updateVisibility(true, GONE)
            }
            VISIBLE
        } else {
            GONE
        }
        // Routes through the override so season-specific scrolling and locked-item reset run on
        // every state change.
        setVisibility(visibility)
    }

    /**
     * Drops all listeners; later events reach no one until listeners are added again.
     */
    override fun release() {
        eventListeners.clear()
    }

    override fun removeOnEventListener(listener: InfoLayer.OnEventListener) {
        eventListeners.remove(listener)
    }

    override fun setInfo(info: Info, language: Language) {
        // Rebuilding is skipped for equal info (data-class equality) and language, so a repeated
        // call keeps the adapter and its selection state.
        if (previousInfo != info || previousLanguage != language) {
            when (info) {
                is Info.Content -> setViewForContentInfo(info.contentInfo, language)
                is Info.Season -> setViewForSeasonInfo(info.seasonInfo, language)
                is Info.LiveContent -> setViewForLiveContentInfo(info.liveContentInfo, language)
            }
            // Recorded only after the view is built, so setVisibility sees the adapter that
            // matches this info.
            previousInfo = info
            previousLanguage = language
        }
    }

    @CallSuper
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        val info  = previousInfo
        if (info is Info.Season) {
            // Holds because every Season info installs a SeasonInfoAdapter in setViewForSeasonInfo
            // before previousInfo is set.
            val adapter = recycler.adapter as SeasonInfoAdapter
            if (visibility == VISIBLE) {
                // -1 means the adapter has no now-playing index yet, so the episode flagged
                // nowPlaying is used; indexOfFirst also yields -1 when none is flagged.
                val lastEpisodeIndex = if (adapter.nowPlayingEpisodeIndex == -1) {
                    info.seasonInfo.episodes.indexOfFirst { it.nowPlaying }
                } else {
                    adapter.nowPlayingEpisodeIndex
                }
                recycler.scrollToPosition(lastEpisodeIndex)
            } else if (adapter.lastSelectedLockedItem != -1) {
                adapter.lastSelectedLockedItem = -1
                adapter.notifyDataSetChanged()
            }
        }
    }
}
