package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.HandlerCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate
import androidx.lifecycle.LiveData

import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.common.utils.isFireTv
import ca.zenvazo.jasper.databinding.ViewJasperTvPanelBinding
import ca.zenvazo.jasper.viewmodels.player.tv.settings.JasperTvPanelOverlayViewModel

import com.dralanor.trikot.streams.reactive.asLiveData
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.ListItemViewModel

import org.reactivestreams.Publisher

class TvPanelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private val handler = Handler(Looper.getMainLooper())
    private var elementsLiveData: LiveData<List<ca.zenvazo.jasper.viewmodels.player.settings.JasperOptionListItemViewModel>>? = null
    private var currentViewModel: JasperTvPanelOverlayViewModel? = null

    private val recyclerView: RecyclerView get() = binding.tvPanelRecyclerView

    init {
        isFocusable = true
    }

    /**
     * Inflated with this view as parent and attached to it on first access.
     */
    private val binding: ViewJasperTvPanelBinding by lazy {
        ViewJasperTvPanelBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun configureRecyclerView(
        viewModel: JasperTvPanelOverlayViewModel,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        recyclerView.adapter = TvPanelViewAdapter(lifecycleOwnerWrapper.lifecycleOwner)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
        // Each submitted list is followed by a scroll to the current selection, so focus is
        // restored whenever the elements change.
        elementsLiveData?.observe(
            lifecycleOwnerWrapper.lifecycleOwner
        ) { data ->
            (recyclerView.adapter as TvPanelViewAdapter).submitList(data) { onListSubmitted(viewModel) }
        }

        // On Fire TV the spoken list label is the title followed by the view model's suffix;
        // elsewhere it is the title alone.
        viewModel.title.text
            .switchMap { titleText ->
                if (recyclerView.context.isFireTv()) {
                    viewModel.fireTvAccessibilityLabelSuffix
                        .map { suffix -> "$titleText $suffix" }
                } else {
                    titleText.just()
                }
            }
            .observe(lifecycleOwnerWrapper.lifecycleOwner) { titleText ->
                recyclerView.contentDescription = titleText
            }

        recyclerView.setAccessibilityDelegateCompat(object : RecyclerViewAccessibilityDelegate(recyclerView) {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // Reports the list as a single column whose row count is the adapter's item count,
                // or 0 when no adapter is set.
                info.setCollectionInfo(
                    AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(recyclerView.adapter?.itemCount ?: 0, 1, false)
                )
            }
        })
    }

    fun bind(viewModel: JasperTvPanelOverlayViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        currentViewModel = viewModel
        binding.setVariable(BR.viewModel, viewModel)
        binding.lifecycleOwnerWrapper = lifecycleOwnerWrapper
        binding.lifecycleOwner = lifecycleOwnerWrapper.lifecycleOwner

        // Stored so unbind can remove its observers from the same lifecycle owner.
        elementsLiveData = viewModel.elements.asLiveData()
        configureRecyclerView(viewModel, lifecycleOwnerWrapper)
    }

    fun unbind() {
        // Does nothing if bind was never called, because the wrapper is still unset.
        binding.lifecycleOwnerWrapper?.let {
            elementsLiveData?.removeObservers(it.lifecycleOwner)
        }
        binding.unbind()
    }

    private fun onListSubmitted(viewModel: JasperTvPanelOverlayViewModel) {
        scrollToCurrentTrack(viewModel.currentSelectedIndex)
    }

    private fun scrollToCurrentTrack(currentTrackIndexPublisher: Publisher<Int>) {
        Promise.from(currentTrackIndexPublisher).onSuccess { index ->
            if (index != -1) {
                // Waits for the next layout so the height used for the offset is measured rather
                // than zero.
                recyclerView.viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // Removed on the first call so the scroll and focus run once per
                            // submitted list, not on every later layout pass.
                            recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            val recyclerViewHeight = recyclerView.height
                            // Assumed height in pixels of one list band; subtracting it from half
                            // the RecyclerView height places the item just above the centre, e.g.
                            // a height of 540 gives an offset of 210.
                            val bandHeight = 60
                            // Display the item near the vertical center of the RecyclerView.
                            // "offset": margin from the top of the parent
                            val offset: Int = (recyclerViewHeight / 2) - bandHeight
                            val layoutManager = recyclerView.layoutManager!! as LinearLayoutManager
                            layoutManager.scrollToPositionWithOffset(index, offset)
                            focusItemDelayed(index = index)
                        }
                    }
                )
            } else {
                recyclerView.requestFocus()
            }
        }
    }

    /**
     * If the row at this index has no bound view holder yet, focus falls back to the RecyclerView.
     */
    private fun focusItemDelayed(index: Int) {
        val focusTask = Runnable {
            val viewHolder = recyclerView.findViewHolderForAdapterPosition(index)
            (viewHolder?.itemView ?: recyclerView).requestFocus()
        }
        // Wait to build the list items before giving the focus to the current selected track.
        HandlerCompat.postDelayed(handler, focusTask, null, 100)
    }
}
