package ca.talveno.mobile.android.binding

import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.databinding.BindingAdapter
import ca.talveno.mobile.android.common.getCommonColorFromResource
import ca.talveno.mobile.android.common.utils.bindHidden
import ca.talveno.mobile.android.common.utils.darken
import com.evtara.media.sdk.resource.ZenvaZoColorResource
import com.dralanor.coffeeshop.extensions.setHeight
import com.dralanor.coffeeshop.extensions.setPaddingHorizontal
import com.dralanor.coffeeshop.extensions.setPaddingVertical
import com.dralanor.coffeeshop.extensions.setWidth
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.HiddenVisibility
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.ViewModel
import com.dralanor.trikot.viewmodels.bindViewModel
import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.toIntColor
import org.reactivestreams.Publisher

@Suppress("unused")
object ViewBinding {
    /**
     * Apply [Color] to the passed view
     *
     * @param view : The view to apply the color
     * @param color : The Color to apply to a view
     */
    @JvmStatic
    @BindingAdapter("background_tint")
    fun bind(view: View, color: Color) {
        // Color.none means no color is set, so the current background tint is left as it is.
        if (color == Color.none) {
            return
        }
        tintBackground(view, color.toIntColor())
    }

    @JvmStatic
    @BindingAdapter(value = ["android:background", "darken"], requireAll = false)
    fun bindBackground(view: View, color: Color, darkenRatio: Float? = 1f) {
        // Color.none leaves the current background unchanged instead of clearing it.
        if (color == Color.none) {
            return
        }
        val originalColor = color.toIntColor()
        // A null ratio or a ratio of 1 keeps the original color; any other value is passed to
        // darken.
        val resultColor = if (darkenRatio != 1f && darkenRatio != null) {
            originalColor.darken(darkenRatio)
        } else {
            originalColor
        }
        view.setBackgroundColor(resultColor)
    }

    /**
     * Apply a [ZenvaZoColorResource] to the passed view
     *
     * @param view : The view to apply the color
     * @param colorResource : The ZenvaZoColorResource to apply to a view
     */
    @JvmStatic
    @BindingAdapter("background_tint")
    fun bind(view: View, colorResource: ZenvaZoColorResource) {
        @ColorInt val color = view.context.getCommonColorFromResource(colorResource).toIntColor()
        tintBackground(view, color)
    }

    /**
     * Apply a color to the view
     *
     * @param view : The view to apply the color
     * @param color : The color to apply to a view
     */
    @JvmStatic
    @BindingAdapter("background_tint")
    fun bind(view: View, @ColorInt color: Int) {
        tintBackground(view, color)
    }

    /**
     * Set Width to a view
     */
    @JvmStatic
    @BindingAdapter("layout_width")
    fun bindWidth(view: View, @Dimension width: Float) {
        // The Float dimension is truncated toward zero, so 12.7 becomes 12 pixels.
        view.setWidth(width.toInt())
    }

    /**
     * Set Height to a view
     */
    @JvmStatic
    @BindingAdapter("layout_height")
    fun bindHeight(view: View, @Dimension height: Float) {
        view.setHeight(height.toInt())
    }

    @JvmStatic
    @BindingAdapter(value = ["view_model", "lifecycleOwnerWrapper", "invisible"])
    fun bind(
        view: View,
        viewModel: ViewModel?,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
        invisible: Boolean?
    ) {
        // With invisible set, only the hidden stream is bound and it toggles INVISIBLE, so the
        // view keeps its layout space; otherwise bindViewModel applies the view model's usual
        // bindings.
        if (invisible == true) {
            // A null view model, or one with no hidden stream, leaves the visibility untouched.
            viewModel?.hidden?.let {
                it.observe(lifecycleOwnerWrapper.lifecycleOwner) { hide ->
                    view.visibility = if (hide) View.INVISIBLE else View.VISIBLE
                }
            }
        } else {
            view.bindViewModel(viewModel, lifecycleOwnerWrapper)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["android:background", "lifecycleOwnerWrapper", "darken"], requireAll = false)
    fun bindBackground(
        view: View,
        color: Publisher<Color>,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
        darkenRatio: Float?
    ) {
        // Every emitted color is darkened by the same ratio, which is fixed when the adapter
        // binds.
        color.observe(lifecycleOwnerWrapper.lifecycleOwner) { newColor ->
            bindBackground(view, newColor, darkenRatio)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["android:background", "lifecycleOwnerWrapper"], requireAll = false)
    fun bindBackground(
        view: View,
        color: Publisher<Color>,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
    ) {
        // No darken ratio is given here, so the default ratio of 1 leaves each color unchanged.
        color.observe(lifecycleOwnerWrapper.lifecycleOwner) {
            bindBackground(view, it)
        }
    }

    @JvmStatic
    @BindingAdapter("backgroundColor")
    fun bindBackgroundColor(view: View, @ColorInt color: Int) {
        view.setBackgroundColor(color)
    }

    @JvmStatic
    @BindingAdapter(value = ["android:background", "lifecycleOwnerWrapper"], requireAll = false)
    fun bindBackgroundStateSelector(
        view: View,
        color: Publisher<StateSelector<Color>>,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
    ) {
        color.observe(lifecycleOwnerWrapper.lifecycleOwner) {
            bindBackgroundSelector(view, it)
        }
    }

    /**
     * Only the default state is used; the other states of the selector are ignored, and a null
     * default leaves the background unchanged.
     */
    private fun bindBackgroundSelector(view: View, stateSelector: StateSelector<Color>) {
        stateSelector.default?.let {
            bindBackground(view, it)
        }
    }

    @JvmStatic
    @BindingAdapter(
        value = ["hidden", "hiddenVisibility", "lifecycleOwnerWrapper"],
        requireAll = false
    )
    fun bindHidden(
        view: View,
        hiddenPublisher: Publisher<Boolean>,
        hiddenVisibility: HiddenVisibility?,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        view.bindHidden(hiddenPublisher, lifecycleOwnerWrapper, hiddenVisibility)
    }

    @JvmStatic
    @BindingAdapter(value = ["android:visibility", "lifecycleOwnerWrapper"])
    fun bindVisibility(
        view: View,
        hiddenPublisher: Publisher<Boolean>,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        view.bindHidden(hiddenPublisher, lifecycleOwnerWrapper)
    }

    @JvmStatic
    @BindingAdapter(value = ["view_model", "selected", "lifecycleOwnerWrapper"])
    fun bindSelected(
        view: View,
        viewModel: ViewModel?,
        selected: Publisher<Boolean>,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        // The view model is bound before selection is observed, so both apply to the same view.
        view.bindViewModel(viewModel, lifecycleOwnerWrapper)
        selected.observe(lifecycleOwnerWrapper.lifecycleOwner) {
            view.isSelected = it
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["selected", "lifecycleOwnerWrapper"])
    fun bindSelected(
        view: View,
        selected: Publisher<Boolean>,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        selected.observe(lifecycleOwnerWrapper.lifecycleOwner) {
            view.isSelected = it
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["android:paddingHorizontal"])
    fun bindPaddingHorizontal(
        view: View,
        @Dimension paddingHorizontal: Float
    ) {
        // Truncated to whole pixels the same way as the width and height.
        view.setPaddingHorizontal(paddingHorizontal.toInt())
    }

    @JvmStatic
    @BindingAdapter(value = ["android:paddingVertical"])
    fun bindPaddingVertical(
        view: View,
        @Dimension paddingVertical: Float
    ) {
        view.setPaddingVertical(paddingVertical.toInt())
    }

    @JvmStatic
    @BindingAdapter(value = ["view_model", "lifecycleOwnerWrapper", "fadeDuration"])
    fun bindViewModelAnimated(
        view: View,
        viewModel: ViewModel?,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
        fadeDuration: Long
    ) {
        viewModel?.also {
            // distinctUntilChanged keeps a repeated value from restarting a fade that is already
            // running.
            viewModel.hidden.distinctUntilChanged().observe(lifecycleOwnerWrapper.lifecycleOwner) {
                // Cancelling the running fade first means a quick flip of hidden starts from a
                // clean animator and no stale end action fires afterward.
                view.animate().cancel()
                view.animate()
                    .alpha(if (it) 0f else 1f)
                    .setDuration(fadeDuration)
                    .withStartAction {
                        // The start action sets the opposite alpha so the fade always runs the
                        // full range, for example from 1 to 0 when hiding.
                        view.alpha = if (it) 1f else 0f
                        // The view is made visible so the fade-in can be seen; the end action sets
                        // GONE only after a fade-out ends.
                        view.visibility = View.VISIBLE
                    }
                    .withEndAction {
                        view.visibility = if (it) View.GONE else View.VISIBLE
                    }
                    .start()
            }
        }
    }

    // Tints a mutated copy of the view's background, or clears it when there is none
    private fun tintBackground(view: View, @ColorInt color: Int) {
        // mutate keeps the tint from reaching other views that share the same drawable state.
        view.background = view.background?.mutate()?.apply { setTint(color) }
    }
}
