package ca.talveno.mobile.android.audio.radio

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.adapter.SettableRecyclerViewAdapter
import com.dralanor.trikot.viewmodels.adapter.LifecycleAdapter

class RadioAdapter(lifecycleOwner: LifecycleOwner, private val context: Context) :
    SettableRecyclerViewAdapter<PlayableRadioStation, RadioAdapter.ViewHolder>(lifecycleOwner) {

    var listener: RadioItemClickListener? = null
    /**
     * Read only by the active row when it binds.
     */
    private var activePlaybackState: PlaybackStateCompat? = null

    fun setActiveRadioPlaybackState(playbackState: PlaybackStateCompat?) {
        activePlaybackState = playbackState
        // Rebinds every row so the active row picks up the new state.
        notifyDataSetChanged()
    }

    /**
     * Activates the first row whose radioStation equals the given one; with no match, every flag
     * is left unchanged.
     */
    fun setActive(playingRadioStation: PlayableRadioStation) {
        for (i in 0 until itemCount) {
            if (getItem(i)?.radioStation == playingRadioStation.radioStation) {
                setActive(i)
                break
            }
        }
    }

    /**
     * Leaves exactly one row active, or none if index is out of range. Throws if any item is null.
     */
    fun setActive(index: Int) {
        for (i in 0 until itemCount) {
            getItem(i)!!.isActive = i == index
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    // Public, for the fragment that finds the playing station among the rows.
    public override fun getItem(position: Int): PlayableRadioStation? = super.getItem(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.row_radiostream, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.bind(getItem(position), position)
    }

    inner class ViewHolder(itemView: View) : LifecycleAdapter.LifecycleViewHolder(itemView) {
        private val textView: TextView = itemView.findViewById(R.id.textView)
        private val equalizerView: ImageView = itemView.findViewById(R.id.radioEqualizerView)
        private val progressBar: ProgressBar = itemView.findViewById(R.id.radioProgressBar)

        fun bind(playableRadioStation: PlayableRadioStation?, position: Int) {
            if (playableRadioStation != null) {
                textView.text = playableRadioStation.radioStation.name
                // The active row ignores clicks, so choosing the playing station again does
                // nothing.
                val clickableItem = !playableRadioStation.isActive

                itemView.isClickable = clickableItem
                if (playableRadioStation.isActive) {
                    updatePlaybackIndicators()
                } else {
                    itemView.setOnClickListener { v ->
                        dispatchItemClick(this@RadioAdapter, this, playableRadioStation, position, v)
                    }
                    // Recycled holders may still show indicators from an active row, so they are
                    // hidden here.
                    equalizerView.visibility = View.GONE
                    progressBar.visibility = View.GONE
                }
            }
        }

        private fun updatePlaybackIndicators() {
            // A null state leaves the indicators as they were last set.
            if (activePlaybackState != null) {
                val isPlaying = activePlaybackState!!.state == PlaybackStateCompat.STATE_PLAYING
                val isLoading = activePlaybackState!!.state == PlaybackStateCompat.STATE_BUFFERING

                equalizerView.visibility = if (isPlaying) View.VISIBLE else View.GONE
                progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE

                // Only the visibility changes if the background is not an AnimationDrawable.
                val animation = equalizerView.background as? AnimationDrawable
                animation?.apply {
                    // Starts or stops only on a change, so an animation already running is not
                    // restarted.
                    if (isPlaying && !isRunning) start() else if (!isPlaying && isRunning) stop()
                }
            }
        }

        private fun dispatchItemClick(
            adapter: RadioAdapter,
            holder: ViewHolder,
            playableRadioStation: PlayableRadioStation,
            position: Int,
            view: View
        ) {
            adapter.listener?.onRadioItemClicked(holder.itemView, playableRadioStation, position)
        }
    }
}
