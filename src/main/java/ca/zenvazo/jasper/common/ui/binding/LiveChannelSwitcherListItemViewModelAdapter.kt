package ca.zenvazo.jasper.common.ui.binding

import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding

import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.R
import ca.zenvazo.jasper.common.utils.JasperMutableAccessibilityDelegate
import ca.zenvazo.jasper.common.utils.observeAndroidTvAccessibilityHint
import ca.zenvazo.jasper.viewmodels.player.livechannelswitcher.JasperLiveChannelSwitcherListItemViewModel

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.adapter.ViewModelAdapter

/**
 * Adapter for live channel switcher rows; focused rows are scaled up and reported to
 * focusListener.
 */
class LiveChannelSwitcherListItemViewModelAdapter(
    private val lifecycleOwnerWrapper: LifecycleOwnerWrapper,
    private val focusListener: RecyclerViewListItemViewModelAdapterListener,
) : JasperBaseListItemViewModelAdapter<JasperLiveChannelSwitcherListItemViewModel>(
    BR.item,
    BR.lifecycleOwnerWrapper,
    lifecycleOwnerWrapper.lifecycleOwner,
    layoutMapper = { layoutIdFor(it) }
) {
    override fun onBindViewHolder(
        holder: ViewModelAdapter<JasperLiveChannelSwitcherListItemViewModel>.ViewHolder<out ViewDataBinding>,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)
        holder.itemView.apply {
            val item = getItem(position)
            observeAndroidTvAccessibilityHint(
                item.androidTvAccessibilityHint,
                lifecycleOwnerWrapper,
                ViewCompat.getAccessibilityDelegate(this) as? JasperMutableAccessibilityDelegate
            )
            // Replaced on every bind, so a recycled view always reports its current position and
            // item.
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    focusListener.onRecyclerViewItemFocusGained(position, item)
                }
                // Focused rows grow by 8% over 150 ms and shrink back to full size when focus
                // leaves.
                val scale = if (hasFocus) 1.08f else 1.0f
                animate()
                    .scaleX(scale)
                    .scaleY(scale)
                    .setDuration(150)
                    .start()
            }
        }
    }

    companion object {
        /**
         * Every row uses the same layout whatever the item.
         */
        private fun layoutIdFor(item: JasperLiveChannelSwitcherListItemViewModel): Int = R.layout.view_jasper_tv_live_channel_switcher_list_item
    }
}
