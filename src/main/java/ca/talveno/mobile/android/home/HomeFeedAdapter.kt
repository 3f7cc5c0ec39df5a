package ca.talveno.mobile.android.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import ca.talveno.mobile.android.databinding.ViewHomeWidgetItemBinding
import com.evtara.media.ads.BMAdContainer
import com.evtara.media.ads.BMAdData
import com.evtara.media.sdk.viewmodel.home.HomeFeedAdViewModel
import com.evtara.media.sdk.viewmodel.home.HomeFeedWidgetViewModel
import com.evtara.media.sdk.viewmodel.home.LayoutDefinition
import com.dralanor.trikot.viewmodels.adapter.GenericViewModelDiffCallback
import com.dralanor.trikot.viewmodels.adapter.ViewModelAdapter

/**
 * Each widget row inflates the same item layout; the view type only selects the LayoutDefinition
 * passed to the widget setup, and a null definition leaves the widget unconfigured.
 */
class HomeFeedAdapter(private val context: Context,
                      lifecycleOwner: LifecycleOwner,
                      private val layoutDefinitionResolver: (viewType: Int) -> LayoutDefinition?) : ViewModelAdapter<HomeFeedWidgetViewModel>(30, 17, lifecycleOwner, GenericViewModelDiffCallback(), { 0 }) {

    // Keep a reference to all ad containers so that each ad is only loaded once
    private val adContainerCache = mutableMapOf<Int, CachedAdContainer>()

    private data class CachedAdContainer(val adContainer: BMAdContainer, val adViewModel: HomeFeedAdViewModel)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<ViewDataBinding> {
        val binding = ViewHomeWidgetItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder = ViewHolder<ViewDataBinding>(binding)
        layoutDefinitionResolver(viewType)?.also { definition ->
            binding.widget.setup(definition, viewHolder) {
                // Resolved lazily by the current adapter position, so a recycled holder picks up
                // whichever ad container is cached for the position it is bound to.
                adContainer(viewHolder)
            }
        }
        return viewHolder
    }

    // Returns null when the holder is unbound (NO_POSITION) or when the row at that position holds
    // no ad.
    private fun adContainer(viewHolder: ViewHolder<ViewDataBinding>) =
            adContainerCache[viewHolder.bindingAdapterPosition]?.adContainer

    private fun createAdContainer(viewModel: HomeFeedAdViewModel) =
            BMAdContainer(context).apply {
                layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT)
                visibility = View.VISIBLE

                setupAd(BMAdData.Banner(viewModel.adViewModel.adUnitId, viewModel.adViewModel.adSlot),
                        lifecycleOwner,
                        48) {
                    // Only flags the view model; the container itself stays attached and visible.
                    viewModel.setAdFailedToLoad(true)
                }
            }

    // Maps each ad row's position to a container, reusing a cached one when an equivalent ad
    // exists so a resubmitted list does not reload the same ad. A null list yields no entries.
    private fun buildAdItems(newItems: List<HomeFeedWidgetViewModel>?): List<Pair<Int, CachedAdContainer>> {
        return newItems
                ?.mapIndexedNotNull { index: Int, widgetViewModel ->
                    extractAdViewModel(widgetViewModel)?.let {
                        index to it
                    }
                }
                ?.map { (index: Int, viewModel: HomeFeedAdViewModel) ->
                    val cachedAd = findCachedAdContainer(viewModel)
                    // A new container starts loading its banner as soon as it is created here.
                    index to (cachedAd ?: CachedAdContainer(createAdContainer(viewModel), viewModel))
                }
                ?: emptyList()
    }

    // Only a widget holding exactly one item, and that item an ad, counts as an ad row; an ad
    // among several items is ignored.
    private fun extractAdViewModel(widgetViewModel: HomeFeedWidgetViewModel): HomeFeedAdViewModel? {
        return if (widgetViewModel.items.size == 1) {
            widgetViewModel.items.first() as? HomeFeedAdViewModel
        } else {
            null
        }
    }

    // Matches by identity and content rather than by position, so an ad that moved to a new index
    // keeps its loaded container.
    private fun findCachedAdContainer(adViewModel: HomeFeedAdViewModel) =
            adContainerCache.values
                    .firstOrNull {
                        it.adViewModel.comparableId == adViewModel.comparableId
                                && it.adViewModel.haveTheSameContent(adViewModel)
                    }

    fun clearAdContainersCache() {
        adContainerCache.clear()
    }

    override fun getItemViewType(position: Int): Int {
        if (position == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION
        }
        val item = getItem(position)
        return item.viewType
    }

    // The lookup must run before clearing, since it reads the old cache; afterwards only ads
    // present in the new list remain cached.
    override fun submitList(list: List<HomeFeedWidgetViewModel>?) {
        val adItems = buildAdItems(list)
        adContainerCache.clear()
        adContainerCache.putAll(adItems)
        super.submitList(list)
    }
}
