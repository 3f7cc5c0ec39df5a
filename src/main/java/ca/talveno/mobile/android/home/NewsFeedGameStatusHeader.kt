package ca.talveno.mobile.android.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.binding.ViewBinding
import ca.talveno.mobile.android.databinding.ViewNewsFeedGameStatusHeaderBinding
import com.evtara.media.sdk.viewmodel.components.ContrastButtonViewModel
import com.evtara.media.sdk.viewmodel.gamestatus.FeedGameStatusHeaderViewModel
import com.dralanor.coffeeshop.extensions.resColor
import com.dralanor.coffeeshop.extensions.resDrawable
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.bindAction
import com.dralanor.trikot.viewmodels.bindViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource
import com.dralanor.trikot.viewmodels.resources.ImageViewModelResourceManager
import com.dralanor.trikot.viewmodels.setDrawableStart
import kotlin.Lazy
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * Header view whose layout is inflated lazily and attached to itself on first access to the
 * binding.
 */
class NewsFeedGameStatusHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy inflation means the child views exist only once binding is first read, which happens in
     * setVariables.
     */
    private val bindingLazy: Lazy<ViewNewsFeedGameStatusHeaderBinding> = lazy {
        inflateBinding(context, this)
    }

    private val binding get() = bindingLazy.value
    /**
     * Colors are resolved once at construction and reused for every contrast change.
     */
    private val brandRedColor = context.resColor(R.color.brandRedColor)
    private val primaryButtonColor = context.resColor(R.color.primaryButtonColor)

    companion object {
        // Data binding calls this for layouts that set both view_model and lifecycleOwnerWrapper
        // on this view.
        @BindingAdapter("view_model", "lifecycleOwnerWrapper")
        @JvmStatic
        fun bind(
            view: NewsFeedGameStatusHeader,
            viewModel: FeedGameStatusHeaderViewModel,
            lifecycleOwnerWrapper: LifecycleOwnerWrapper
        ) {
            view.setVariables(viewModel, lifecycleOwnerWrapper)
        }
    }

    /**
     * The wrapper is set before the view model so expressions in the layout observe with the right
     * lifecycle.
     */
    fun setVariables(viewModel: FeedGameStatusHeaderViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        binding.setLifecycleOwnerWrapper(lifecycleOwnerWrapper)
        binding.viewModel = viewModel
        bindViewModel(viewModel, lifecycleOwnerWrapper)
        bindLiveButton(viewModel.liveButton, lifecycleOwnerWrapper)
    }

    /**
     * Binds the live button's visibility, action, text, icon and contrast style to its view model.
     */
    private fun bindLiveButton(viewModel: ContrastButtonViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) =
        binding.liveButton.run {
            ViewBinding.bindVisibility(this, viewModel.hidden, lifecycleOwnerWrapper)
            bindAction(viewModel, lifecycleOwnerWrapper)
            viewModel.text.observe(lifecycleOwnerWrapper.lifecycleOwner) { bindButtonText(this, it) }
            // The icon depends on both contrast and image, so the two streams are combined and the
            // icon is rebuilt when either changes.
            viewModel.lightContrast.safeCombine(viewModel.imageResource).observe(lifecycleOwnerWrapper.lifecycleOwner) { bindButtonIcon(this, it) }
            viewModel.lightContrast.observe(lifecycleOwnerWrapper.lifecycleOwner) { bindButtonStyle(this, it) }
        }

    private fun bindButtonStyle(view: TextView, lightContrast: Boolean) {
        view.setTextColor(getButtonColor(lightContrast))
        view.background = view.resDrawable(getWatchNowDrawableRes(lightContrast))
    }

    private fun bindButtonIcon(view: TextView, pair: Pair<Boolean, StateSelector<TrikotImageResource>>) {
        val (lightContrast, imageResourceState) = pair
        // Any null along the chain (no default image or no resolved resource) yields a null
        // drawable, which clears the start icon.
        val drawable = imageResourceState.default?.let { resource ->
            ImageViewModelResourceManager.provider.resourceIdFromResource(resource, view.context)
        }?.let {
            view.resDrawable(it)
        }?.mutate()?.apply { setTint(getButtonColor(lightContrast)) }

        view.setDrawableStart(drawable)
    }

    private fun bindButtonText(textView: TextView, text: String) {
        textView.text = text
    }

    private fun getWatchNowDrawableRes(lightContrast: Boolean): Int =
        if (lightContrast) R.drawable.btn_game_status_watch_now_light_contrast else R.drawable.btn_game_status_watch_now

    private fun getButtonColor(lightContrast: Boolean): Int =
        if (lightContrast) primaryButtonColor else brandRedColor

    private fun inflateBinding(context: Context, headerView: NewsFeedGameStatusHeader): ViewNewsFeedGameStatusHeaderBinding =
        ViewNewsFeedGameStatusHeaderBinding.inflate(LayoutInflater.from(context), headerView, true)

}
