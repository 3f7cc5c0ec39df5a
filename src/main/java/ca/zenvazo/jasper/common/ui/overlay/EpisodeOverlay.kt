package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import ca.zenvazo.jasper.databinding.ViewJasperEpisodeOverlayBinding
import ca.zenvazo.jasper.viewmodels.player.episodes.JasperEpisodeOverlayViewModel
import com.dralanor.trikot.streams.reactive.asLiveData
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * The mobile episode panel: the episode list of the current season, with the season picker on
 * top of it. The list scrolls to the content being played.
 */
class EpisodeOverlay @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this view on first use, so the layout exists only once bind or
     * unbind first touches it.
     */
    private val binding by lazy { ViewJasperEpisodeOverlayBinding.inflate(LayoutInflater.from(context), this, true) }

    /**
     * Kept so unbind can remove the observers that bind adds; each bind replaces both references.
     */
    private var episodes: LiveData<List<ListItemViewModel>>? = null
    private var currentContentIndex: LiveData<Int>? = null

    fun bind(viewModel: JasperEpisodeOverlayViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        val owner = lifecycleOwnerWrapper.lifecycleOwner
        binding.apply {
            this.viewModel = viewModel
            this.lifecycleOwnerWrapper = lifecycleOwnerWrapper
            lifecycleOwner = owner
            episodeSeasonOverlay.bind(viewModel.seasonOverlayViewModel, lifecycleOwnerWrapper)
            val listAdapter = EpisodeListAdapter(owner)
            episodeListRecyclerView.adapter = listAdapter
            episodeListRecyclerView.layoutManager = LinearLayoutManager(context)
            episodes = viewModel.episodeList.elements.asLiveData().also { it.observe(owner) { list -> listAdapter.submitList(list) } }
            currentContentIndex = viewModel.currentContentIndex.asLiveData().also {
                // A negative index means there is nothing to scroll to, so it never reaches the
                // list.
                it.observe(owner) { index -> if (index >= 0) episodeListRecyclerView.scrollToPosition(index) }
            }
        }
    }

    fun unbind() {
        binding.apply {
            // The observers are removed with the owner stored in the binding. If bind never ran,
            // the wrapper is null and only the bindings are released.
            lifecycleOwnerWrapper?.let {
                episodes?.removeObservers(it.lifecycleOwner)
                currentContentIndex?.removeObservers(it.lifecycleOwner)
            }
            episodeSeasonOverlay.unbind()
            // Inside apply this resolves to the binding's unbind, not this view's, so it does not
            // recurse.
            unbind()
        }
    }
}
