package ca.zenvazo.jasper.common.ui.overlay

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.HandlerCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate

import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.R
import ca.zenvazo.jasper.common.ui.binding.RecyclerViewListItemViewModelAdapterListener
import ca.zenvazo.jasper.common.ui.binding.TvCaptionsStylerOverlayAdapter
import ca.zenvazo.jasper.common.ui.toAndroidSize
import ca.zenvazo.jasper.common.utils.fade
import ca.zenvazo.jasper.common.utils.dpToPx
import ca.zenvazo.jasper.common.utils.pxToSp
import ca.zenvazo.jasper.common.utils.isFireTv
import ca.zenvazo.jasper.databinding.ViewJasperTvCaptionsStylerOverlayBinding
import ca.zenvazo.jasper.player.models.texttrackstyle.JasperTvCaptionsStyleConfiguration
import ca.zenvazo.jasper.viewmodels.player.settings.JasperTvCaptionsSetting
import ca.zenvazo.jasper.viewmodels.player.settings.JasperTvCaptionsSize
import ca.zenvazo.jasper.viewmodels.player.settings.JasperTvCaptionsStyle
import ca.zenvazo.jasper.viewmodels.player.settings.JasperTvCaptionsStylingListItemViewModel
import ca.zenvazo.jasper.viewmodels.player.settings.JasperTvCaptionsStylingTitleListItemViewModel
import ca.zenvazo.jasper.viewmodels.player.tv.settings.JasperTvCaptionsStylerOverlayViewModel

import ca.talveno.mobile.android.common.view.HorizontalLinearItemDecorator

import com.dralanor.trikot.streams.reactive.asLiveData
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.ListItemViewModel

import org.reactivestreams.Publisher

class TvCaptionsStylerOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), RecyclerViewListItemViewModelAdapterListener {

    private val binding by lazy { inflateBinding(context, this) }
    private var elementsLiveData: LiveData<List<ListItemViewModel>>? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    private var viewModel: JasperTvCaptionsStylerOverlayViewModel? = null
    private var firstBind = true
    private var pendingInitialScroll = true
    private var firstFocusDone = false
    private var inSizeSection = false
    private var inStyleSection = false
    private var nonFocusableCount = 0

    private fun hidePreview() {
        binding.tvCaptionsStylerPreview.alpha = 0f
        binding.tvCaptionsStylerPreview.visibility = View.INVISIBLE
    }

    /**
     * Passing false for both sections here reapplies the saved size and style if a section was
     * active when unbind was called.
     */
    private fun resetState() {
        setCurrentlyInSizeSection(false)
        setCurrentlyInStyleSection(false)
        // Clearing this makes the next preview size change after rebind snap into place instead of
        // animating.
        setFirstFocusDone(false)
        pendingInitialScroll = true
        nonFocusableCount = 0
    }

    fun bind(
        viewModel: JasperTvCaptionsStylerOverlayViewModel,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
    ) {
        this.viewModel = viewModel

        binding.setVariable(BR.viewModel, viewModel)
        binding.lifecycleOwnerWrapper = lifecycleOwnerWrapper
        binding.lifecycleOwner = lifecycleOwnerWrapper.lifecycleOwner

        // The adapter and layout manager are created once; later binds reuse them and only observe
        // the new view model's elements.
        if (firstBind) {
            firstBind = false
            setupRecyclerView(lifecycleOwnerWrapper)
        }

        observeElements(viewModel, lifecycleOwnerWrapper)
    }

    private fun clearPreviewStyle() {
        binding.tvCaptionsStylerPreview.run {
            setBackgroundColor(Color.TRANSPARENT)
            setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT)
            setStrokeWith(0f)
        }
    }

    private fun findTitleIndexes(items: List<ListItemViewModel>): List<Int> {
        return items.mapIndexedNotNull { index, item ->
            index.takeIf { item is JasperTvCaptionsStylingTitleListItemViewModel }
        }
    }

    private fun inflateBinding(context: Context, overlay: TvCaptionsStylerOverlay) =
        ViewJasperTvCaptionsStylerOverlayBinding.inflate(
            LayoutInflater.from(context),
            overlay,
            true,
        )

    private fun observeElements(
        viewModel: JasperTvCaptionsStylerOverlayViewModel,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
    ) {
        elementsLiveData = viewModel.elements.asLiveData().apply {
            observe(lifecycleOwnerWrapper.lifecycleOwner) { elements ->
                submitElements(viewModel, elements)
            }
        }

        recyclerView.run {
            contentDescription =
                if (context.isFireTv()) {
                    "${viewModel.accessibilityTitle} ${viewModel.fireTvAccessibilityLabelSuffix}"
                } else {
                    viewModel.accessibilityTitle
                }

            setAccessibilityDelegateCompat(object : RecyclerViewAccessibilityDelegate(this) {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat,
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                     // Reports the list as one column with one row per non-title item, so titles
                     // are left out of the item count that is announced.
                     info.setCollectionInfo(AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(
                        nonFocusableCount,
                        1,
                        false,
                     ))
                }
            })
        }
    }

    private fun submitElements(
        viewModel: JasperTvCaptionsStylerOverlayViewModel,
        elements: List<ListItemViewModel>,
    ) {
        val adapter = binding.tvCaptionsStylerRecyclerView.adapter as TvCaptionsStylerOverlayAdapter

        findTitleIndexes(elements).run {
            // The count stored here is the number of non-title items, and it is the row count
            // reported in the accessibility collection info.
            nonFocusableCount = elements.size - size
            adapter.nonFocusableItemsIndexes = this
        }

        // The callback runs after the adapter has applied the list, so the index to scroll to
        // refers to items already present.
        adapter.submitList(elements) {
            onElementsSubmitted(viewModel)
        }
    }

    private fun onElementsSubmitted(viewModel: JasperTvCaptionsStylerOverlayViewModel) {
        // Only the first submission after bind or unbind scrolls to the selected item; later
        // element updates keep the user's position.
        if (pendingInitialScroll) {
            pendingInitialScroll = false
            scrollToCurrentTrack(viewModel.firstSelectedIndex)
        }
    }

    private fun setupRecyclerView(lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        binding.tvCaptionsStylerRecyclerView.run {
            adapter = TvCaptionsStylerOverlayAdapter(lifecycleOwnerWrapper.lifecycleOwner, this@TvCaptionsStylerOverlay)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // With no item animator, list updates apply at once and the views are in place when
            // the submit callback runs.
            itemAnimator = null
            // The decoration is given the negated spacing, so neighbouring items overlap by
            // ITEM_SPACING.
            addItemDecoration(HorizontalLinearItemDecorator(-ITEM_SPACING))
        }
    }

    private fun scrollToCurrentTrack(currentTrackIndexPublisher: Publisher<Int>) {
        Promise.from(currentTrackIndexPublisher)
            .onSuccess { trackIndex -> trackIndex.scrollToTrackIndex() }
    }

    /**
     * An index of -1 means no current track: focus goes to the list itself and the saved style is
     * applied at once, with no scroll.
     */
    private fun Int.scrollToTrackIndex() {
        when {
            this != -1 -> {
                recyclerView.viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // Removed on the first callback so the scroll and focus run once per
                            // call, after the list has measured its width and laid out its items.
                            recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                            (recyclerView.width / 2 - 100).let { offset ->
                                (recyclerView.layoutManager as LinearLayoutManager)
                                    .scrollToPositionWithOffset(this@scrollToTrackIndex, offset)
                            }

                            // The item view may not be bound yet right after the scroll, so
                            // focusing is posted with a delay rather than done inline.
                            scrollAndFocusPosition(this@scrollToTrackIndex)
                        }
                    },
                )
            }

            else -> {
                recyclerView.requestFocus()
                setFirstFocusDone(true)
            }
        }
    }

    private fun applyCurrentStyle() {
        getCurrentStyle().onSuccess {
            applyStyleConfiguration(it)
        }
    }

    private fun applyStyleConfiguration(currentCaptionsStyle: JasperTvCaptionsStyleConfiguration) {
        setPreviewSize(currentCaptionsStyle.size, preventAnimation = true)
        setPreviewStyle(currentCaptionsStyle.style)
        binding.tvCaptionsStylerPreview.fade(200L, 1f)
    }

    private fun applyCurrentSize() {
        getCurrentStyle().onSuccess {
            applySizeFromConfiguration(it)
        }
    }

    private fun applySizeFromConfiguration(currentCaptionsStyle: JasperTvCaptionsStyleConfiguration) {
        setPreviewSize(currentCaptionsStyle.size)
    }

    private fun applyCurrentPreviewStyle() {
        getCurrentStyle().onSuccess {
            applyPreviewStyleFromConfiguration(it)
        }
    }

    private fun applyPreviewStyleFromConfiguration(currentCaptionsStyle: JasperTvCaptionsStyleConfiguration) {
        setPreviewStyle(currentCaptionsStyle.style)
    }

    internal fun scrollAndFocusPosition(position: Int) {
        HandlerCompat.postDelayed(
            mainHandler,
            { focusPosition(position) },
            null,
            DELAY_SCROLL_FOCUS,
        )
    }

    private fun focusPosition(position: Int) {
        // If the view holder for the position is still absent after the delay, focus falls back to
        // the list so focus is never left outside the overlay.
        val adapterPositionView = recyclerView.findViewHolderForAdapterPosition(position)?.itemView
        (adapterPositionView ?: recyclerView).requestFocus()
        setFirstFocusDone(true)
    }

    /**
     * Rejects when no view model is bound, so the apply helpers do nothing before bind or after a
     * failed one.
     */
    private fun getCurrentStyle() =
        viewModel?.let { Promise.from(it.currentCaptionsStyle) }
            ?: Promise.reject(Throwable("JasperTvCaptionsStylerOverlayViewModel not set"))

    internal val recyclerView: RecyclerView
        get() = binding.tvCaptionsStylerRecyclerView

    private fun TextView.animateTextSize(finalSize: Float, animationDuration: Long = 120L) {
        // The animation starts from the current size converted from pixels to sp, because the
        // setter used in the update listener takes sp.
        ValueAnimator.ofFloat(textSize.pxToSp, finalSize).apply {
            addUpdateListener { updateTextSize(this@animateTextSize, it) }
            interpolator = AccelerateDecelerateInterpolator()
            duration = animationDuration
            start()
        }
    }

    private fun updateTextSize(view: TextView, animator: ValueAnimator) {
        view.textSize = animator.animatedValue as Float
    }

    private fun setCurrentlyInSizeSection(value: Boolean) {
        // Fires only on leaving the size section (true to false): the preview size goes back to
        // the saved configuration, undoing any size shown while browsing.
        if (value != inSizeSection && !value) {
            applyCurrentSize()
        }
        inSizeSection = value
    }

    private fun setCurrentlyInStyleSection(value: Boolean) {
        // Same rule for the style section: on leaving it, the preview returns to the saved style.
        if (value != inStyleSection && !value) {
            applyCurrentPreviewStyle()
        }
        inStyleSection = value
    }

    /**
     * Each time first focus is reached, the saved size and style are applied and the preview fades
     * in; until then it stays hidden.
     */
    private fun setFirstFocusDone(value: Boolean) {
        if (value) {
            applyCurrentStyle()
        }
        firstFocusDone = value
    }

    private fun setPreviewSize(
        size: JasperTvCaptionsSize,
        preventAnimation: Boolean = !firstFocusDone,
    ) {
        val androidSize = size.toAndroidSize()
        if (preventAnimation) {
            binding.tvCaptionsStylerPreview.textSize = androidSize
        } else {
            binding.tvCaptionsStylerPreview.animateTextSize(androidSize)
        }
    }

    private fun setPreviewStyle(style: JasperTvCaptionsStyle) {
        // The three styles are exclusive, so each call first clears the box background, shadow and
        // stroke before applying one.
        clearPreviewStyle()
        when (style) {
            JasperTvCaptionsStyle.BOX -> {
                // Falls back to black at alpha 153 of 255 (about 60%) when the color resource
                // cannot be read.
                val boxColor = try {
                    resources.getColor(R.color.colorBlack_60_percent, null)
                } catch (error: Throwable) {
                    Color.argb(153, 0, 0, 0)
                }

                binding.tvCaptionsStylerPreview.setBackgroundColor(boxColor)
            }

            JasperTvCaptionsStyle.SHADOW -> {
                val shadowRadius = 2.dpToPx
                binding.tvCaptionsStylerPreview.setShadowLayer(shadowRadius, shadowRadius, shadowRadius, Color.BLACK)
            }

            JasperTvCaptionsStyle.OUTLINE -> {
                binding.tvCaptionsStylerPreview.setStrokeWith(2.dpToPx)
            }
        }
    }

    override fun onRecyclerViewItemFocusGained(position: Int, item: ListItemViewModel) {
        if (item is JasperTvCaptionsStylingListItemViewModel<*>) {
            when (val setting = item.setting) {
                is JasperTvCaptionsSetting.Size -> {
                    setCurrentlyInSizeSection(true)
                    setCurrentlyInStyleSection(false)
                    setPreviewSize(setting.value)
                }

                is JasperTvCaptionsSetting.Style -> {
                    setCurrentlyInSizeSection(false)
                    setCurrentlyInStyleSection(true)
                    setPreviewStyle(setting.value)
                }
            }
        }
    }

    fun unbind() {
        // The preview is hidden at once so it shows nothing until the next first focus fades it
        // back in.
        hidePreview()
        // Observers are removed through the owner saved in the binding, before binding.unbind()
        // runs.
        binding.lifecycleOwnerWrapper?.let { lifecycleOwnerWrapper ->
            elementsLiveData?.removeObservers(lifecycleOwnerWrapper.lifecycleOwner)
        }
        elementsLiveData = null
        binding.unbind()
        resetState()
    }

    private companion object {
        private val ITEM_SPACING = 30.dpToPx
        private const val DELAY_SCROLL_FOCUS = 100L
    }
}
