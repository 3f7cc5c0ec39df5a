package ca.zenvazo.lib.vidi.player.info

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ca.zenvazo.lib.vidi.player.R

class ContentInfoAdapter :
    ListAdapter<Pair<ContentInfoType, String>, ContentInfoAdapter.ContentInfoViewHolder>(ContentInfoAdapter.DiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        // The layout resource id doubles as the view type, so onCreateViewHolder can inflate
        // viewType directly.
        return getItem(position).first.layoutResId
    }

    override fun onBindViewHolder(holder: ContentInfoViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentInfoViewHolder {
        // Every layout used here must contain a TextView with id title, or bind fails on a null
        // view.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return ContentInfoViewHolder(view)
    }

    class ContentInfoViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private val title = view.findViewById<TextView>(R.id.title)

        fun bind(value: Pair<ContentInfoType, String>) {
            title.text = value.second
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<Pair<ContentInfoType, String>>() {
        override fun areItemsTheSame(
            oldItem: Pair<ContentInfoType, String>,
            newItem: Pair<ContentInfoType, String>
        ): Boolean {
            // Rows are matched by type alone, so a list should hold at most one entry per
            // ContentInfoType.
            return oldItem.first == newItem.first
        }

        override fun areContentsTheSame(
            oldItem: Pair<ContentInfoType, String>,
            newItem: Pair<ContentInfoType, String>
        ): Boolean {
            // A changed text for the same type is redrawn in place rather than treated as a new
            // row.
            return oldItem.first == newItem.first &&
                    oldItem.second == newItem.second
        }
    }
}
