package ca.talveno.mobile.android.scoreboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.adapter.BellViewModelAdapter
import ca.talveno.mobile.android.common.adapter.viewModelAdapter
import ca.talveno.mobile.android.common.fragment.BaseViewModelPageFragment
import ca.talveno.mobile.android.common.utility.NavigationUtils
import ca.talveno.mobile.android.common.utils.SavedScrollPosition
import ca.talveno.mobile.android.common.utils.requireBaseActivity
import ca.talveno.mobile.android.common.utils.setVariables
import ca.talveno.mobile.android.common.utils.addOnScrollListener
import ca.talveno.mobile.android.extensions.doOnItemRangeInserted
import ca.talveno.mobile.android.extensions.saveVerticalScrollPosition
import ca.talveno.mobile.android.scoreboard.adapter.ScoreboardAdapter
import com.evtara.media.sdk.model.configuration.navigation.page.Page
import com.evtara.media.sdk.model.configuration.scoreboard.ScoreboardEvent
import com.evtara.media.sdk.model.configuration.sports.EventIdentifier
import com.evtara.media.sdk.model.configuration.sports.LeagueSeasonIdentifier
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.viewmodel.scoreboard.BaseScoreboardViewModel
import com.evtara.media.sdk.viewmodel.scoreboard.listitems.EventDateViewModel
import com.evtara.media.sdk.viewmodel.teamdetails.BaseScoreboardNavigationDelegate
import com.dralanor.coffeeshop.extensions.dpToPx
import com.dralanor.coffeeshop.extensions.pxToDp
import com.dralanor.coffeeshop.extensions.removeAllItemDecorators
import com.dralanor.coffeeshop.extensions.resInt
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.bindViewModel
import com.dralanor.trikot.viewmodels.adapter.ViewModelAdapter
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus

abstract class BaseScoreBoardFragment<T : Page, ND : BaseScoreboardNavigationDelegate, VM : BaseScoreboardViewModel> :
    BaseViewModelPageFragment<T, ND, VM>(), BaseScoreboardNavigationDelegate {
    protected open val areSectionsFullSpan: Boolean = true
    protected abstract val dates: RecyclerView
    protected abstract val events: RecyclerView

    protected abstract fun destroyBinding()
    protected abstract fun initBinding(dataBinding: ViewDataBinding)
    protected abstract fun inflateBinding(inflater: LayoutInflater): ViewDataBinding

    override fun navigateToDeepLink(deepLink: String) {
        NavigationUtils.navigateToDeepLink(requireContext(), deepLink)
    }

    /**
     * The section analytics context is keyed by the event id, and home and away competitor ids go
     * along with the event.
     */
    override fun navigateToEventDetails(scoreboardEvent: ScoreboardEvent, defaultGameScoreWebUrl: String) {
        NavigationUtils.navigateToSportTemplate(
            requireBaseActivity(),
            AnalyticsContext.SectionContext.RegularSectionContext(
                parentAnalyticsContext,
                scoreboardEvent.event.eventId
            ),
            EventIdentifier(
                scoreboardEvent.event.eventId,
                scoreboardEvent.league.datacrunchId,
                fallbackUrl = defaultGameScoreWebUrl,
                homeCompetitorId = (scoreboardEvent.event as? SealedGameEventStatus.NextGenGameStatus)?.homeCompetitorId,
                awayCompetitorId = (scoreboardEvent.event as? SealedGameEventStatus.NextGenGameStatus)?.awayCompetitorId
            ),
            clearImmediate = false
        )
    }

    override fun navigateToLeagueSeason(scoreboardEvent: ScoreboardEvent) {
        // clearTop is true here, unlike event details, so the league season screen replaces the
        // stacked screens above it.
        NavigationUtils.navigateToSportTemplate(
            requireBaseActivity(),
            analyticsContext,
            LeagueSeasonIdentifier(scoreboardEvent.league.datacrunchId, scoreboardEvent.event.eventId),
            clearImmediate = true
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val bind = inflateBinding(inflater)
        initBinding(bind)
        val viewModel = viewModelController?.viewModel
        bind.setVariables(viewModel, viewLifecycleOwner, refreshPageViewModelController)

        setupEvents(events)
        setupDates(dates)

        return bind.root
    }

    /**
     * Only linear or grid layouts can report a vertical position; any other layout manager leaves
     * the saved value as it was.
     */
    private fun saveScrollPosition() {
        (events.layoutManager as? LinearLayoutManager)?.apply {
            savedScrollPosition = saveVerticalScrollPosition()
        }
    }

    override fun onDestroyView() {
        // The position is read before the binding is destroyed, while events still has its layout
        // manager.
        saveScrollPosition()
        destroyBinding()
        super.onDestroyView()
    }

    //region Date
    // Brings the selected date near the horizontal center of the list.
    private fun scrollToSelectedDate(recyclerView: RecyclerView, layoutManager: LinearLayoutManager, selectedIndex: Int) {
        val view = layoutManager.findViewByPosition(selectedIndex)
        val horizontalMargin = 28.dpToPx
        val center = recyclerView.width / 2
        if (view != null) {
            // The child's x is measured from the list's left edge, so x minus half the width is
            // how far it sits from center; the 28dp margin shifts the result. With a 1080px list
            // and a child at x=900, the scroll is 360px plus the margin.
            recyclerView.smoothScrollBy((view.x.toInt() - center) + horizontalMargin, 0)
        } else {
            // When the selected child is not laid out yet there is no view to measure, so this
            // jumps to the index with its start placed half a width in, less the margin, instead
            // of animating.
            layoutManager.scrollToPositionWithOffset(selectedIndex, (recyclerView.width / 2) - horizontalMargin)
        }
    }

    private fun setupDates(dates: RecyclerView) {
        // With no item animator, selection changes rebind in place without cross-fades.
        dates.itemAnimator = null
        val layoutManager = DatesLinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        dates.layoutManager = layoutManager
        dates.adapter = viewModelAdapter(
            viewLifecycleOwner,
            layoutMapper = { getDateLayoutRes(it) },
            onBindViewHolder = { holder, position ->
                bindDateViewHolder(this, holder, position)
            }
        )
        dates.bindViewModel(viewModelController?.viewModel?.eventDateList)

        viewModelController?.viewModel?.eventDateList?.elements?.observe(viewLifecycleOwner) { list ->
            dates.submitList(list, layoutManager, this)
        }
    }

    private fun RecyclerView.submitList(
        newList: List<EventDateViewModel>,
        layoutManager: DatesLinearLayoutManager,
        baseScoreboardFragment: BaseScoreBoardFragment<*, *, *>
    ) {
        (adapter as? ListAdapter<EventDateViewModel, *>)
            ?.submitList(newList) {
                // Runs in the submitList commit callback, after the adapter holds the new list, so
                // the index matches adapter positions. When no date is selected, indexOfFirst
                // gives -1 and nothing scrolls.
                newList.indexOfFirst { it.selected }.takeIf { it != -1 }?.let { selectedIndex ->
                    layoutManager.postIfLayoutIncomplete(this) {
                        baseScoreboardFragment.scrollToSelectedDate(this, layoutManager, selectedIndex)
                    }
                }
            }
    }

    private fun getDateLayoutRes(it: EventDateViewModel): Int {
        return R.layout.view_scoreboard_date
    }

    private fun bindDateViewHolder(it: BellViewModelAdapter<EventDateViewModel>, holder: ViewModelAdapter<EventDateViewModel>.ViewHolder<out ViewDataBinding>, position: Int) {
        val eventDateViewModel = it.currentList[position]
        holder.itemView.isSelected = eventDateViewModel.selected
    }
    //endregion

    private fun setupEvents(events: RecyclerView) {
        val spanCount = resInt(R.integer.scoreboard_span_count)
        val isGrid = spanCount > 1
        // Only the grid layout gets the extra bottom padding; null leaves the linear list
        // unpadded.
        val bottomPadding = if (isGrid) 124.dpToPx else null

        val layoutManager = if (isGrid) {
            GridLayoutManager(events.context, spanCount)
                .apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // A -1 type, used while no adapter is set, matches neither check below
                            // and so gets the full span.
                            val viewType = events.adapter?.getItemViewType(position) ?: -1
                            return when {
                                ScoreboardAdapter.isSingleSpan(viewType) -> 1
                                // Section rows take one cell only when the subclass sets
                                // areSectionsFullSpan to false; otherwise they fill the row.
                                ScoreboardAdapter.isSectionViewType(viewType) && !areSectionsFullSpan -> 1
                                else -> spanCount
                            }
                        }
                    }
                }
        } else {
            LinearLayoutManager(events.context)
        }
        events.layoutManager = layoutManager
        events.itemAnimator = ScoreboardItemAnimator()
        // Clearing decorators first keeps them from piling up when the view is created again on
        // the same RecyclerView.
        events.removeAllItemDecorators()
        events.addItemDecoration(
            ScoreboardItemDecoration(
                requireContext(),
                isGrid,
                spanCount
            )
        )

        val eventsAdapter = ScoreboardAdapter(helper = (this as? ScoreboardSectionHelper), bottomPadding = bottomPadding, lifecycleOwner = viewLifecycleOwner)
        val scrollPosition = savedScrollPosition
        if (scrollPosition is SavedScrollPosition.Value) {
            // The saved position is applied once items are inserted, because scrolling an empty
            // adapter has nothing to land on. It is then reset to NotSet so later inserts leave
            // the user's scroll alone.
            eventsAdapter.doOnItemRangeInserted {
                (layoutManager as? LinearLayoutManager)?.apply {
                    scrollToPositionWithOffset(scrollPosition.position, scrollPosition.offset)
                }
                savedScrollPosition = SavedScrollPosition.NotSet
            }
        }
        events.adapter = eventsAdapter
        events.addOnScrollListener(viewLifecycleOwner) { recyclerView, _, _ ->
            val value = recyclerView.computeVerticalScrollOffset().pxToDp
            refreshPageViewModelController.setScrollPosition(value.toFloat())
        }
    }
}
