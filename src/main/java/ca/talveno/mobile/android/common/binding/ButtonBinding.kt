package ca.talveno.mobile.android.common.binding

import android.graphics.drawable.Drawable
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.CheckBox
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.streams.reactive.processors.combine
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ButtonViewModelBinder
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.asDrawable
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource
import kotlin.jvm.JvmStatic

object ButtonBinding {

    @BindingAdapter("view_model", "lifecycleOwnerWrapper", "fab_transition")
    @JvmStatic
    fun ImageView.bind(
        buttonViewModel: ButtonViewModel?,
        lifecycle: LifecycleOwnerWrapper,
        fabTransition: Boolean
    ) {
        // A null view model is replaced by the placeholder so the streams below always have a
        // source to combine and observe.
        val viewModel = buttonViewModel ?: ButtonViewModelBinder.noButtonViewModel

        ButtonViewModelBinder.bind(this, viewModel, lifecycle)

        // Emits again whenever either the image or the tint changes, so a new tint alone also
        // redraws the icon.
        combine(viewModel.imageResource, viewModel.tintColor).map {
            resolveDrawable(this, it)
        }.observe(
            lifecycle.lifecycleOwner,
            { drawable ->
                val anim = fabTransition

                // With the transition on, each new drawable shrinks the view out over 150 ms, then
                // grows it back over 100 ms, 250 ms in all.
                setImageWithAnimation(anim, this, drawable)
            }
        )
    }

    @BindingAdapter("view_model", "lifecycleOwnerWrapper")
    @JvmStatic
    fun CheckBox.bind(
        buttonViewModel: ButtonViewModel?,
        lifecycleOwner: LifecycleOwnerWrapper
    ) {
        val viewModel = buttonViewModel ?: ButtonViewModelBinder.noButtonViewModel
        // The binder gets the nullable argument, while the checked state below is observed on the
        // placeholder when it is null.
        ButtonViewModelBinder.bind(this, buttonViewModel, lifecycleOwner)

        viewModel.selected.observe(lifecycleOwner.lifecycleOwner) { updateChecked(this, it) }
    }

    private fun resolveDrawable(view: ImageView, attrsMirror: Pair<StateSelector<TrikotImageResource>?, StateSelector<Color>?>): Drawable? {
        // No image selector gives a null drawable, whatever the tint selector holds.
        return attrsMirror.first?.asDrawable(view.context, attrsMirror.second)
    }

    private fun setImageWithAnimation(fabTransition: Boolean, view: ImageView, drawable: Drawable?) {
        // Only a non-null drawable is animated in; every other case sets the drawable directly.
        if (fabTransition && drawable != null) {
            view.animate()
                .scaleX(0f)
                .scaleY(0f)
                .setDuration(OUT_ANIM_DURATION_MS)
                .setInterpolator(AccelerateInterpolator())
                .withEndAction {
                    // Swapping the drawable at the end of the shrink keeps the change hidden while
                    // the view is at zero scale.
                    animateDrawableIn(view, drawable)
                }
                .start()
        } else {
            view.setImageDrawable(drawable)
        }
    }

    private fun animateDrawableIn(view: ImageView, drawable: Drawable) {
        // Set before scaling up so the view grows in with the new image, from whatever scale the
        // shrink left.
        view.setImageDrawable(drawable)
        view.animate()
            .scaleX(1f)
            .scaleY(1f)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(IN_ANIM_DURATION_MS)
            .start()
    }

    // Utils
    private fun updateChecked(view: CheckBox, checked: Boolean) {
        view.isChecked = checked
    }

    private const val IN_ANIM_DURATION_MS = 100L
    private const val OUT_ANIM_DURATION_MS = 150L
}
