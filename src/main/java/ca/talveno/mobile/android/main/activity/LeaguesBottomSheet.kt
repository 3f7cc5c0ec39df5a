package ca.talveno.mobile.android.main.activity

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import android.view.accessibility.AccessibilityManager
import android.view.animation.AccelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.ads.defaultAdUnit
import ca.talveno.mobile.android.common.binding.ImageViewModelBinder
import ca.talveno.mobile.android.common.binding.ListBinding
import ca.talveno.mobile.android.common.utils.BottomSheetListener
import ca.talveno.mobile.android.common.utils.crossfadeWith
import ca.talveno.mobile.android.common.utils.resetAdapter
import ca.talveno.mobile.android.common.utils.withNightModeThemeWrapper
import ca.talveno.mobile.android.common.view.VerticalGridItemDecorator
import ca.talveno.mobile.android.databinding.ViewLeaguesBottomSheetBinding
import ca.talveno.mobile.android.extensions.isTalkBackEnabled
import ca.talveno.mobile.android.main.adapter.LeaguesAdapter
import com.evtara.media.ads.BMAdSlots
import com.evtara.media.sdk.usecase.viewdata.AdInsertionConfiguration
import com.evtara.media.sdk.viewmodel.components.BottomSheetState
import com.evtara.media.sdk.viewmodel.leagues.LeagueAdListItemViewModel
import com.evtara.media.sdk.viewmodel.leagues.LeaguesViewModel
import com.evtara.media.sdk.viewmodel.leagues.LeaguesViewModelController
import com.evtara.media.sdk.viewmodel.leagues.ShowcasedEventsViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dralanor.coffeeshop.extensions.dpToPx
import com.dralanor.coffeeshop.extensions.removeAllItemDecorators
import com.dralanor.coffeeshop.extensions.resColor
import com.dralanor.coffeeshop.extensions.resDimen
import com.dralanor.coffeeshop.extensions.resDrawable
import com.dralanor.coffeeshop.extensions.setPaddingBottom
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.ListViewModel

class LeaguesBottomSheet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val behavior: BottomSheetBehavior<*> by lazy { BottomSheetBehavior.from(this) }

    private val binding: ViewLeaguesBottomSheetBinding =
        ViewLeaguesBottomSheetBinding.inflate(LayoutInflater.from(context), this, true)

    val content: View = binding.content

    private val accessibilityManager: AccessibilityManager by lazy {
        context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    }

    private val accessibilityStateListener =
        AccessibilityManager.AccessibilityStateChangeListener { expandIfTalkBackEnabled() }
    private val touchExplorationStateListener =
        AccessibilityManager.TouchExplorationStateChangeListener { expandIfTalkBackEnabled() }

    private var selectedGroupView: View? = null
    private var bottomSheetListener: BottomSheetListener? = null
    private var viewModelController: LeaguesViewModelController? = null

    // Set when show() is called before the view is attached, so attaching does not hide the sheet
    private var showPendingAttach = false
    private var windowInsets: WindowInsets? = null
    private var bottomMargin = 0
    private var leaguesGrid: ListViewModel<ListItemViewModel>? = null
    private var leaguesAdapter: LeaguesAdapter? = null
    private var groupDetailsAdapter: LeaguesAdapter? = null
    private var isDarkThemeForced = false

    // State to restore on the next show(), kept by reset(true)
    private var previousState: Int? = null

    init {
        // Applies the light theme at creation; viewModelController is still null, so only the
        // views are themed.
        forceDarkTheme(false)
    }

    fun configure(
        lifecycleOwner: LifecycleOwner,
        adSectionTag: String?,
        adInsertionConfiguration: AdInsertionConfiguration,
        viewModelController: LeaguesViewModelController
    ) {
        this.viewModelController = viewModelController
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                updateHeaderElevation(recyclerView.computeVerticalScrollOffset())
            }
        }
        leaguesAdapter = configureLeaguesRecyclerView(
            binding.leaguesContainer.leaguesRecyclerView,
            lifecycleOwner,
            scrollListener,
            adSectionTag
        ) { spanCount ->
            val grid = viewModelController.viewModel.grid(spanCount, adInsertionConfiguration)
            leaguesGrid = grid
            observeGridElements(bottomMargin, lifecycleOwner, grid)
            grid
        }
        groupDetailsAdapter = configureLeaguesRecyclerView(
            binding.groupDetailsContainer.groupDetailsLeaguesRecyclerView,
            lifecycleOwner,
            scrollListener,
            adSectionTag
        ) { viewModelController.viewModel.groupDetails.leagues }
        // If already attached, onAttachedToWindow has passed, so the behavior is set up here;
        // otherwise attaching does it.
        if (isAttachedToWindow) {
            setupBehavior()
        }
        behavior.setUpdateImportantForAccessibilityOnSiblings(true)
    }

    fun forceDarkTheme(forceDarkTheme: Boolean) {
        isDarkThemeForced = forceDarkTheme
        val themedContext = context.withNightModeThemeWrapper(forceDarkTheme, R.style.MainActivity)
        viewModelController?.isDark?.value = forceDarkTheme
        binding.content.background = themedContext.resDrawable(R.drawable.background_league_bottom_sheet)
        binding.groupDetailsContainer.root.background =
            themedContext.resDrawable(R.drawable.background_league_bottom_sheet)
        with(ImageViewModelBinder) {
            binding.groupDetailsContainer.back.setTint(themedContext.resColor(R.color.quinaryButtonColor))
        }
        binding.groupDetailsContainer.groupName.setTextColor(themedContext.resColor(R.color.primaryTextColor))
        // Adapters and recycler views are reset so that already bound items rebind with the new
        // themed context.
        sequenceOf(leaguesAdapter, groupDetailsAdapter).forEach { adapter ->
            adapter?.context = themedContext
        }
        sequenceOf(
            binding.leaguesContainer.leaguesRecyclerView,
            binding.groupDetailsContainer.groupDetailsLeaguesRecyclerView
        ).forEach { recyclerView ->
            recyclerView.resetAdapter()
        }
    }

    /**
     * A detached sheet counts as hidden whatever its behavior state.
     */
    fun isHidden(): Boolean =
        behavior.state == BottomSheetBehavior.STATE_HIDDEN || !isAttachedToWindow

    fun isOpen(): Boolean =
        behavior.state == BottomSheetBehavior.STATE_EXPANDED ||
            behavior.state == BottomSheetBehavior.STATE_HALF_EXPANDED ||
            behavior.state == BottomSheetBehavior.STATE_COLLAPSED

    fun isShowingGroupDetails(): Boolean =
        binding.root.isVisible && binding.groupDetailsContainer.root.isVisible

    fun navigateBackToLeagues() {
        // Already on the leagues grid, so there is nothing to undo.
        if (binding.leaguesContainer.root.isVisible) {
            return
        }
        // Undoes the 3x scale applied by navigateToGroupDetails.
        selectedGroupView?.let { view ->
            view.scaleX = 1f
            view.scaleY = 1f
        }
        selectedGroupView = null
        binding.leaguesContainer.leaguesRecyclerView.isNestedScrollingEnabled = true
        binding.groupDetailsContainer.root.crossfadeWith(
            binding.leaguesContainer.root,
            AccelerateInterpolator()
        ) { clearGroupDetails() }
    }

    fun navigateToGroupDetails(view: Any?) {
        // Nested scrolling on the hidden leagues list is turned off so it does not drive the sheet
        // while details show.
        binding.leaguesContainer.leaguesRecyclerView.isNestedScrollingEnabled = false
        binding.leaguesContainer.root.crossfadeWith(
            binding.groupDetailsContainer.root,
            AccelerateInterpolator()
        )
        // The caller must pass a View; any other value throws here.
        val groupView = view as View
        groupView.animate().scaleX(3f).scaleY(3f).setInterpolator(AccelerateInterpolator()).start()
        selectedGroupView = groupView
    }

    fun onApplyWindowInsets(bottomMargin: Int, insets: WindowInsets) {
        // Only the first insets are applied; later calls leave padding and bottom margin
        // unchanged.
        if (windowInsets != null) {
            return
        }
        // Bottom padding leaves room for 8dp, the caller's bottom margin and one item spacing so
        // the last row clears the bottom edge.
        val paddingBottom = 8.dpToPx + bottomMargin + ITEM_SPACING
        binding.leaguesContainer.leaguesRecyclerView.setPaddingBottom(paddingBottom)
        binding.groupDetailsContainer.groupDetailsLeaguesRecyclerView.setPaddingBottom(paddingBottom)
        windowInsets = insets
        this.bottomMargin = bottomMargin
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setupBehavior()
    }

    fun reset(savePreviousState: Boolean) {
        if (!savePreviousState) {
            viewModelController?.viewModel?.resetSearch()
            previousState = null
        } else {
            val state = behavior.state
            // A hidden sheet saves nothing, so the next show() resets rather than restoring a
            // hidden state.
            previousState = if (behavior.state == BottomSheetBehavior.STATE_HIDDEN) null else state
        }
        // Clears any pending attach, so attaching after a reset hides the sheet as usual.
        showPendingAttach = false
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
        binding.leaguesContainer.leaguesRecyclerView.scrollToPosition(0)
        binding.groupDetailsContainer.groupDetailsLeaguesRecyclerView.scrollToPosition(0)
        val eventsRecyclerView =
            binding.leaguesContainer.leaguesRecyclerView.findViewWithTag<RecyclerView>("EVENTS_RECYCLER_VIEW_TAG")
        val searchInput =
            binding.leaguesContainer.leaguesRecyclerView.findViewWithTag<EditText>("SEARCH_INPUT_VIEW_TAG")
        // The search input lives inside the list and may not be bound, so it is looked up by tag
        // and may be absent.
        if (searchInput != null) {
            searchInput.clearFocus()
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.hideSoftInputFromWindow(searchInput.windowToken, 0)
        }
        eventsRecyclerView?.scrollToPosition(0)
        // Also restores the leagues grid when group details were open.
        navigateBackToLeagues()
    }

    fun setListener(listener: BottomSheetListener?) {
        bottomSheetListener = listener
    }

    fun setViewModel(viewModel: LeaguesViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        binding.viewModel = viewModel
        binding.lifecycleOwner = lifecycleOwnerWrapper.lifecycleOwner
        binding.lifecycleOwnerWrapper = lifecycleOwnerWrapper
    }

    fun show() {
        // Without a saved state the search is reset and the sheet starts fresh; with one, the
        // scroll and search stay as they were.
        if (previousState == null) {
            reset(false)
        }
        showPendingAttach = !isAttachedToWindow
        // With TalkBack on the sheet always opens fully expanded, ignoring any saved state.
        behavior.state = if (accessibilityManager.isTalkBackEnabled()) {
            BottomSheetBehavior.STATE_EXPANDED
        } else {
            previousState ?: BottomSheetBehavior.STATE_COLLAPSED
        }
        // The saved state is used once, so a later show() starts fresh unless reset(true) saves it
        // again.
        previousState = null
        // These listeners are registered at most once, however often show() is called.
        accessibilityManager.removeAccessibilityStateChangeListener(accessibilityStateListener)
        accessibilityManager.removeTouchExplorationStateChangeListener(touchExplorationStateListener)
        accessibilityManager.addAccessibilityStateChangeListener(accessibilityStateListener)
        accessibilityManager.addTouchExplorationStateChangeListener(touchExplorationStateListener)
    }

    private fun updatePeekHeight(
        bottomMargin: Int,
        lifecycleOwner: LifecycleOwner,
        listItems: List<ListItemViewModel>
    ) {
        val adItem = listItems.firstOrNull { it is LeagueAdListItemViewModel } as? LeagueAdListItemViewModel
        // The ad's height comes from the ad size for its slot name plus one item spacing; no ad
        // item or unknown slot adds nothing.
        val adHeight = adItem?.slotName
            ?.let { slotName -> BMAdSlots.getGAMAdSizeForSlotName(slotName) }
            ?.let { adSize -> adSize.getHeightInPixels(context) + ITEM_SPACING }
            ?: 0
        val peekHeight = bottomMargin + adHeight + resDimen(R.dimen.leagues_bottom_sheet_peek_height)
        val showcasedEvents = listItems.firstOrNull { it is ShowcasedEventsViewModel } as? ShowcasedEventsViewModel
        if (showcasedEvents != null) {
            // The peek height follows the showcased events' hidden flag, adding their height,
            // bottom margin and spacing only while they are visible.
            showcasedEvents.hidden.observe(lifecycleOwner) { hidden ->
                val eventsHeight = if (hidden) {
                    0
                } else {
                    resDimen(R.dimen.events_height) + resDimen(R.dimen.events_bottom_margin) + ITEM_SPACING
                }
                behavior.peekHeight = peekHeight + eventsHeight
            }
        } else {
            // Without showcased events the peek height already includes the ad height.
            behavior.peekHeight = peekHeight
        }
    }

    private fun computeSpanCount(recyclerViewWidth: Int): Int {
        val horizontalPadding = resDimen(R.dimen.leagues_bottom_sheet_recycler_view_horizontal_padding)
        val itemSize = resDimen(R.dimen.leagues_bottom_sheet_item_size)
        val doublePadding = horizontalPadding * 2
        // Span count fits items plus double padding into the width less double padding; e.g. width
        // 1080, padding 16, item 200: (1080-32)/(200+32) = 4.
        val spanCount = (recyclerViewWidth - doublePadding) / (itemSize + doublePadding)
        // A zero or negative count, as when the width is not yet measured or too narrow, falls
        // back to 4 so GridLayoutManager never gets an invalid span count.
        return if (spanCount <= 0) 4 else spanCount
    }

    private fun expandIfTalkBackEnabled() {
        if (accessibilityManager.isTalkBackEnabled() && behavior.state != BottomSheetBehavior.STATE_HIDDEN) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    // Headers gain elevation progressively over the first 16 pixels of scroll
    private fun updateHeaderElevation(scrollOffset: Int) {
        val maxElevation = 3.dpToPx
        // Offset is capped at 16, so e.g. an offset of 8 gives half of the 3dp maximum.
        val elevation = minOf(scrollOffset, 16).toFloat() / 16 * maxElevation
        binding.leaguesContainer.leaguesHeader.root.elevation = elevation
        binding.groupDetailsContainer.groupDetailsHeader.elevation = elevation
    }

    private fun clearGroupDetails() {
        (binding.groupDetailsContainer.groupDetailsLeaguesRecyclerView.adapter as ListAdapter<*, *>)
            .submitList(emptyList())
    }

    private fun setupBehavior() {
        registerBottomSheetCallback()
        behavior.apply {
            // When show() ran before attaching, the sheet keeps the state show() asked for instead
            // of being forced hidden.
            if (!showPendingAttach) {
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_HIDDEN
            }
            // Bottom gesture insets are ignored so the peek height is not increased by the system
            // gesture area.
            isGestureInsetBottomIgnored = true
        }
    }

    private fun Int.toBottomSheetState(): BottomSheetState = when (this) {
        BottomSheetBehavior.STATE_DRAGGING -> BottomSheetState.DRAGGING
        BottomSheetBehavior.STATE_SETTLING -> BottomSheetState.SETTLING
        // Half expanded is reported as expanded to the view model.
        BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_HALF_EXPANDED -> BottomSheetState.EXPANDED
        BottomSheetBehavior.STATE_COLLAPSED -> BottomSheetState.COLLAPSED
        BottomSheetBehavior.STATE_HIDDEN -> BottomSheetState.HIDDEN
        else -> BottomSheetState.HIDDEN
    }

    private fun registerBottomSheetCallback() {
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            private var lastSlideOffset: Float? = null
            private var hiddenNotified = false

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                val previousOffset = lastSlideOffset
                // Notify once when the sheet settles downward past half of its hiding distance
                if (previousOffset != null && slideOffset < previousOffset && slideOffset <= -0.5f &&
                    behavior.state == BottomSheetBehavior.STATE_SETTLING && !hiddenNotified
                ) {
                    hiddenNotified = true
                    bottomSheetListener?.onBottomSheetHidden()
                }
                lastSlideOffset = slideOffset
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                binding.viewModel?.swipeUpIndicator?.setBottomSheetState(newState.toBottomSheetState())
                // Clearing the flag and last offset on each state change lets the next hiding
                // slide notify again.
                hiddenNotified = false
                lastSlideOffset = null
            }
        })
    }

    private fun configureLeaguesRecyclerView(
        recyclerView: RecyclerView,
        lifecycleOwner: LifecycleOwner,
        scrollListener: RecyclerView.OnScrollListener,
        adSectionTag: String?,
        listViewModelProvider: (Int) -> ListViewModel<*>
    ): LeaguesAdapter {
        val adapter = LeaguesAdapter(
            lifecycleOwner,
            defaultAdUnit,
            adSectionTag,
            recyclerView.width - recyclerView.paddingLeft - recyclerView.paddingRight,
            recyclerView.context
        ) { behavior.state = BottomSheetBehavior.STATE_EXPANDED }
        recyclerView.adapter = adapter
        // The span count depends on the measured width, so the grid is set up once laid out
        recyclerView.doOnLayout {
            val spanCount = computeSpanCount(recyclerView.width)
            // Decorators are cleared first so that a relayout does not stack a second spacing
            // decorator.
            recyclerView.removeAllItemDecorators()
            recyclerView.addItemDecoration(VerticalGridItemDecorator(ITEM_SPACING, spanCount))
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, spanCount).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Looking up the view type can throw while the adapter's list is changing;
                        // such positions take a single span instead of failing layout.
                        val itemViewType = try {
                            adapter.getItemViewType(position)
                        } catch (e: Throwable) {
                            return 1
                        }
                        return when (itemViewType) {
                            R.layout.view_league_item -> 1
                            R.layout.view_leagues_ad_item,
                            R.layout.view_event_item,
                            R.layout.view_showcased_events,
                            R.layout.view_favourites_header,
                            R.layout.view_favourites_divider,
                            R.layout.view_search_text_input,
                            R.layout.view_recommendations_header,
                            R.layout.view_search_empty -> spanCount
                            else -> throw IllegalStateException("Unsupported view type $itemViewType")
                        }
                    }
                }
            }
            // The list is bound only after the span count is known, because the leagues grid is
            // built for a specific span count.
            ListBinding.bindList(
                recyclerView,
                listViewModelProvider(spanCount),
                LifecycleOwnerWrapper(lifecycleOwner)
            )
        }
        // Both recycler views share one scroll listener; clearing first keeps a repeated
        // configure() from registering it twice.
        recyclerView.clearOnScrollListeners()
        recyclerView.addOnScrollListener(scrollListener)
        return adapter
    }

    private fun observeGridElements(
        bottomMargin: Int,
        lifecycleOwner: LifecycleOwner,
        grid: ListViewModel<ListItemViewModel>
    ) {
        grid.elements.observe(lifecycleOwner) { listItems ->
            updatePeekHeight(bottomMargin, lifecycleOwner, listItems)
        }
    }

    companion object {
        private val ITEM_SPACING = 10.dpToPx
    }
}
