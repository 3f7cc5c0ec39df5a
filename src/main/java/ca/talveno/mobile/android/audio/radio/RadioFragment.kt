package ca.talveno.mobile.android.audio.radio

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.audio.AudioService
import ca.talveno.mobile.android.common.activity.BaseActivity
import ca.talveno.mobile.android.common.activity.MediaListener
import ca.talveno.mobile.android.common.fragment.BasePageFragment
import ca.talveno.mobile.android.common.utility.AssetUtils
import ca.talveno.mobile.android.common.view.AllButLastDividerItemDecoration
import com.evtara.media.sdk.model.configuration.navigation.page.RadioPage
import javax.inject.Inject

class RadioFragment : BasePageFragment<RadioPage>(), MediaListener
{
	private var viewModel : RadioViewModel? = null
	private var recyclerView : RecyclerView? = null
	private var adapter : RadioAdapter? = null
	private var playButton : ImageView? = null
	private var streamingLabel : TextView? = null
	private var nowPlayingText : TextView? = null
	private var thumbnailView : ImageView? = null

	private var playbackState : PlaybackStateCompat? = null

	private var currentStation : PlayableRadioStation? = null

	/**
	 * Skips the next auto play; set when the media listener attaches while nothing is playing.
	 */
	private var skipAutoPlay = false

	override val classTag: String
		get() = "RadioFragment"

	@Inject
	lateinit var mViewModelFactory: ViewModelProvider.Factory

	// Finds the adapter position and station whose name matches the metadata's media id
	private fun findStationForMetadata(mediaMetadata: MediaMetadataCompat?) : Pair<Int, PlayableRadioStation>?
	{
		// Stations are matched by name, ignoring case, against the media id that playAudio was
		// given.
		val mediaId = mediaMetadata?.description?.mediaId ?: return null
		val adapter = adapter ?: return null

		return adapter.itemCount
			.let { (0 until it).toList() }
			.mapNotNull { adapter.getItem(it)?.let { radio -> it to radio } }
			.firstOrNull { (_, radioStation) -> radioStation.radioStation.name.equals(mediaId, true) }
	}

	private fun observeCurrentStation()
	{
		// Tied to the view lifecycle, so updates stop at onDestroyView and resume on the next
		// view.
		viewModel?.currentRadioStation?.observe(viewLifecycleOwner, Observer<PlayableRadioStation>(this::onStationChanged))
	}

	private fun onStationChanged(playableRadioStation: PlayableRadioStation)
	{
		currentStation = playableRadioStation

		playStation(playableRadioStation)
	}

	private fun onItemClicked(view: View, playableRadioStation: PlayableRadioStation, position: Int)
	{
		viewModel?.onRadioSelected(playableRadioStation)
	}

	private fun playStation(playableRadioStation: PlayableRadioStation)
	{
		// This neatly avoids the first auto play
		// when this fragment is pushed onto the stack and sets the initial state
		// from the active station
		if (activity is BaseActivity)
		{
			// The flag is consumed once here and reset below, so only the first station delivered
			// after attaching skips playback.
			if (!skipAutoPlay)
			{
				playableRadioStation.resolvedUrl?.let {
					(activity as? BaseActivity)?.playAudio(it, AudioService.createBundleExtras(playableRadioStation))
				}
			}

			// Only marks the adapter once a station has come through the observer, which
			// onStationChanged sets before calling here.
			if (currentStation != null)
			{
				adapter?.setActive(playableRadioStation)
			}

			updateNowPlaying(currentStation)

			skipAutoPlay = false

		}
	}

	private fun updateNowPlaying(radioStation: PlayableRadioStation?)
	{
		context?.let {

			if (radioStation != null)
			{
				thumbnailView?.let { img ->
					AssetUtils.loadDrawableIntoImageView(radioStation.radioStation.logoUrl, img)
				}

				nowPlayingText?.text = radioStation.radioStation.name
			}

			val state = playbackState

			if (state != null)
			{
				// Buffering shows pause, as playback is underway; unlisted states give resource 0.
				val drawableRes = when (state.state)
				{
					PlaybackStateCompat.STATE_STOPPED -> R.drawable.listen_btn_play
					PlaybackStateCompat.STATE_PAUSED -> R.drawable.listen_btn_play
					PlaybackStateCompat.STATE_NONE -> R.drawable.listen_btn_play
					PlaybackStateCompat.STATE_PLAYING -> R.drawable.listen_btn_pause
					PlaybackStateCompat.STATE_BUFFERING -> R.drawable.listen_btn_pause
					else -> 0
				}

				if (drawableRes != 0)
				{
					val drawable = ContextCompat.getDrawable(it, drawableRes)

					playButton?.setImageDrawable(drawable)
				}
			}
			else
			{
				playButton?.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.listen_btn_play))
			}

			nowPlayingText?.visibility = View.VISIBLE
			streamingLabel?.visibility = View.VISIBLE
		}
	}

	private fun onPlayButtonClicked(view: View)
	{
		val activity = activity

		if (activity is BaseActivity)
		{
			val currentStation = currentStation

			val state = playbackState

			// With no state or a stopped state, toggling has nothing to resume, so the stream is
			// started again from the resolved URL.
			if (state == null || state.state == PlaybackStateCompat.STATE_STOPPED)
			{
				currentStation?.resolvedUrl?.let {
					// Reads the property rather than the local copy; both hold the same value
					// here.
					activity.playAudio(it, AudioService.createBundleExtras(this.currentStation))
				}
			}
			else if (activity.mediaControllerCompat != null)
			{
				activity.toggleAudioPlaybackState()
			}
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
	{
		// Created before inflation so the observer is in place before onViewCreated registers the
		// media listener.
		viewModel = ViewModelProvider(this, mViewModelFactory).get(RadioViewModel::class.java)

		observeCurrentStation()

		return inflater.inflate(R.layout.fragment_radio, container, false)
	}

	override fun onDestroyView()
	{
		// Unregistered with the view so callbacks do not touch released views.
		super.onDestroyView()

		(activity as? BaseActivity)?.unregisterMediaListener(this)
	}

	override fun onMediaListenerAttached(lastState: PlaybackStateCompat?, lastMetadata: MediaMetadataCompat?)
	{
		playbackState = lastState

		// With no matching station, index 0 and the first item are used; station is null when the
		// list is empty.
		val (index ,station) = findStationForMetadata(lastMetadata) ?: 0 to adapter?.getItem(0)

		// Anything other than playing (including buffering or no state) suppresses the next auto
		// play, so reselecting the station below only restores the UI instead of starting audio.
		if (playbackState?.state != PlaybackStateCompat.STATE_PLAYING)
		{
			skipAutoPlay = true
		}

		// Configure the adapter with the active station
		adapter?.let {
			it.setActive(index)
			it.setActiveRadioPlaybackState(lastState)
		}

		station?.let {

			// Reselecting resolves the stream URL again and sets the current station, which
			// reaches playStation through the observer.
			if (lastState == null || lastState.state in listOf(PlaybackStateCompat.STATE_STOPPED, PlaybackStateCompat.STATE_NONE) || lastMetadata == null)
			{
				// We have no current media, so select the station again
				viewModel?.onRadioSelected(it)
			}
		}

		updateNowPlaying(station)
	}

	override fun onMetadataChanged(mediaMetadata: MediaMetadataCompat)
	{
		val adapter = adapter ?: return

		val (_, station) = findStationForMetadata(mediaMetadata) ?: return

		adapter.setActive(station)

		updateNowPlaying(station)
	}

	override fun onPlaybackStateChanged(state: PlaybackStateCompat)
	{
		playbackState = state

		adapter?.setActiveRadioPlaybackState(state)

		// Passing null refreshes only the button and labels, leaving the logo and name as they
		// were.
		updateNowPlaying(null)
	}

	override fun onSelected()
	{
		currentStation?.let {
			// Reselects only on the first selection, so tab switches do not restart the stream.
			if (!hasBeenSelected()) viewModel?.onRadioSelected(it)
		}

		super.onSelected()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?)
	{
		super.onViewCreated(view, savedInstanceState)

		val list : RecyclerView = view.findViewById(R.id.recyclerView)

		recyclerView = list

		list.let {

			it.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
			it.setHasFixedSize(false)
			it.scrollToPosition(0)

			if (context != null)
			{
				val dividerDrawable = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.quinaryDividerColor))
				val dividerItemDecoration = AllButLastDividerItemDecoration(dividerDrawable)

				val dividerHeightPixels =
					TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, resources.displayMetrics)

				dividerItemDecoration.dividerStroke = dividerHeightPixels.toInt()

				it.addItemDecoration(dividerItemDecoration)
			}

			val radioStations = mutableListOf<PlayableRadioStation>()

			pageData?.radioStations?.forEach {
				radioStations.add(PlayableRadioStation(it))
			}

			adapter = RadioAdapter(viewLifecycleOwner, requireContext())

			adapter?.let {ad ->
				ad.setData(radioStations)
				ad.listener = RadioItemClickListener(this::onItemClicked)
			}

			it.adapter = adapter
		}

		playButton = view.findViewById(R.id.button_imageView)
		thumbnailView = view.findViewById(R.id.thumbnail_imageView)
		nowPlayingText = view.findViewById(R.id.nowPlaying_textView)
		streamingLabel = view.findViewById(R.id.streamingLive)

		playButton?.setOnClickListener(this::onPlayButtonClicked)

		(activity as? BaseActivity)?.addMediaListener(this)
	}

	companion object
	{
		fun createInstance(): RadioFragment
		{
			return RadioFragment()
		}
	}
}
