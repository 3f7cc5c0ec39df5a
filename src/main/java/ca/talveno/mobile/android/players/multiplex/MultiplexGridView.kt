package ca.talveno.mobile.android.players.multiplex

import android.animation.LayoutTransition
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.AccessibilityDelegateCompat
import ca.zenvazo.jasper.player.JasperPlayerErrorListener
import ca.zenvazo.jasper.player.models.JasperPlayerError
import ca.zenvazo.jasper.player.models.JasperPlayerErrorType
import ca.talveno.mobile.android.ui.SportsTheme
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import ca.zenvazo.jasper.analytics.JasperHostApplicationAnalyticsInformation
import ca.zenvazo.jasper.api.capi.models.JasperLocation
import ca.zenvazo.jasper.common.cast.JasperCaster
import ca.zenvazo.jasper.common.player.JasperDrmLevel
import ca.zenvazo.jasper.common.ui.JasperMobilePlayerView
import ca.zenvazo.jasper.common.utils.dpToPx
import ca.zenvazo.jasper.player.JasperPlayerEventListener
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.player.models.JasperVideoQuality
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.utility.VideoPlayerHelper
import ca.talveno.mobile.android.common.utils.findActivity
import ca.talveno.mobile.android.common.utils.orientation
import ca.talveno.mobile.android.common.view.MultiplexPlayerItemView
import ca.talveno.mobile.android.databinding.MultiplexPlayerItemBinding
import ca.talveno.mobile.android.extensions.hideSystemUi
import ca.talveno.mobile.android.extensions.requestMultiplexFullscreenOrientation
import com.evtara.media.sdk.coroutines.SportsDispatchers
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.model.domain.location.UserLocationRequestResult
import com.evtara.media.sdk.viewmodel.common.Orientation
import com.evtara.media.sdk.viewmodel.multiplex.MultiplexViewModel
import com.evtara.media.sdk.viewmodel.multiplex.drawer.MultiplexDrawerViewModel
import com.evtara.media.sdk.viewmodel.multiplex.grid.MultiplexAddGridItemViewModel
import com.evtara.media.sdk.viewmodel.multiplex.grid.MultiplexGridItemContent
import com.evtara.media.sdk.viewmodel.multiplex.grid.MultiplexGridViewModel
import com.evtara.media.sdk.viewmodel.multiplex.grid.MultiplexVideoGridItem
import com.dralanor.coffeeshop.extensions.resDrawable
import com.dralanor.coffeeshop.extensions.setPaddingHorizontal
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

class MultiplexGridView @JvmOverloads constructor(
    context: Context,
    private val analyticsContext: AnalyticsContext?,
    private val viewLifecycleOwner: LifecycleOwner,
    private val multiplexViewModel: MultiplexViewModel,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    private var viewModel: MultiplexGridViewModel? = null

    private var job: Job? = null

    private var userLocationRequestResult: UserLocationRequestResult? = null

    private var isTablet = false
    private var isFullscreen = false

    private val groupsByIdentifier = mutableMapOf<String, ViewGroup>()

    /**
     * Gaps between cells. Half spacing is used where two neighbours each contribute one side.
     */
    private val spacing = 8.dpToPx
    private val halfSpacing = spacing / 2
    private val sideMargin = 16.dpToPx

    private val container: ConstraintLayout = ConstraintLayout(context)

    init {
        container.layoutTransition = LayoutTransition().apply {
            // CHANGING transitions animate size and position changes when the grid switches
            // layouts.
            enableTransitionType(LayoutTransition.CHANGING)
        }
        addView(container)
    }

    fun bindViewModel(
        viewModel: MultiplexGridViewModel,
        drawerViewModel: MultiplexDrawerViewModel,
        orientationFlow: StateFlow<Orientation>,
        lifecycleOwner: LifecycleOwner,
        userLocationRequestResult: UserLocationRequestResult,
        isTablet: Boolean,
    ) {
        // Rebinding the same view model does nothing. `job` tracks the orientation and grid item
        // collection, which is cancelled when a different model is bound.
        if (this.viewModel == viewModel) return

        this.isTablet = isTablet

        job?.cancel()
        this.viewModel = viewModel
        this.userLocationRequestResult = userLocationRequestResult

        // The first layout runs right away with the current orientation, before collection starts.
        updateLayout(viewModel.gridItems.elements, orientationFlow.value, LifecycleOwnerWrapper(lifecycleOwner))

        job = lifecycleOwner.lifecycleScope.launch {
            combine(orientationFlow, viewModel.gridItems.flowForProperty(viewModel.gridItems::elements)) { orientation, elements ->
                elements to orientation
            }.collect { (elements, orientation) ->
                updateLayout(elements, orientation, LifecycleOwnerWrapper(lifecycleOwner))
            }
        }

        lifecycleOwner.lifecycleScope.launch {
            collectDrawerUpdates(drawerViewModel, this@MultiplexGridView)
        }
    }

    /**
     * While the channel drawer is presented over the grid, the grid's players are hidden from
     * accessibility services, so focus stays in the drawer; they come back when it closes.
     */
    private suspend fun collectDrawerUpdates(drawerViewModel: MultiplexDrawerViewModel, gridView: MultiplexGridView) {
        drawerViewModel.flowForProperty(drawerViewModel::presented).collect { presented ->
            gridView.importantForAccessibility = if (presented) {
                IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
            } else {
                IMPORTANT_FOR_ACCESSIBILITY_AUTO
            }
        }
    }

    private fun updateLayout(
        state: List<MultiplexGridItemContent>,
        orientation: Orientation,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
    ) {
        // Stale groups are removed before laying out. This keeps new constraints from targeting
        // views that are about to be removed, and it destroys their players first.
        removeStaleGroups(state)

        // Fullscreen is checked first, so it wins over orientation and device type.
        when {
            isFullscreen -> layoutFullscreenMain(state, lifecycleOwnerWrapper)
            orientation == Orientation.PORTRAIT -> layoutPortrait(state, lifecycleOwnerWrapper)
            isTablet -> layoutTabletLandscape(state, lifecycleOwnerWrapper)
            else -> layoutPhoneLandscape(state, lifecycleOwnerWrapper)
        }
    }

    private fun removeStaleGroups(state: List<MultiplexGridItemContent>) {
        val currentIdentifiers = state.map { it.identifier }.toSet()
        val staleIdentifiers = groupsByIdentifier.keys.minus(currentIdentifiers)
        staleIdentifiers.forEach { identifier ->
            groupsByIdentifier.remove(identifier)?.let { viewGroup ->
                findPlayerView(viewGroup)?.destroy()
                container.removeView(viewGroup)
            }
        }
    }

    private fun layoutFullscreenMain(
        state: List<MultiplexGridItemContent>,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
    ) {
        // The container constraints are rebuilt before each layout, because each mode sets
        // different sizing on them.
        resetContainerLayout()

        container.updateLayoutParams<LayoutParams> {
            dimensionRatio = PLAYER_RATIO
            height = LayoutParams.MATCH_PARENT
            width = LayoutParams.MATCH_PARENT
        }

        // Fullscreen requires a MultiplexVideoGridItem with isMain set. `first` throws
        // NoSuchElementException when there is none.
        val mainViewModel = state.first { (it as? MultiplexVideoGridItem)?.isMain == true } as MultiplexVideoGridItem

        state.forEach { viewModel ->
            val layoutParams = if (viewModel.identifier == mainViewModel.identifier) {
                LayoutParams(LayoutParams.MATCH_CONSTRAINT, LayoutParams.MATCH_CONSTRAINT).apply {
                    topToTop = LayoutParams.PARENT_ID
                    bottomToBottom = LayoutParams.PARENT_ID
                    startToStart = LayoutParams.PARENT_ID
                    endToEnd = LayoutParams.PARENT_ID
                }.also {
                    groupsByIdentifier[viewModel.identifier]?.let { viewGroup ->
                        findPlayerView(viewGroup)?.setIsFullscreen(true)
                    }
                }
            } else {
                // Non-main items get a 16x9 px box anchored below and after the parent, which
                // pushes them outside the visible area. They stay attached, so their players are
                // not rebuilt, and they are paused below.
                LayoutParams(16, 9).apply {
                    topToBottom = LayoutParams.PARENT_ID
                    startToEnd = LayoutParams.PARENT_ID
                }
            }
            bindGridItem(viewModel, lifecycleOwnerWrapper, layoutParams)

            if (viewModel.identifier != mainViewModel.identifier) {
                groupsByIdentifier[viewModel.identifier]?.let { viewGroup ->
                    findPlayerView(viewGroup)?.pause()
                }
            }
        }
    }

    private fun layoutPortrait(
        state: List<MultiplexGridItemContent>,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
    ) {
        resetContainerLayout()

        container.updateLayoutParams {
            height = LayoutParams.WRAP_CONTENT
        }

        state.forEachIndexed { index, viewModel ->
            var padding = PaddingValues()
            val layoutParams = LayoutParams(0, 0).apply {
                dimensionRatio = PLAYER_RATIO

                // The portrait grid works like this. Index 0 spans the full width. With two items,
                // the second sits alone below with side margins. Otherwise items fill two-column
                // rows, with odd indices on the left and even indices on the right.
                if (index == 0) {
                    // main player view
                    topToTop = LayoutParams.PARENT_ID
                    endToEnd = LayoutParams.PARENT_ID
                    startToStart = LayoutParams.PARENT_ID
                    matchConstraintPercentWidth = 1f
                    verticalChainStyle = LayoutParams.CHAIN_PACKED
                    if (state.size == 1) {
                        bottomToBottom = LayoutParams.PARENT_ID
                    }
                } else if (state.size == 2 && index == 1) {
                    setMargins(sideMargin, spacing, sideMargin, 0)
                    topToBottom = state[0].identifier.toInt()
                    endToEnd = LayoutParams.PARENT_ID
                    startToStart = LayoutParams.PARENT_ID
                    bottomToBottom = LayoutParams.PARENT_ID
                } else if (index % 2 == 1) {
                    startToStart = LayoutParams.PARENT_ID
                    if (index == 1) {
                        topToBottom = state[0].identifier.toInt()
                    } else {
                        // The left cell of the previous row is `index - 2`. Rows chain
                        // top-to-bottom through the left cells.
                        topToBottom = state[index - 2].identifier.toInt()
                    }
                    if (index < state.size - 1) {
                        endToStart = state[index + 1].identifier.toInt()
                        setMargins(0, spacing, halfSpacing, 0)
                    } else {
                        setMargins(0, spacing, 0, 0)
                        padding = padding.copy(left = halfSpacing, right = halfSpacing)
                        endToEnd = LayoutParams.PARENT_ID
                        matchConstraintPercentWidth = 0.50f
                    }
                    if (index + 2 < state.size) {
                        bottomToTop = state[index + 2].identifier.toInt()
                    } else {
                        bottomToBottom = LayoutParams.PARENT_ID
                    }
                } else {
                    // The right cell copies the top and bottom of its left neighbour at `index -
                    // 1`, so both share one row.
                    setMargins(halfSpacing, 0, 0, 0)
                    topToTop = state[index - 1].identifier.toInt()
                    endToEnd = LayoutParams.PARENT_ID
                    startToEnd = state[index - 1].identifier.toInt()
                    bottomToBottom = state[index - 1].identifier.toInt()
                }
            }
            groupsByIdentifier[viewModel.identifier]?.let { viewGroup ->
                findPlayerView(viewGroup)?.setIsFullscreen(false)
            }
            bindGridItem(viewModel, lifecycleOwnerWrapper, layoutParams, padding)
        }
    }

    private fun layoutTabletLandscape(
        state: List<MultiplexGridItemContent>,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
    ) {
        resetContainerLayout()

        container.updateLayoutParams<LayoutParams> {
            // The list is indexed by item count minus one, capped at 6. For example, 4 items use
            // "128:97". An empty state gives index -1 and throws.
            dimensionRatio = tabletLandscapeContainerRatios[state.size.coerceAtMost(TABLET_MAX_NUMBER_OF_PLAYERS) - 1]
        }

        var mainPlayerIdentifier =
            (state.first() as? MultiplexVideoGridItem)?.identifier?.toInt() ?: LayoutParams.PARENT_ID
        state.take(TABLET_MAX_NUMBER_OF_PLAYERS).forEachIndexed { index, viewModel ->
            var padding = PaddingValues()
            val layoutParams = LayoutParams(0, 0).apply {
                dimensionRatio = PLAYER_RATIO

                if (index == 0) {
                    if (state.size == 1) {
                        bottomToBottom = LayoutParams.PARENT_ID
                    } else if (state.size == 2) {
                        bottomToTop = state[1].identifier.toInt()
                    }
                    startToStart = LayoutParams.PARENT_ID
                    topToTop = LayoutParams.PARENT_ID
                    if (state.size < 5) {
                        endToEnd = LayoutParams.PARENT_ID
                    } else {
                        // With 5 or more items, the main player takes two thirds of the width. The
                        // other items surround it on the right and underneath.
                        matchConstraintPercentWidth = 0.6666667f
                        padding = padding.copy(halfSpacing)
                    }
                } else if (state.size == 2 && index == 1) {
                    // With two items on a tablet, the second is centred under the main player,
                    // inset 70dp on each side.
                    setMargins(70.dpToPx, spacing, 70.dpToPx, 0)
                    startToStart = mainPlayerIdentifier
                    endToEnd = mainPlayerIdentifier
                    topToBottom = mainPlayerIdentifier
                    bottomToBottom = LayoutParams.PARENT_ID
                } else if (state.size < 5) {
                    // With 3 or 4 items, the items after the main one form one horizontal chain
                    // under it.
                    horizontalChainStyle = LayoutParams.CHAIN_SPREAD_INSIDE
                    if (index == 1) {
                        topToBottom = mainPlayerIdentifier
                        bottomToBottom = LayoutParams.PARENT_ID
                        setMargins(0, spacing, 0, 0)
                        startToStart = LayoutParams.PARENT_ID
                        endToStart = state[index + 1].identifier.toInt()
                    } else {
                        topToTop = state[index - 1].identifier.toInt()
                        bottomToBottom = state[index - 1].identifier.toInt()
                        setMargins(spacing, 0, 0, 0)
                        if (index == state.size - 1) {
                            endToEnd = LayoutParams.PARENT_ID
                        } else {
                            endToStart = state[index + 1].identifier.toInt()
                        }
                        startToEnd = state[index - 1].identifier.toInt()
                    }
                } else {
                    padding = padding.copy(halfSpacing)
                    // Cells for 5–6 items. Items 1 and 2 sit under the main player. Items 3 and 4
                    // are stacked to the right of it. Item 5 is in the right column, level with
                    // items 1 and 2.
                    when (index) {
                        1 -> {
                            startToStart = mainPlayerIdentifier
                            topToBottom = mainPlayerIdentifier
                            endToStart = state[index + 1].identifier.toInt()
                            bottomToBottom = LayoutParams.PARENT_ID
                        }

                        2 -> {
                            startToEnd = state[index - 1].identifier.toInt()
                            // With 6 items, item 2 ends where item 5 starts. Otherwise it ends at
                            // the main player's end.
                            if (state.size == 6) {
                                endToStart = state[5].identifier.toInt()
                            } else {
                                endToEnd = mainPlayerIdentifier
                            }
                            topToTop = state[index - 1].identifier.toInt()
                            bottomToBottom = state[index - 1].identifier.toInt()
                        }

                        3 -> {
                            startToEnd = mainPlayerIdentifier
                            endToEnd = LayoutParams.PARENT_ID
                            topToTop = mainPlayerIdentifier
                            bottomToTop = state[index + 1].identifier.toInt()
                        }

                        4 -> {
                            startToStart = state[index - 1].identifier.toInt()
                            endToEnd = state[index - 1].identifier.toInt()
                            topToBottom = state[index - 1].identifier.toInt()
                            bottomToBottom = mainPlayerIdentifier
                        }

                        5 -> {
                            startToStart = state[index - 1].identifier.toInt()
                            endToEnd = state[index - 1].identifier.toInt()
                            topToTop = state[index - 3].identifier.toInt()
                            bottomToBottom = state[index - 3].identifier.toInt()
                        }
                    }
                }
            }
            groupsByIdentifier[viewModel.identifier]?.let { viewGroup ->
                findPlayerView(viewGroup)?.setIsFullscreen(false)
            }
            bindGridItem(viewModel, lifecycleOwnerWrapper, layoutParams, padding)
        }
    }

    private fun layoutPhoneLandscape(
        state: List<MultiplexGridItemContent>,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
    ) {
        resetContainerLayout()

        container.updateLayoutParams<LayoutParams> {
            // The index is the item count capped at 5, minus one. For example, 3 items give
            // container "24:9" and a main width of 0.6666667 on line 385. An empty state throws.
            dimensionRatio = phoneLandscapeContainerRatios[state.size.coerceAtMost(PHONE_MAX_NUMBER_OF_PLAYERS) - 1]
        }

        state.take(PHONE_MAX_NUMBER_OF_PLAYERS).forEachIndexed { index, viewModel ->
            if (viewModel.identifier.isEmpty()) return@forEachIndexed
            val layoutParams = if (index == 0) {
                LayoutParams(0, 0).apply {
                    dimensionRatio = PLAYER_RATIO
                    startToStart = LayoutParams.PARENT_ID
                    if (state.size == 1) {
                        endToEnd = LayoutParams.PARENT_ID
                    } else {
                        endToStart = state[1].identifier.toInt()
                    }
                    topToTop = LayoutParams.PARENT_ID
                    bottomToBottom = LayoutParams.PARENT_ID
                    matchConstraintPercentWidth = phoneLandscapeMainPlayerWidthPercent[state.size.coerceAtMost(PHONE_MAX_NUMBER_OF_PLAYERS) - 1]
                }
            } else if (index == 1 && state.size == 2) {
                LayoutParams(0, 0).apply {
                    dimensionRatio = PLAYER_RATIO
                    setMargins(spacing, 26.dpToPx, 0, 26.dpToPx)
                    startToEnd = state[0].identifier.toInt()
                    endToEnd = LayoutParams.PARENT_ID
                    topToTop = LayoutParams.PARENT_ID
                    bottomToBottom = LayoutParams.PARENT_ID
                }
            } else {
                // These are the grid sizes for items after the main one. 3 items give 2 rows in 1
                // column. 4 items give 3 rows in 1 column. 5 items give 2 rows in 2 columns: items
                // 1 and 2 on the left, 3 and 4 on the right.
                val rowCount = if (state.size == 3 || state.size == PHONE_MAX_NUMBER_OF_PLAYERS) 2 else 3
                val columnCount = if (state.size < PHONE_MAX_NUMBER_OF_PLAYERS) 1 else 2

                createSplitLayoutParams(index, rowCount, columnCount, state, if (rowCount == 2) spacing else 6.dpToPx)
            }
            groupsByIdentifier[viewModel.identifier]?.let { viewGroup ->
                findPlayerView(viewGroup)?.setIsFullscreen(false)
            }
            bindGridItem(viewModel, lifecycleOwnerWrapper, layoutParams)
        }
    }

    private fun createSplitLayoutParams(
        index: Int,
        rowCount: Int,
        columnCount: Int,
        state: List<MultiplexGridItemContent>,
        margin: Int,
    ) = LayoutParams(0, 0).apply {
        dimensionRatio = PLAYER_RATIO

        val mainPlayerIdentifier =
            (state.first() as? MultiplexVideoGridItem)?.identifier?.toInt() ?: LayoutParams.PARENT_ID
        // Index 0 is the main player, so split indices start at 1. With rowCount 2, indices 1 and
        // 3 are top rows and 2 and 4 are bottom rows. Indices up to rowCount are in the first
        // column.
        val isOnFirstColumn = index <= rowCount
        val isOnTopRow = index % rowCount == 1
        val isOnBottomRow = index % rowCount == 0
        verticalChainStyle = LayoutParams.CHAIN_SPREAD_INSIDE

        if (isOnTopRow) {
            setMargins(margin, 0, 0, 0)
            topToTop = mainPlayerIdentifier
            if (isOnFirstColumn) {
                startToEnd = mainPlayerIdentifier
                if (columnCount == 1) {
                    endToEnd = LayoutParams.PARENT_ID
                } else {
                    // `state[rowCount + 1]` is the top item of the second column. The first column
                    // ends where that item starts.
                    endToStart = state[rowCount + 1].identifier.toInt()
                }
            } else {
                // A second-column top item starts after the item in the same row of the first
                // column. For example, index 3 starts after index 1 when rowCount is 2.
                startToEnd = state[index - rowCount].identifier.toInt()
                endToEnd = LayoutParams.PARENT_ID
            }
            // Items in one column form a vertical chain between the main player's top and bottom.
            // CHAIN_SPREAD_INSIDE spreads them over that height.
            bottomToTop = state[index + 1].identifier.toInt()
        } else {
            setMargins(0, margin, 0, 0)
            topToBottom = state[index - 1].identifier.toInt()
            startToStart = state[index - 1].identifier.toInt()
            endToEnd = state[index - 1].identifier.toInt()
            if (isOnBottomRow) {
                bottomToBottom = mainPlayerIdentifier
            } else {
                bottomToTop = state[index + 1].identifier.toInt()
            }
        }
    }

    private fun resetContainerLayout() {
        container.layoutParams = LayoutParams(0, 0).apply {
            topToTop = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
            startToStart = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
        }
        container.setPaddingHorizontal(0)
    }

    private fun bindGridItem(
        viewModel: MultiplexGridItemContent,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
        layoutParams: LayoutParams,
        paddingValues: PaddingValues = PaddingValues(),
    ) {
        // A view is created only once per identifier and reused on later layouts. The layout
        // params passed to creation only apply to the first add; they are reassigned below on
        // every call.
        val viewGroup = groupsByIdentifier.getOrPut(viewModel.identifier) {
            createGridItemView(viewModel, lifecycleOwnerWrapper, layoutParams)
        }
        viewGroup.apply {
            invalidate()
            this.layoutParams = layoutParams
            setPadding(paddingValues.left, paddingValues.top, paddingValues.right, paddingValues.bottom)
        }
        when (viewModel) {
            is MultiplexVideoGridItem -> {
                bindVideoItemViews(
                    findPlayerView(viewGroup),
                    viewGroup as? MultiplexPlayerItemView,
                    findTitleView(viewGroup),
                    viewModel,
                )
                // A non-main item becomes one clickable accessibility node with its children
                // hidden. The main item exposes its children instead, so the player controls stay
                // reachable.
                ViewCompat.setAccessibilityDelegate(viewGroup, PlayerViewAccessibilityDelegate(viewModel))
                ViewCompat.replaceAccessibilityAction(
                    viewGroup,
                    AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK,
                    viewModel.accessibilityHint,
                    null,
                )
                if (!viewModel.isMain) {
                    viewGroup.setOnClickListener { viewModel.actionBlock() }
                    viewGroup.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
                    viewGroup.children.forEach { child ->
                        child.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                    }
                } else {
                    viewGroup.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
                    viewGroup.children.forEach { child ->
                        child.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_AUTO
                    }
                }
            }

            is MultiplexAddGridItemViewModel -> {
                (viewGroup as? ComposeView)?.setContent {
                    AddGridItemComposable(viewModel)
                }
            }
        }
        viewGroup.requestLayout()
    }

    private fun createGridItemView(
        viewModel: MultiplexGridItemContent,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
        layoutParams: LayoutParams,
    ): ViewGroup = when (viewModel) {
        is MultiplexVideoGridItem -> {
            val videoItemViewBinding = MultiplexPlayerItemBinding.inflate(LayoutInflater.from(context))
            val jasperPlayerView = videoItemViewBinding.jasperPlayer
            setupPlayer(
                jasperPlayerView = jasperPlayerView,
                contentId = viewModel.identifier,
                lifecycleOwnerWrapper = lifecycleOwnerWrapper,
                isHanging = viewModel.isHanging,
                setOverlayVisibility = viewModel.setOverlayVisibility,
                onErrorManifestConstraints = viewModel.onErrorManifestConstraints,
            ) {
                bindPlayerOnInflate(videoItemViewBinding, viewModel)
            }

            // Add to the container view
            container.addView(videoItemViewBinding.root, layoutParams)
            // Sibling constraints elsewhere refer to each item by this id, so every item
            // identifier must parse as an Int. A non-numeric identifier throws
            // NumberFormatException here and in every `toInt()` lookup in the layout methods.
            videoItemViewBinding.root.id = viewModel.identifier.toInt()

            videoItemViewBinding.root as ViewGroup
        }

        is MultiplexAddGridItemViewModel -> {
            val composeView = ComposeView(context)
            container.addView(composeView, layoutParams)
            composeView.id = viewModel.identifier.toInt()
            composeView
        }
    }

    private fun bindPlayerOnInflate(
        binding: MultiplexPlayerItemBinding,
        viewModel: MultiplexGridItemContent,
    ) {
        bindVideoItemViews(
            binding.jasperPlayer,
            binding.container,
            binding.titleOverlay,
            viewModel as MultiplexVideoGridItem,
        )
    }

    private fun bindVideoItemViews(
        jasperMobilePlayerView: JasperMobilePlayerView?,
        multiplexPlayerItemView: MultiplexPlayerItemView?,
        titleOverlay: TextView?,
        viewModel: MultiplexVideoGridItem,
    ) {
        // This is true when the incoming showOverlay flag matches the view's current one. It is
        // read before the flag is overwritten.
        val showOverlayUnchanged = multiplexPlayerItemView?.showOverlay == viewModel.showOverlay

        multiplexPlayerItemView?.isMain = viewModel.isMain
        multiplexPlayerItemView?.showOverlay = viewModel.showOverlay

        // bind player view
        jasperMobilePlayerView?.apply {
            // Only the main player plays audio, uses automatic quality, and shows controls. The
            // others are muted, forced to the lowest quality, and have no overlays.
            mute = !viewModel.isMain
            handleOverlayTouches = viewModel.isMain
            videoQuality = if (viewModel.isMain) null else JasperVideoQuality.LOWEST
            overlaysAndControlsDisabled = !viewModel.isMain
            if (!viewModel.isMain && showOverlayUnchanged) {
                seekToLive()
            }
        }

        // bind title overlay
        titleOverlay?.apply {
            this.contentDescription = null
            this.text = viewModel.videoViewData.name
            this.background = if (viewModel.isMain) null else this@MultiplexGridView.resDrawable(R.drawable.background_multiplex_gradient)

            animateOverlay(this, viewModel.showOverlay)
        }
    }

    private fun animateOverlay(
        textView: TextView,
        show: Boolean,
    ) {
        if (show) {
            textView.alpha = 0f
            textView.visibility = View.VISIBLE
            // Clearing the listener stops a listener left by an earlier hide animation from acting
            // on this show.
            textView.animate().alpha(1f).setDuration(300).setListener(null)
        } else {
            textView.animate().alpha(0f).setDuration(300).setListener(VisibilityAnimatorListener(textView))
        }
    }

    private fun setupPlayer(
        jasperPlayerView: JasperMobilePlayerView,
        contentId: String,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
        isHanging: () -> Unit,
        setOverlayVisibility: (Boolean) -> Unit,
        onErrorManifestConstraints: () -> Unit,
        completion: () -> Unit,
    ) {
        // Create configuration and request
        val playerConfiguration = VideoPlayerHelper.instance.createPlayerConfiguration()
        val request = createStreamingRequest(contentId)

        // Any active cast session is ended before each player is configured.
        JasperCaster.getInstance(context).endCurrentSession()
        // Configure player view
        jasperPlayerView.configure(
            lifecycleOwnerWrapper.lifecycleOwner,
            playerConfiguration,
            VideoPlayerHelper.instance.createBrandConfigurationOverride(
                jasperPlayerView.context,
                true,
                null,
                null,
                false,
                false,
                false,
                null,
                false,
            ),
            JasperHostApplicationAnalyticsInformation(
                multiplexSessionId = (analyticsContext as? AnalyticsContext.MultiplexContext)?.multiplexSessionId,
            ),
            drmLevel = JasperDrmLevel.L3,
        ) {
            // Playback starts only after configuration completes. `completion` binds the item
            // views after the request is set.
            startPlayback(jasperPlayerView, request, completion)
        }

        jasperPlayerView.errorListener = SetupPlayerErrorListener(onErrorManifestConstraints)

        jasperPlayerView.addPlayerEventListener(
            PlayerEventListener(
                ::toggleFullscreen,
                isHanging,
                setOverlayVisibility,
                onErrorManifestConstraints,
            ),
        )
    }

    private fun startPlayback(
        view: JasperMobilePlayerView,
        request: JasperPlaybackRequest.Streaming,
        function: (() -> Unit)?,
    ) {
        // The request is assigned before `function` runs, so binding sees a player that already
        // has its request.
        view.playbackRequest = request
        function?.invoke()
    }

    private fun createStreamingRequest(contentId: String) = JasperPlaybackRequest.Streaming(
        contentId,
        (userLocationRequestResult as? UserLocationRequestResult.Value)?.location?.let {
            JasperLocation(
                it.latitude,
                it.longitude,
            )
        },
        null,
        null,
        false,
    )

    private fun findPlayerView(viewGroup: ViewGroup): JasperMobilePlayerView? {
        return viewGroup.children.find { it is JasperMobilePlayerView }?.let { it as JasperMobilePlayerView }
    }

    private fun findTitleView(viewGroup: ViewGroup): TextView? {
        return viewGroup.children.find { it is TextView }?.let { it as TextView }
    }

    /**
     * As a data class, equality uses only the four constructor callbacks and ignores the timer
     * fields.
     */
    private data class PlayerEventListener(
        private val toggleFullScreenAction: () -> Unit,
        private val isHanging: () -> Unit,
        private val setOverlayVisibility: (Boolean) -> Unit,
        private val onErrorManifestConstraints: () -> Unit,
    ) : JasperPlayerEventListener {

        override fun toggleFullscreen() {
            toggleFullScreenAction()
        }

        private var startTimeMillis: Long? = null
        private var coroutineScope: CoroutineScope? = null

        /**
         * A BUFFERING state starts a 10 second timer, replacing any earlier one. If no other state
         * cancels it first, isHanging is called.
         */
        private fun startTimer() {
            cancelTimer()
            startTimeMillis = System.currentTimeMillis()
            coroutineScope = CoroutineScope(SportsDispatchers.default)
            coroutineScope?.launch {
                delay(10.seconds.inWholeMilliseconds)
                if (System.currentTimeMillis() - (startTimeMillis ?: 0) >= 10.seconds.inWholeMilliseconds) {
                    isHanging()
                }
            }
        }

        private fun cancelTimer() {
            coroutineScope?.cancel()
            coroutineScope = null
            startTimeMillis = null
        }

        override fun onControlsOverlayVisibilityChanged(isVisible: Boolean) {
            super.onControlsOverlayVisibilityChanged(isVisible)
            setOverlayVisibility(isVisible)
        }

        override fun onPlayerStateChanged(state: JasperPlayerState) {
            super.onPlayerStateChanged(state)
            when (state) {
                JasperPlayerState.BUFFERING -> {
                    startTimer()
                }
                // BLACKOUT reports the error and leaves any running buffering timer untouched.
                JasperPlayerState.BLACKOUT -> {
                    onErrorManifestConstraints()
                }
                else -> {
                    cancelTimer()
                }
            }
        }
    }

    private fun toggleFullscreen() {
        // The local flag and the view model are flipped together, so both agree on fullscreen.
        isFullscreen = !isFullscreen
        multiplexViewModel.setIsFullscreen(isFullscreen)
        applyFullscreen(isFullscreen)
    }

    private fun applyFullscreen(isFullscreen: Boolean) {
        context.findActivity()?.requestMultiplexFullscreenOrientation(isFullscreen)
        context.findActivity()?.hideSystemUi(isFullscreen)
        resetContainerLayout()
        // With no activity, the layout falls back to landscape. With no bound view model, it lays
        // out an empty list.
        updateLayout(
            viewModel?.gridItems?.elements ?: emptyList(),
            context.findActivity()?.orientation ?: Orientation.LANDSCAPE,
            LifecycleOwnerWrapper(viewLifecycleOwner),
        )
    }

    private data class PaddingValues(
        var left: Int = 0,
        var top: Int = 0,
        var right: Int = 0,
        var bottom: Int = 0,
    ) {
        /**
         * Unlike the generated `copy`, this overload mutates the receiver and returns the same
         * instance with all four sides set.
         */
        fun copy(all: Int): PaddingValues {
            this.left = all
            this.top = all
            this.right = all
            this.bottom = all
            return this
        }
    }

    private companion object {
        // Ratios for the main container
        private val phoneLandscapeContainerRatios = listOf("28:9", "28:9", "24:9", "64:27", "32:9")
        private val tabletLandscapeContainerRatios = listOf("1:1", "1:1", "128:109", "128:97", "16:9", "16:9")

        const val PLAYER_RATIO = "16:9"
        /**
         * This is the main player's share of the container width on phone landscape, indexed like
         * `phoneLandscapeContainerRatios`.
         */
        private val phoneLandscapeMainPlayerWidthPercent = listOf(0.57f, 0.57f, 0.6666667f, 0.75f, 0.5f)

        /**
         * Items beyond these counts are not laid out. The `take` calls drop them.
         */
        const val PHONE_MAX_NUMBER_OF_PLAYERS = 5
        const val TABLET_MAX_NUMBER_OF_PLAYERS = 6

        const val DEBUG = false

    }
}

/**
 * Reads a video cell as its accessibility label; a secondary cell is announced as a button, the
 * main cell as a plain container whose player controls are reached one by one.
 */
private class PlayerViewAccessibilityDelegate(
    private val viewModel: MultiplexVideoGridItem,
) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.contentDescription = viewModel.accessibilityLabel
        if (!viewModel.isMain) {
            info.className = android.widget.Button::class.java.name
            info.isClickable = true
        }
    }
}

/**
 * The cell that adds a video to the grid: its button's image above its text, centred in the cell.
 */
@Composable
private fun AddGridItemComposable(viewModel: MultiplexAddGridItemViewModel) {
    VMDButton(
        modifier = Modifier.fillMaxSize(),
        viewModel = viewModel.button,
    ) { content ->
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Image(
                painter = painterResource(content.image),
                contentDescription = content.contentDescription,
                modifier = Modifier.size(32.dp),
            )
            Text(
                text = content.text,
                color = SportsTheme.colors.primaryTextColor,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                style = SportsTheme.typography.primary,
            )
        }
    }
}

/**
 * Takes the title out of the layout once its fade-out ends.
 */
private class VisibilityAnimatorListener(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
    }
}

/**
 * Hands the manifest's access constraints (blackout, geolocation, concurrency, channel rights) to
 * the grid item, which drops the video; every other error is left to the player.
 */
private class SetupPlayerErrorListener(
    private val onErrorManifestConstraints: () -> Unit,
) : JasperPlayerErrorListener {
    override fun handleError(error: JasperPlayerError): Boolean {
        if (error.type !in manifestConstraintErrors) return false
        onErrorManifestConstraints()
        return true
    }

    private companion object {
        val manifestConstraintErrors = setOf(
            JasperPlayerErrorType.MANIFEST_AUTHORIZATION,
            JasperPlayerErrorType.MANIFEST_BLACKOUT_CONSTRAINTS,
            JasperPlayerErrorType.MANIFEST_CONCURRENCY,
            JasperPlayerErrorType.MANIFEST_GEOLOCATION_CONSTRAINTS,
            JasperPlayerErrorType.MANIFEST_PARENTAL_CONTROL,
            JasperPlayerErrorType.MANIFEST_RESTRICTED_PROXY,
            JasperPlayerErrorType.MANIFEST_UNAUTHORIZED_CHANNEL,
        )
    }
}
