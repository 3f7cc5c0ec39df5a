package ca.talveno.mobile.android.players.nexplayer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import cd.MultiviewViewModel
import com.nexstreaming.nexplayerengine.NexCaptionPainter
import com.nexstreaming.nexplayerengine.NexCaptionSetting
import com.nexstreaming.nexplayerengine.NexVideoRenderer
import ca.talveno.mobile.android.R
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import dd.CameraItem
import com.evtara.media.sdk.viewmodel.common.Orientation
import w5.OrientationAware
import xr.observeNonNull
import y5.MultiviewCameraItemView
import y5.NexVideoPlayersController
import y8.ItemsComparator
import com.evtara.media.sdk.service.AnalyticsService
import zq.dimensionPixelSize
import zq.safeLet
import com.dralanor.coffeeshop.extensions.setMarginEnd
import zq.setMarginHorizontal
import com.dralanor.coffeeshop.extensions.setMarginStart

/**
 * The main container used for multiview mode.
 * This container is compound of a main camera and a collection of Picture in Pictures.
 * [MultiviewCamerasContainer] is responsible for PiP camera view creation and layout
 * arrangement whilst this container shows the selected camera in its main camera container.
 */
class MultiviewContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), OrientationAware {

    val nexVideoPlayersController = NexVideoPlayersController()

    private var cameraItems = emptyList<CameraItem>()
    private var selectedCameraIndex: Int? = null
    private var interruptionToast: View? = null
    private lateinit var camerasTitle: View
    private lateinit var camerasContainer: MultiviewCamerasContainer
    private lateinit var mainCameraContainer: ViewGroup
    private lateinit var captionPainter: NexCaptionPainter

    private val resetCaptionSettings = {
        captionPainter.setUserCaptionSettings(NexCaptionSetting())
        captionPainter.invalidate()
    }

    /**
     * Updates and binds a set of related [items] to this layout, unless they are the same as
     * the current ones.
     *
     * @param items set of related cameras.
     *
     */
    fun updateCameras(
        viewModel: MultiviewViewModel,
        items: List<CameraItem>,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
        analyticsService: AnalyticsService
    ) {
        // If the items are the same as before, nothing is rebound. The players and the main
        // renderer are kept.
        if (ItemsComparator.areSame(this.cameraItems, items)) return

        this.cameraItems = items

        // The old players are released and the main renderer is cleared before the new cameras are
        // bound. The new selected renderer is then added through the callback.
        nexVideoPlayersController.releasePlayers()
        mainCameraContainer.removeAllViews()

        camerasContainer.bindCameras(
            viewModel,
            items,
            lifecycleOwnerWrapper,
            analyticsService,
            nexVideoPlayersController,
            captionPainter,
            selectedCameraIndex
        ) { mainCameraContainer.addView(it, createMainCameraLayoutParams()) }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        camerasTitle = findViewById(R.id.cameras_title)
        camerasContainer = findViewById(R.id.cameras_container)
        mainCameraContainer = findViewById(R.id.main_camera_container)
        captionPainter = findViewById(R.id.nex_caption_painter)
        interruptionToast = findViewById(R.id.nex_player_interruption_toast)
        // Caption settings are reset only after captionPainter has been assigned, because
        // resetCaptionSettings reads that lateinit property.
        resetCaptionSettings()
    }

    private fun createMainCameraLayoutParams() = ConstraintLayout.LayoutParams(
        0,
        0
    ).apply {
        // Both dimensions are 0 with all four sides tied to the parent, so the renderer is sized
        // to the largest 16:9 box that fits.
        dimensionRatio = "16:9"
        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
    }

    override fun applyOrientation(orientation: Orientation) {
        camerasContainer.applyOrientation(orientation)

        val margin = dimensionPixelSize(R.dimen.multiview_camera_item_margin)
        when (orientation) {
            Orientation.PORTRAIT -> camerasTitle.setMarginHorizontal(margin)
            Orientation.LANDSCAPE -> {
                camerasTitle.setMarginStart(0)
                camerasTitle.setMarginEnd(margin)
            }

            else -> Unit
        }
    }

    /**
     * Observes [viewModel] current camera event and reacts doing:
     *  - Moves the renderer of the newly selected camera into [mainCameraContainer], replacing
     *  the renderer shown there.
     *  - Gives the replaced renderer back to the previously selected camera.
     */
    fun bindViewModel(
        viewModel: MultiviewViewModel,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        viewModel.cameraSelection().selectedIndex().observeNonNull(lifecycleOwnerWrapper.lifecycleOwner) { currentItemIndex ->
            val previousSelectedItemIndex = selectedCameraIndex

            // The index is recorded even when no cameras exist yet, so a later updateCameras can
            // use it to pick the main renderer.
            selectedCameraIndex = currentItemIndex

            if (camerasContainer.childCount == 0) return@observeNonNull

            val currentSelectedDataCameraItem = getCameraItemAt(currentItemIndex)

            // If the camera has no renderer to give, the change stops here. The old selection
            // keeps the main view, although the index has already been updated.
            val nexVideoRenderer = currentSelectedDataCameraItem
                .takeVideoRenderer() ?: return@observeNonNull

            val mainCameraView = mainCameraContainer.children
                .firstOrNull() as? NexVideoRenderer

            // The previous camera is told it was deselected before its renderer is handed back to
            // it at the end.
            previousSelectedItemIndex?.let { getCameraItemAt(it).onDeselected() }

            if (mainCameraView != null) mainCameraContainer.removeAllViews()

            mainCameraContainer.addView(nexVideoRenderer, createMainCameraLayoutParams())

            currentSelectedDataCameraItem.onSelected()

            // The replaced main renderer goes back to the previous camera only when both the
            // renderer and the previous index are present.
            mainCameraView.safeLet(previousSelectedItemIndex, RendererBinder(this@MultiviewContainer))
        }
    }

    /**
     * Gets the [MultiviewCameraItemView] at [index] within [camerasContainer].
     *
     * @param index the index of the desired [MultiviewCameraItemView].
     *
     */
    private fun getCameraItemAt(index: Int) = camerasContainer
        .getChildAt(index) as MultiviewCameraItemView

    private class RendererBinder(
        private val container: MultiviewContainer
    ) : (NexVideoRenderer, Int) -> Unit {
        override fun invoke(videoRenderer: NexVideoRenderer, index: Int) = with(container) {
            getCameraItemAt(index).attachVideoRenderer(videoRenderer)
        }
    }
}
