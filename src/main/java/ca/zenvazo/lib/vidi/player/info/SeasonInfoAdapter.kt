package ca.zenvazo.lib.vidi.player.info

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ca.zenvazo.lib.vidi.player.R
import ca.zenvazo.lib.vidi.player.utils.Language
import ca.zenvazo.lib.vidi.player.utils.setText

class SeasonInfoAdapter(private val language: Language) :
    ListAdapter<EpisodeInfo, SeasonInfoAdapter.EpisodeViewHolder>(SeasonDiffCallback()) {
    /**
     * Updated from onBind whenever a bound item has nowPlaying set, so it reflects the last bound
     * playing row, not necessarily the list's state.
     */
    var nowPlayingContentId = 0
    /**
     * -1 means no playing row seen yet; onClick compares it against adapterPosition to ignore taps
     * on the playing episode.
     */
    var nowPlayingEpisodeIndex = -1
    /**
     * Position of the last tapped locked row; -1 keeps every authentication error hidden. It is a
     * position, so it refers to a different episode if the list is replaced.
     */
    var lastSelectedLockedItem = -1
    internal lateinit var episodeClickListener: InfoLayer.OnEventListener
    override fun onBindViewHolder(holder: EpisodeViewHolder, position: Int) {
        val contentItem = getItem(position)
        holder.onBind(contentItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeViewHolder {
        val itemView: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.bml_player_view_episode_item, parent, false)
        return EpisodeViewHolder(itemView)
    }

    /**
     * Rows are recycled, so onBind must set every view state explicitly rather than rely on
     * defaults from inflation.
     */
    inner class EpisodeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        private val episodeName: TextView = itemView.findViewById(R.id.episode_name)
        private val nowPlayingIcon: ImageView = itemView.findViewById(R.id.now_playing_icon)
        private val authenticationError: TextView = itemView.findViewById(R.id.episode_authentication_error)
        lateinit var item: EpisodeInfo
        fun onBind(content: EpisodeInfo) {
            item = content
            if (content.nowPlaying) {
                nowPlayingContentId = content.id
                // adapterPosition can be NO_POSITION (-1) while a layout is pending, which would
                // match the "none playing" value.
                nowPlayingEpisodeIndex = adapterPosition
            }
            // The icon shows for both states; line 51 picks play for the playing row and the lock
            // otherwise.
            if (content.isLocked || content.nowPlaying) {
                nowPlayingIcon.visibility = View.VISIBLE
            } else {
                nowPlayingIcon.visibility = View.GONE
            }
            nowPlayingIcon.setImageResource(if (content.nowPlaying) R.drawable.bml_player_control_play else R.drawable.bml_player_control_info_episode_lock)
            val context = episodeName.context
            val res = context.resources
            episodeName.setTextColor(
                res.getColor(
                    if (content.nowPlaying) R.color.title_text else R.color.bml_color_info_light_white
                )
            )
            episodeName.text = res.getString(
                R.string.bml_player_loe_episode_title,
                content.number, content.name
            )
            // Recomputed on each bind so a recycled row doesn't keep another row's error visible.
            authenticationError.visibility = if (lastSelectedLockedItem == adapterPosition) View.VISIBLE else View.GONE
        }

        override fun onClick(v: View) {
            // Locked episodes never reach the listener; they only reveal the error and redraw all
            // rows so earlier errors hide.
            if (item.isLocked) {
                authenticationError.visibility = View.VISIBLE
                lastSelectedLockedItem = adapterPosition
                notifyDataSetChanged()
            } else if (nowPlayingEpisodeIndex != adapterPosition) {
                nowPlayingContentId = item.id
                nowPlayingEpisodeIndex = adapterPosition
                episodeClickListener.onEpisodeSelect(nowPlayingContentId)
                // Full rebind rather than item-level notifies because both the old and new playing
                // rows change appearance.
                notifyDataSetChanged()
            }
        }

        init {
            itemView.setOnClickListener(this)
            authenticationError.setText(R.string.bml_player_info_episode_authentication_error, language)
        }
    }

    /**
     * Rows are matched by id; a change in nowPlaying, name, number or isLocked rebinds the row.
     */
    class SeasonDiffCallback : DiffUtil.ItemCallback<EpisodeInfo>() {
        override fun areItemsTheSame(oldItem: EpisodeInfo, newItem: EpisodeInfo): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: EpisodeInfo, newItem: EpisodeInfo): Boolean {
            return oldItem.nowPlaying == newItem.nowPlaying &&
                    oldItem.name == newItem.name &&
                    oldItem.number == newItem.number &&
                    oldItem.isLocked == newItem.isLocked
        }
    }
}
