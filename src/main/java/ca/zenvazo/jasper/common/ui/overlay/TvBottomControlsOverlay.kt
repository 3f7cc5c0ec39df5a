package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate

import ca.zenvazo.jasper.common.ui.JasperTvPanelButtonContainer
import ca.zenvazo.jasper.common.utils.isFireTv
import ca.zenvazo.jasper.databinding.ViewJasperTvBottomControlsOverlayBinding
import ca.zenvazo.jasper.viewmodels.player.control.JasperTvControlOverlayViewModel

import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.ListItemViewModel

class TvBottomControlsOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflation waits for first use; bind is where the layout is attached to this view.
     */
    private val binding: ViewJasperTvBottomControlsOverlayBinding by lazy {
        inflateBinding(context, this)
    }

    private val recyclerView: RecyclerView
        get() = binding.controlButtonsRecyclerView

    private fun inflateBinding(
        context: Context,
        bottomControlsOverlay: TvBottomControlsOverlay
    ): ViewJasperTvBottomControlsOverlayBinding =
        ViewJasperTvBottomControlsOverlayBinding.inflate(
            LayoutInflater.from(context),
            bottomControlsOverlay,
            true
        )

    /**
     * The adapter and layout manager are set before the button stream is observed, because
     * submitButtons casts the adapter and would fail if none were set.
     */
    private fun bindButtonList(
        viewModel: JasperTvControlOverlayViewModel,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
        buttonIdsList: Map<String, Int>
    ) {
        recyclerView.run {
            adapter = TvBottomControlsOverlayAdapter(
                lifecycleOwner = lifecycleOwnerWrapper.lifecycleOwner,
                itemIdsList = buttonIdsList
            )
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // With no item animator, list updates redraw the buttons at once without move or fade
            // animations.
            itemAnimator = null
        }

        viewModel.bottomButtonsList.elements.observe(lifecycleOwnerWrapper.lifecycleOwner) {
            submitButtons(this, it)
        }

        // Reports the buttons to accessibility services as a single-row collection
        recyclerView.setAccessibilityDelegateCompat(object : RecyclerViewAccessibilityDelegate(recyclerView) {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // The count is read each time the node is built, so it follows the latest
                // submitted list, and is zero while no adapter is set.
                val totalItemCount = recyclerView.adapter?.itemCount ?: 0
                info.setCollectionInfo(AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(totalItemCount, 1, false))
            }
        })

        // switchMap keeps only the suffix stream for the latest label, so an older label never
        // overwrites a newer one.
        viewModel.bottomButtonsList.accessibilityLabel.switchMap { buildAccessibilityLabel(viewModel, it) }.observe(lifecycleOwnerWrapper.lifecycleOwner) {
            applyContentDescription(this, it)
        }
    }

    private fun submitButtons(bottomControlsOverlay: TvBottomControlsOverlay, items: List<ListItemViewModel>) {
        (bottomControlsOverlay.binding.controlButtonsRecyclerView.adapter as TvBottomControlsOverlayAdapter).submitList(
            items
        )
    }

    private fun buildAccessibilityLabel(model: JasperTvControlOverlayViewModel, listAccessibilityLabel: String) =
        if (context.isFireTv()) {
            // On Fire TV the suffix is appended after a single space, as in "Controls" plus
            // "Swipe" giving "Controls Swipe"; elsewhere the label is used unchanged.
            model.fireTvBottomButtonsListAccessibilityLabelSuffix.map { accessibilityLabelSuffix -> listAccessibilityLabel.joinAccessibilityLabel(accessibilityLabelSuffix) }
        } else {
            just(listAccessibilityLabel)
        }

    private fun String.joinAccessibilityLabel(accessibilityLabelSuffix: String): String {
        return "$this $accessibilityLabelSuffix"
    }

    private fun applyContentDescription(bottomControlsOverlay: TvBottomControlsOverlay, titleText: String) {
        bottomControlsOverlay.recyclerView.contentDescription = titleText
    }

    fun bind(
        viewModel: JasperTvControlOverlayViewModel,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
        buttonIdsList: Map<String, Int>
    ) {
        bindButtonList(viewModel, lifecycleOwnerWrapper, buttonIdsList)
    }

    /**
     * Only laid-out children are checked, in layout order, so buttons scrolled out of view are
     * never returned; gives View.NO_ID when none is visible.
     */
    fun getFirstVisibleButtonId(): Int {
        val lastIndex = recyclerView.childCount - 1

        for (index in 0..lastIndex) {
            val child = recyclerView.getChildAt(index)
            if (child is JasperTvPanelButtonContainer) {
                if (child.visibility == View.VISIBLE) {
                    return child.id
                }
            }
        }

        return View.NO_ID
    }
}
