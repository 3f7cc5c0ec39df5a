package ca.talveno.mobile.android.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import ca.talveno.mobile.android.common.utils.applyConstraints
import ca.talveno.mobile.android.databinding.ViewHomeWidgetBinding
import com.dralanor.coffeeshop.extensions.dpToPx
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.evtara.media.ads.BMAdContainer
import com.evtara.media.sdk.viewmodel.home.HomeFeedAdViewModel
import com.evtara.media.sdk.viewmodel.home.HomeFeedItem
import com.evtara.media.sdk.viewmodel.home.HomeFeedWidgetViewModel
import com.evtara.media.sdk.viewmodel.home.LayoutDefinition

/**
 * One widget of the home feed: its header, and the item views that its [LayoutDefinition] places in the items
 * container (each item's width, the item it sits right of or below, its alignment). The widget's item view models
 * are bound to the item views by their ids.
 */
class HomeFeedWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewHomeWidgetBinding.inflate(LayoutInflater.from(context), this, true)

    /** The view id of each item of the definition, by the item's id. */
    private val itemViewIds = mutableMapOf<String, Int>()

    private var adContainerProvider: () -> BMAdContainer? = { null }

    /**
     * Creates the item views of [definition] in the items container and lays them out; an ad item shows the
     * container that [adContainerProvider] gives when the widget is bound.
     */
    fun setup(definition: LayoutDefinition, lifecycleOwner: LifecycleOwner, adContainerProvider: () -> BMAdContainer?) {
        this.adContainerProvider = adContainerProvider
        val container = binding.itemsContainer
        container.removeAllViews()
        itemViewIds.clear()
        definition.items.forEach { item ->
            container.addView(
                HomeFeedWidgetViewFactory.createItemView(item, container, itemViewIds, lifecycleOwner, definition.isStandalone)
            )
        }
        container.applyConstraints {
            definition.items.forEach { item -> place(item) }
        }
    }

    private fun ConstraintSet.place(item: HomeFeedItem) {
        val id = itemViewIds[item.id] ?: return
        val parent = ConstraintSet.PARENT_ID
        when (val width = item.width) {
            is HomeFeedItem.Width.Percent -> {
                constrainWidth(id, ConstraintSet.MATCH_CONSTRAINT)
                constrainDefaultWidth(id, ConstraintSet.MATCH_CONSTRAINT_PERCENT)
                constrainPercentWidth(id, width.value / HomeFeedItem.MAX_WIDTH.toFloat())
            }
            is HomeFeedItem.Width.Absolute -> constrainWidth(id, width.value.dpToPx)
        }
        (item.maxWidth as? HomeFeedItem.Width.Absolute)?.let { constrainMaxWidth(id, it.value.dpToPx) }
        constrainHeight(id, ConstraintSet.WRAP_CONTENT)
        val startAnchor = item.rightOf?.let { itemViewIds[it] }
        val topAnchor = item.bottomOf?.let { itemViewIds[it] }
        if (topAnchor != null) {
            connect(id, ConstraintSet.TOP, topAnchor, ConstraintSet.BOTTOM)
        } else {
            connect(id, ConstraintSet.TOP, parent, ConstraintSet.TOP)
        }
        when (item.alignment) {
            HomeFeedItem.Alignment.LEFT -> {
                if (startAnchor != null) {
                    connect(id, ConstraintSet.START, startAnchor, ConstraintSet.END)
                } else {
                    connect(id, ConstraintSet.START, parent, ConstraintSet.START)
                }
                connect(id, ConstraintSet.END, parent, ConstraintSet.END)
                setHorizontalBias(id, item.alignment.alignmentToBias())
            }
            HomeFeedItem.Alignment.CENTER -> {
                connect(id, ConstraintSet.START, startAnchor ?: parent, if (startAnchor != null) ConstraintSet.END else ConstraintSet.START)
                connect(id, ConstraintSet.END, parent, ConstraintSet.END)
            }
            HomeFeedItem.Alignment.RIGHT -> connect(id, ConstraintSet.END, parent, ConstraintSet.END)
        }
    }

    companion object {
        // The data-binding variable ids of the feed's item layouts (as HomeFeedAdapter gives them).
        private const val VIEW_MODEL_VARIABLE = 30
        private const val LIFECYCLE_OWNER_WRAPPER_VARIABLE = 17

        /** Binds the widget's header and each of its item view models to the item view of the same id. */
        @JvmStatic
        fun bindViewModel(view: HomeFeedWidgetView, viewModel: HomeFeedWidgetViewModel?, lifecycleOwnerWrapper: LifecycleOwnerWrapper?) {
            with(view.binding) {
                setLifecycleOwnerWrapper(lifecycleOwnerWrapper)
                setViewModel(viewModel)
            }
            viewModel?.items?.forEach { item ->
                val itemView = view.itemViewIds[item.id]?.let { view.binding.itemsContainer.findViewById<View>(it) } ?: return@forEach
                DataBindingUtil.getBinding<ViewDataBinding>(itemView)?.apply {
                    setVariable(VIEW_MODEL_VARIABLE, item)
                    lifecycleOwnerWrapper?.let { setVariable(LIFECYCLE_OWNER_WRAPPER_VARIABLE, it) }
                }
                if (item is HomeFeedAdViewModel) {
                    (itemView as? HomeFeedAdView ?: itemView.findAdView())?.setAdContainer(view.adContainerProvider())
                }
            }
            view.binding.executePendingBindings()
        }

        private fun View.findAdView(): HomeFeedAdView? =
            (this as? android.view.ViewGroup)?.let { group ->
                (0 until group.childCount).asSequence().map { group.getChildAt(it) }.firstNotNullOfOrNull { it as? HomeFeedAdView ?: it.findAdView() }
            }
    }
}

/**
 * Maps alignment to a constraint bias, where 0 sits at the start, 0.5 centers and 1 sits at the
 * end.
 */
internal fun HomeFeedItem.Alignment.alignmentToBias(): Float =
    when (this) {
        HomeFeedItem.Alignment.LEFT -> 0f
        HomeFeedItem.Alignment.CENTER -> 0.5f
        HomeFeedItem.Alignment.RIGHT -> 1f
    }
