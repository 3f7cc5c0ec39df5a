package ca.talveno.mobile.android.scoreboard

import com.dralanor.trikot.viewmodels.ListItemViewModel
import androidx.databinding.ViewDataBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.calendar.OnCalendarDateSelectedListener
import ca.talveno.mobile.android.common.adapter.viewModelAdapter
import ca.talveno.mobile.android.common.utils.SavedScrollPosition
import ca.talveno.mobile.android.databinding.ViewTextAndIconTabBinding
import ca.talveno.mobile.android.scoreboard.adapter.ScoreboardEventAdapter
import com.airbnb.lottie.LottieComposition
import com.evtara.media.sdk.factories.JsonParserFactory
import com.evtara.media.sdk.helper.viewmodel.ListItemDiffUtils
import com.evtara.media.sdk.model.configuration.navigation.page.ScoreboardPage
import com.evtara.media.sdk.viewmodel.common.BaseViewModelController
import com.evtara.media.sdk.viewmodel.components.tab.TextAndIconTabViewModel
import com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardNavigationData
import com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardNavigationDelegate
import com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardViewModel
import com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardViewModelController
import com.dralanor.coffeeshop.extensions.resColor
import com.dralanor.trikot.streams.reactive.debounce
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.adapter.ViewModelAdapter
import kotlin.time.Duration.Companion.milliseconds

class ScoreboardFragment : CalendarScoreBoardFragment<ScoreboardPage>(), ScoreboardNavigationDelegate, OnCalendarDateSelectedListener, ScoreboardSectionHelper {
    override var clickedSectionComparableId: String? = null
    override var collapseGrayArrowComposition: LottieComposition? = null

    // Scrolls the events list back to the top once, on the next insertion or removal.
    private val scrollAdapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        private var isObserving: Boolean = false

        private fun getEventsAdapter(): RecyclerView.Adapter<*>? = binding?.events?.adapter

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            // Clearing the observer before scrolling makes the scroll happen once per
            // registration; later updates leave the user's position alone.
            unregisterObserver()
            scrollEventsToTop()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            unregisterObserver()
            scrollEventsToTop()
        }

        fun registerObserver() {
            // The flag keeps the observer from being registered twice on the same adapter, which
            // would trigger a second scroll.
            if (!isObserving) {
                isObserving = true
                getEventsAdapter()?.registerAdapterDataObserver(this)
            }
        }

        fun unregisterObserver() {
            if (isObserving) {
                // The adapter is read again at unregister time, so if binding or the adapter has
                // been replaced, the unregister call goes to the current adapter.
                getEventsAdapter()?.unregisterAdapterDataObserver(this)
                isObserving = false
            }
        }
    }

    /**
     * Lazy creation defers controller lookup until first access, when pageData and the fragment
     * host are available.
     */
    private val viewModelControllerLazy = lazy { createViewModelController(this) }

    override val viewModelController: BaseViewModelController<ScoreboardNavigationDelegate, ScoreboardViewModel>
        get() = viewModelControllerLazy.value as BaseViewModelControllerScoreboardViewModel

    override val classTag: String = "ScoreboardFragment"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        val viewModel = viewModelController.viewModel

        binding?.scoreboardReorderList?.adapter = ScoreboardEventAdapter(viewLifecycleOwner, viewModel)

        viewModel.sectionTappedComparableId.observe(viewLifecycleOwner) { clickedSectionComparableId = it }

        viewModel.eventDateList.elements.observe(viewLifecycleOwner) { newList ->
            val currentList = (dates.adapter as? ListAdapter<ListItemViewModel, *>)?.currentList ?: return@observe
            // Only a real change in the date list arms the scroll-to-top; re-emitting identical
            // content keeps the current scroll position.
            if (!ListItemDiffUtils.haveTheSameContent(currentList, newList)) {
                registerScrollObserver()
            }
        }

        viewModel.leagues.elements.observe(viewLifecycleOwner) { registerScrollObserver() }

        requireBinding.leagues.adapter = viewModelAdapter<TextAndIconTabViewModel>(
            lifecycleOwner = viewLifecycleOwner,
            layoutMapper = { getTabLayoutRes(it) },
            onBindViewHolder = { holder, index ->
                val tab = currentList[index] as TextAndIconTabViewModel
                tab.selected.observe(holder) { selected -> applyTabTheme(holder, tab, selected) }
            }
        )

        viewModel
            .dateSelectionBlockerPublisher
            .observe(viewLifecycleOwner) { isBlocked ->
                val importantForAccessibility = if (isBlocked) View.IMPORTANT_FOR_ACCESSIBILITY_AUTO else View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                requireBinding.leagues.importantForAccessibility = importantForAccessibility
                requireBinding.dateContainer.importantForAccessibility = importantForAccessibility
            }

        scrollToSelectedTab()

        return rootView
    }

    override fun onDestroyView() {
        // These hold view-era state and must not outlive the view, since the fragment instance can
        // be reused for a new view.
        clickedSectionComparableId = null
        collapseGrayArrowComposition = null
        // The observer must be detached before the view and its adapter go away, or it would keep
        // the old adapter's notifications.
        scrollAdapterDataObserver.unregisterObserver()
        super.onDestroyView()
    }

    private fun getTabLayoutRes(@Suppress("UNUSED_PARAMETER") tab: TextAndIconTabViewModel): Int {
        return R.layout.view_text_and_icon_tab
    }

    private fun applyTabTheme(holder: ViewModelAdapter<TextAndIconTabViewModel>.ViewHolder<out ViewDataBinding>, tab: TextAndIconTabViewModel, selected: Boolean) {
        val binding = holder.binding as ViewTextAndIconTabBinding
        binding.title.setTextColor(
            resColor(
                when (tab.theme) {
                    TextAndIconTabViewModel.TextAndIconTabTheme.DEFAULT -> R.color.primaryTextColor
                    TextAndIconTabViewModel.TextAndIconTabTheme.BRANDED -> if (selected) R.color.brandRedTextColor else R.color.primaryTextColor
                },
            ),
        )
    }

    private fun scrollToSelectedTab() {
        viewModelController.viewModel
            .selectedLeagueIndex
            .debounce(500.milliseconds)
            .first()
            .observe(viewLifecycleOwner) { index ->
                // Snaps the selected league tab to the start of the list.
                object : LinearSmoothScroller(context) {
                    override fun getHorizontalSnapPreference(): Int = SNAP_TO_START
                }.apply {
                    targetPosition = index
                    requireBinding.leagues.layoutManager?.startSmoothScroll(this)
                }
            }
    }

    /**
     * Posting lets the adapter finish applying the change before the list jumps to position 0.
     */
    private fun scrollEventsToTop() = events.post { scrollToTop() }

    private fun scrollToTop() = binding?.events?.scrollToPosition(0)

    private fun registerScrollObserver() {
        // A restored scroll position takes precedence; the reset to top is armed only when no
        // saved position exists.
        if (savedScrollPosition !is SavedScrollPosition.Value) {
            scrollAdapterDataObserver.registerObserver()
        }
    }

    companion object {
        fun createInstance(): ScoreboardFragment = ScoreboardFragment()

        private fun createViewModelController(fragment: ScoreboardFragment): ScoreboardViewModelController {
            val data = fragment.pageData
            val navigationData = ScoreboardNavigationData(data?.url)
            // Navigation data is passed as encoded JSON, so the controller gets only serializable
            // values; a null url is encoded as is.
            val jsonParamsEncoded = JsonParserFactory.navigation.encodeToString(ScoreboardNavigationData.serializer(), navigationData)
            return fragment.getViewModelController(ScoreboardViewModelController::class, jsonParamsEncoded)
        }
    }
}

private typealias BaseViewModelControllerScoreboardViewModel = BaseViewModelController<ScoreboardNavigationDelegate, ScoreboardViewModel>
