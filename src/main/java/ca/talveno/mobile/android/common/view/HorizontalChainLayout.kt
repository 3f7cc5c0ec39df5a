package ca.talveno.mobile.android.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.utils.getNullableInt
import ca.talveno.mobile.android.common.utils.setVariables
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.ViewModel
import kotlin.jvm.JvmStatic

/**
 * Constraint layout that inflates one view per item and chains them horizontally.
 */
class HorizontalChainLayout
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var chainStyle: Int? = null
    private var maxChildrenCount: Int? = null
    private var spaceBetween: Int? = null

    init {
        attrs?.let { attrSet: AttributeSet ->
            context.theme.obtainStyledAttributes(
                attrSet,
                R.styleable.HorizontalChainLayout,
                defStyleAttr,
                0,
            ).run {
                try {
                    // A value of -1 marks an unset attribute, so the style stays null.
                    chainStyle = getNullableInt(R.styleable.HorizontalChainLayout_chainStyle, -1)
                    maxChildrenCount = getNullableInt(R.styleable.HorizontalChainLayout_maxChildrenCount, -1)
                    spaceBetween = getDimensionPixelSize(R.styleable.HorizontalChainLayout_spaceBetween, 0)
                } finally {
                    this.recycle()
                }
            }
        }
    }

    private fun inflateItemViews(
        items: List<ViewModel>,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
        @LayoutRes layoutId: Int,
    ): List<View> {
        val list = mutableListOf<View>()
        items
            .take(maxChildrenCount ?: Int.MAX_VALUE)
            .forEach {
                DataBindingUtil
                    .inflate<ViewDataBinding>(
                        LayoutInflater.from(context),
                        layoutId,
                        this,
                        true,
                    ).apply {
                        setVariables(it, lifecycleOwnerWrapper)
                        // Each root needs a unique id so its neighbours can constrain to it.
                        root.id = View.generateViewId()
                    }.also { list += it.root }
            }

        return list
    }

    private fun chainViews(views: List<View>) {
        views.forEachIndexed { i, view ->
            val lp = view.layoutParams as LayoutParams
            // With no chain style set, the width is 0, so the views split the space evenly;
            // otherwise the inflated width is kept.
            lp.width = chainStyle?.let { lp.width } ?: 0

            lp.topToTop = ConstraintSet.PARENT_ID
            lp.bottomToBottom = ConstraintSet.PARENT_ID

            if (i == 0) {
                lp.leftToLeft = ConstraintSet.PARENT_ID

                // The chain style is read only from the head of the chain, so it is set on the
                // first view only.
                chainStyle?.let { lp.horizontalChainStyle = it }
            } else {
                lp.leftMargin = spaceBetween ?: 0
                lp.leftToRight = views[i - 1].id
            }

            // When there is a single view, it is constrained to the parent on both sides.
            if (i == views.indices.last) {
                lp.rightToRight = ConstraintSet.PARENT_ID
            } else {
                lp.rightToLeft = views[i + 1].id
            }

            view.layoutParams = lp
        }
    }

    companion object {
        @JvmStatic
        @BindingAdapter("items", "lifecycleOwnerWrapper", "layoutId")
        fun <T : ViewModel> bind(
            view: HorizontalChainLayout,
            items: List<T>,
            lifecycleOwnerWrapper: LifecycleOwnerWrapper,
            @LayoutRes layoutId: Int,
        ) {
            // Earlier children are cleared first so a rebind does not stack chains.
            view.removeAllViews()

            view.chainViews(view.inflateItemViews(items, lifecycleOwnerWrapper, layoutId))
        }

        @JvmStatic
        @BindingAdapter("view_model", "lifecycleOwnerWrapper", "layoutId")
        fun <T : ListItemViewModel> bind(
            view: HorizontalChainLayout,
            viewModel: ListViewModel<T>,
            lifecycleOwnerWrapper: LifecycleOwnerWrapper,
            @LayoutRes layoutId: Int,
        ) {
            // Every emission rebuilds all the children from scratch.
            viewModel.elements.observe(lifecycleOwnerWrapper.lifecycleOwner) {
                rebind(view, lifecycleOwnerWrapper, layoutId, it)
            }
        }

        private fun <T : ViewModel> rebind(
            layout: HorizontalChainLayout,
            wrapper: LifecycleOwnerWrapper,
            layoutId: Int,
            items: List<T>,
        ) {
            bind(layout, items, wrapper, layoutId)
        }
    }
}
