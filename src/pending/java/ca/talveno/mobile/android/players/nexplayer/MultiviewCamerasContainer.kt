package ca.talveno.mobile.android.players.nexplayer

import a3.PlayerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import cd.MultiviewViewModel
import com.nexstreaming.nexplayerengine.NexCaptionPainter
import com.nexstreaming.nexplayerengine.NexVideoRenderer
import ca.talveno.mobile.android.R
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import dd.CameraItem
import com.evtara.media.sdk.viewmodel.common.Orientation
import com.evtara.media.sdk.viewmodel.common.OrientationValue
import q3.applyConstraintSet
import q3.constrainEndToParent
import q3.constrainEndToStartOf
import q3.constrainStartToEndOf
import q3.constrainStartToParent
import q3.constrainTopToBottomOf
import q3.constrainTopToParent
import q3.currentOrientation
import q3.observeChanges
import w5.OrientationAware
import w5.createImaTagsParametersBuilder
import xr.MutableValue
import xr.observeNonNull
import y5.MultiviewCameraItemView
import y5.NexVideoPlayersController
import com.evtara.media.sdk.service.AnalyticsService
import zc.MultiviewAnalyticsEvent
import zq.dimensionPixelSize
import zq.setPaddingEnd
import com.dralanor.coffeeshop.extensions.setPaddingHorizontal
import zq.setPaddingStart

/**
 * A container used for cameras in multiview mode.
 * This container arranges its camera views in a grid whose column count depends on the
 * orientation.
 */
class MultiviewCamerasContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), OrientationAware {

    private var bindingGeneration = 0

    /**
     * Produces a [MultiviewCameraItemView] for each [CameraItem] and binds them to this layout.
     *
     * @param viewModel the container ViewModel to be observed.
     * @param items the collection of related cameras.
     * @param lifecycleOwnerWrapper to be used by the underlying camera views.
     * @param analyticsService to register the cameras' players.
     * @param nexVideoPlayersController to manage NexPlayer instances.
     * @param captionPainter to display captions on NexPlayer.
     * @param selectedCameraIndex optional index of the selected camera whose renderer is passed
     * to [onCameraSelected].
     * @param onCameraSelected called with the renderer of the selected camera.
     */
    fun bindCameras(
        viewModel: MultiviewViewModel,
        items: List<CameraItem>,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
        analyticsService: AnalyticsService,
        nexVideoPlayersController: NexVideoPlayersController,
        captionPainter: NexCaptionPainter,
        selectedCameraIndex: Int?,
        onCameraSelected: (cameraRenderer: NexVideoRenderer) -> Unit
    ) {
        // A new binding replaces every previous camera view. The grid then holds only the cameras
        // in items, in the same order.
        removeAllViews()

        val cameras = items.mapIndexed { index, item ->
            val captionView = if (item.config().hasCaptions()) captionPainter else null

            MultiviewCameraItemView(
                context,
                nexVideoPlayersController,
                captionView,
                createImaTagsParametersBuilder(viewModel.adParameters()),
                viewModel.isMuted()
            ).apply {
                // ConstraintSet refers to views by id, so each camera needs its own id before any
                // constraints are applied.
                id = View.generateViewId()
                bind(item, lifecycleOwnerWrapper)
                // The selected camera's renderer is taken out while the view is being built and
                // handed to onCameraSelected, so it is shown outside this grid.
                if (selectedCameraIndex != null && index == selectedCameraIndex) {
                    takeVideoRenderer()?.let(onCameraSelected)
                }
            }
        }

        cameras.forEach {
            // A width of 0 lets the grid constraints decide each camera's width. The constraints
            // are set later in applyOrientation, after every view is attached and has an id.
            addView(it, ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT))
        }

        val orientation = context.currentOrientation()
        applyOrientation(orientation)

        observeViewModel(viewModel, items, analyticsService, lifecycleOwnerWrapper.lifecycleOwner)
    }

    /**
     * Changes layout's arrangement according to given [orientation]
     *
     * @see Orientation.PORTRAIT
     * @see Orientation.LANDSCAPE
     */
    override fun applyOrientation(orientation: Orientation) {
        val margin = dimensionPixelSize(R.dimen.multiview_camera_item_margin)

        when (orientation) {
            Orientation.PORTRAIT -> {
                setPaddingHorizontal(margin)
            }

            Orientation.LANDSCAPE -> {
                setPaddingStart(0)
                setPaddingEnd(margin)
            }

            else -> Unit
        }

        val cameras = getCameraItemViews()

        // With no camera views there is nothing to constrain. The padding above has already been
        // applied, so it still follows the orientation.
        if (cameras.isEmpty()) {
            return
        }

        cameras.forEach { it.applyOrientation(orientation) }

        // Portrait gives 2 columns and landscape gives 1, going by the order of the
        // OrientationValue arguments.
        val columnCount = columnCountByOrientation[orientation]
        val horizontalMargin = margin / 2

        applyConstraintSet(GridConstraintApplier(cameras, columnCount, margin, horizontalMargin))
    }

    /**
     * Passes every name emitted by [viewModel] to each camera's player and, for every analytics
     * config, registers each camera's player with [analyticsService] and publishes the results.
     */
    private fun observeViewModel(
        viewModel: MultiviewViewModel,
        cameras: List<CameraItem>,
        analyticsService: AnalyticsService,
        lifecycleOwner: LifecycleOwner
    ) {
        val generation = ++bindingGeneration
        viewModel.nameChanges().observeNonNull(lifecycleOwner) { name ->
            if (generation != bindingGeneration) return@observeNonNull
            getCameraItemViews()
                .forEach { it.getMultiViewNexPlayer().updateName(name) }
        }

        viewModel.playerAnalyticsConfig().observeChanges(lifecycleOwner) {
            if (generation != bindingGeneration) return@observeChanges
            // zip pairs each view with a camera by position, which relies on the children having
            // been added in the order of items. Any extra on either side is left out.
            val cameraViewsZipCameras = getCameraItemViews()
                .zip(cameras)

            val cameraReadyList = cameraViewsZipCameras.map { (view, camera) ->
                val labels = analyticsService.registerPlayer(
                    PlayerAdapter(view.getMultiViewNexPlayer()),
                    view.getMultiViewNexPlayer(),
                    view.getMultiViewNexPlayer().getStreamInfo(),
                    it
                )
                view.getMultiViewNexPlayer().setAnalyticsId(labels)
                camera.analyticsId().setValue(labels)
                MultiviewAnalyticsEvent.CameraReady(labels, view.getMultiViewNexPlayer().getStreamInfo())
            }

            (viewModel.readyCameras() as MutableValue<List<MultiviewAnalyticsEvent.CameraReady>>)
                .setValue(cameraReadyList)
        }
    }

    private fun getCameraItemViews(): List<MultiviewCameraItemView> =
        children.map(CameraItemViewCaster).toList()

    private object CameraItemViewCaster : (View) -> MultiviewCameraItemView {
        // Every child of this layout is expected to be a MultiviewCameraItemView. Any other child
        // makes this cast throw.
        override fun invoke(view: View): MultiviewCameraItemView = view as MultiviewCameraItemView
    }

    /**
     * A [ConstraintLayout] configurator aimed to plain arrange a grid of [items]
     */
    private class GridConstraintApplier(
        private val items: List<MultiviewCameraItemView>,
        private val columns: Int,
        private val margin: Int,
        private val halfMargin: Int
    ) : (ConstraintSet) -> Unit {

        override fun invoke(constraintSet: ConstraintSet) {
            items.forEachIndexed { index, item ->
                val isOutOfFirstRow = index / columns > 0
                val isOutOfFirstColumn = index % columns != 0
                // Uses index % columns without naming it; with 2 columns, index 3 is in column 1,
                // the last one, so it is pinned to the parent's end.
                val isLastColumn = (index - (index / columns) * columns) == columns - 1
                val hasNextItem = (index + 1) < items.size
                val isBelowRootView = (index / columns) > 0

                if (isOutOfFirstRow) {
                    // Rows stack by constraining each item below the item one full row earlier, at
                    // index - columns, with a full margin between rows.
                    item.constrainTopToBottomOf(items[index - columns], constraintSet, margin)
                } else {
                    item.constrainTopToParent(constraintSet, 0)
                }

                if (isOutOfFirstColumn) {
                    // Neighbours in a row are separated by two half margins, one on each side of
                    // the chain, which together give one full margin.
                    item.constrainStartToEndOf(items[index - 1], constraintSet, halfMargin)
                } else {
                    item.constrainStartToParent(constraintSet, 0)
                }

                when {
                    isLastColumn -> item.constrainEndToParent(constraintSet, 0)
                    // An item that is not in the last column but has a following item is chained
                    // to that item's start, so the two share the row width at a half margin each.
                    // With 2 columns and 3 items, item 0 chains to item 1.
                    hasNextItem -> item.constrainEndToStartOf(items[index + 1], constraintSet, halfMargin)
                    // An item outside the first row that is the last item but not in the last
                    // column aligns its end with the start of the item above-right of its slot.
                    // With 2 columns and 3 items, item 2 ends at item 1's start, keeping the width
                    // of item 0.
                    isBelowRootView -> item.constrainEndToStartOf(
                        items[index - columns + 1], constraintSet, margin
                    )
                    else -> item.constrainEndToParent(constraintSet, 0)
                }
            }
        }
    }

    companion object {
        private val columnCountByOrientation = OrientationValue(2, 1)
    }
}
