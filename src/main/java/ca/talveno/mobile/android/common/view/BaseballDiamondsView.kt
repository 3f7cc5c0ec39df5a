package ca.talveno.mobile.android.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import ca.talveno.mobile.android.common.utils.setVariables
import ca.talveno.mobile.android.databinding.ViewBaseballDiamondBinding
import com.evtara.media.sdk.viewmodel.components.BaseballDiamondsViewModel
import com.dralanor.coffeeshop.extensions.setHeight
import com.dralanor.coffeeshop.extensions.setMarginEnd
import com.dralanor.coffeeshop.extensions.setMarginStart
import com.dralanor.coffeeshop.extensions.setMarginTop
import com.dralanor.coffeeshop.extensions.setWidth
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.bindViewModel
import kotlin.math.pow
import kotlin.math.sqrt

class BaseballDiamondsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy so inflation happens on first use and attaches the layout to this view.
     */
    private val binding: ViewBaseballDiamondBinding by lazy { inflateBinding(context, this) }

    fun setViewModel(viewModel: BaseballDiamondsViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        binding.setVariables(viewModel, lifecycleOwnerWrapper)
        bindViewModel(viewModel, lifecycleOwnerWrapper)
    }

    fun updateHeight(height: Int) {
        // k is the side of a square whose diagonal plus side equals height; e.g. height 241 gives
        // k ≈ 99.8.
        val k = height / (1 + sqrt(2.0))
        // sqrt(2k²) is k's diagonal, so size ≈ 141 for height 241; truncated to whole pixels.
        val size = sqrt(2 * k.pow(2)).toInt()

        binding.root.setHeight(height)

        // First and third bases are inset by 70% of k, about 69 px for height 241; second base
        // keeps its layout position.
        val baseMargin = (k * 0.7F).toInt()
        binding.firstBase.setWidth(size)
        binding.firstBase.setHeight(size)
        binding.firstBase.setMarginTop(baseMargin)
        binding.firstBase.setMarginStart(baseMargin)

        binding.secondBase.setWidth(size)
        binding.secondBase.setHeight(size)

        binding.thirdBase.setWidth(size)
        binding.thirdBase.setHeight(size)
        binding.thirdBase.setMarginTop(baseMargin)
        binding.thirdBase.setMarginEnd(baseMargin)
    }

    companion object {
        private fun inflateBinding(context: Context, view: BaseballDiamondsView): ViewBaseballDiamondBinding {
            return ViewBaseballDiamondBinding.inflate(LayoutInflater.from(context), view, true)
        }

        /**
         * Both attributes must be set in XML, or data binding will not call this adapter.
         */
        @BindingAdapter(value = ["view_model", "lifecycleOwnerWrapper"], requireAll = true)
        @JvmStatic
        fun bindViewModel(view: BaseballDiamondsView, viewModel: BaseballDiamondsViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) =
            view.setViewModel(viewModel, lifecycleOwnerWrapper)
    }
}
