package ca.zenvazo.jasper.common.ui.overlay

import ca.zenvazo.jasper.viewmodels.player.livechannelswitcher.JasperLiveChannelSwitcherListItemViewModel
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate

import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.common.ui.binding.LiveChannelSwitcherListItemViewModelAdapter
import ca.zenvazo.jasper.common.ui.binding.RecyclerViewListItemViewModelAdapterListener
import ca.zenvazo.jasper.common.utils.ExtraLayoutSpaceLinearLayoutManager
import ca.zenvazo.jasper.common.utils.dpToPx
import ca.zenvazo.jasper.common.utils.fade
import ca.zenvazo.jasper.databinding.ViewJasperTvLiveChannelSwitcherOverlayBinding
import ca.zenvazo.jasper.viewmodels.player.livechannelswitcher.JasperLiveChannelSwitcherViewModel

import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.LabelViewModelBinder
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.bindViewModel

class TvLiveChannelSwitcherOverlay @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), RecyclerViewListItemViewModelAdapterListener {
    private var focusedPosition: Int? = null

    private val binding by lazy {
        inflateBinding(
            context, this
        )
    }
    private val recyclerView: RecyclerView
        get() = binding.liveChannelSwitcherList

    private fun setupRecyclerView(
        liveChannelSwitcherViewModel: JasperLiveChannelSwitcherViewModel,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        recyclerView.apply {
            adapter = LiveChannelSwitcherListItemViewModelAdapter(
                lifecycleOwnerWrapper, this@TvLiveChannelSwitcherOverlay
            )

            // Without an item animator, a resubmitted list rebinds in place instead of
            // cross-fading items.
            itemAnimator = null

            layoutManager = ExtraLayoutSpaceLinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )

            setAccessibilityDelegateCompat(object : RecyclerViewAccessibilityDelegate(this) {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    // Reports the list as one row with as many columns as items, so accessibility
                    // services announce it as a horizontal collection; an unset adapter counts as
                    // zero.
                    info.setCollectionInfo(
                        AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(
                            recyclerView.adapter?.itemCount ?: 0,
                            1,
                            false
                        )
                    )
                }
            })
        }

        // Each emission replaces the whole list and re-centres the last focused item.
        liveChannelSwitcherViewModel.elements.observe(lifecycleOwnerWrapper.lifecycleOwner) {
            submitItems(it)
        }
    }

    private fun scrollToFocusedItem() {
        // Nothing happens until an item has gained focus, so a first submission leaves the list at
        // its start.
        focusedPosition?.let { position ->
            // Wait for a layout pass so the list width is known before
            // scrolling the focused item into place.
            recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed on the first callback so each submitted list scrolls once; otherwise
                    // every later layout pass would snap the list back to the saved position.
                    recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // Centres the list's midpoint minus 172dp, so an item whose left edge sits
                    // 172dp before the centre is centred if it is 344dp wide; on a 1920px list at
                    // density 2 the offset is 960 - 344 = 616px.
                    val offset =
                        recyclerView.width / 2 - 172.dpToPx

                    (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                        position, offset
                    )
                }
            })
        }
    }

    fun bind(
        liveChannelSwitcherViewModel: JasperLiveChannelSwitcherViewModel,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        binding.apply {
            setVariable(
                BR.viewModel, liveChannelSwitcherViewModel
            )
            this.lifecycleOwnerWrapper = lifecycleOwnerWrapper
            lifecycleOwner = lifecycleOwnerWrapper.lifecycleOwner
        }

        this.bindViewModel(
            liveChannelSwitcherViewModel, lifecycleOwnerWrapper
        )

        LabelViewModelBinder.bind(
            binding.liveChannelSwitcherTitle, liveChannelSwitcherViewModel.title, lifecycleOwnerWrapper
        )

        setupRecyclerView(liveChannelSwitcherViewModel, lifecycleOwnerWrapper)
    }

    /**
     * Falls back to position 0 when no item has gained focus, and is null when that item's view is
     * not laid out.
     */
    val latestFocusedView: View?
        get() = recyclerView.findViewHolderForAdapterPosition(
            focusedPosition ?: 0
        )?.itemView

    fun onFocusUpdate(hasFocus: Boolean) {
        // INVISIBLE rather than GONE keeps the title's space, so the list does not shift when
        // focus leaves.
        binding.liveChannelSwitcherTitle.fade(
            durationInMilliseconds = 300, alpha = if (hasFocus) 1.0f else 0.0f, hiddenVisibility = View.INVISIBLE
        )
    }

    override fun onRecyclerViewItemFocusGained(position: Int, item: ListItemViewModel) {
        // Only remembered here; the scroll to it happens on the next list submission.
        focusedPosition = position
    }

    private fun submitItems(items: List<JasperLiveChannelSwitcherListItemViewModel>) {
        (binding.liveChannelSwitcherList.adapter as? LiveChannelSwitcherListItemViewModelAdapter)
            ?.submitList(items) {
                // Runs after the diff is applied, so the scroll targets positions in the new list.
                onItemsSubmitted()
            }
    }

    private fun onItemsSubmitted() {
        scrollToFocusedItem()
    }

    companion object {
        private fun inflateBinding(context: Context, overlay: TvLiveChannelSwitcherOverlay): ViewJasperTvLiveChannelSwitcherOverlayBinding {
            // Attaches to this overlay, so the layout's root is added as a child when the binding
            // is first used.
            return ViewJasperTvLiveChannelSwitcherOverlayBinding.inflate(LayoutInflater.from(context), overlay, true)
        }
    }
}
