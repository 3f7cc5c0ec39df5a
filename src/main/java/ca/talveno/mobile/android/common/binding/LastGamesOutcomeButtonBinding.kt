package ca.talveno.mobile.android.common.binding

import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.BindingAdapter

import ca.talveno.mobile.android.R

import com.evtara.media.sdk.viewmodel.components.ColoredButtonViewModel
import com.dralanor.coffeeshop.extensions.dpToPx
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.bindViewModel
import com.dralanor.trikot.viewmodels.toIntColor

import kotlin.jvm.JvmStatic

object LastGamesOutcomeButtonBinding {

    private fun applyText(
        text: TextView,
        textModel: String
    ) {
        text.text = textModel
    }

    @JvmStatic
    @BindingAdapter("view_model", "lifecycleOwnerWrapper", requireAll = true)
    fun bind(
        viewGroup: ViewGroup,
        viewModel: ColoredButtonViewModel,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        // Binds the shared view model properties before styling the view.
        viewGroup.bindViewModel(viewModel, lifecycleOwnerWrapper)

        val color = viewModel.color.toIntColor()
        (viewGroup.background as? GradientDrawable)?.apply {
            // The stroke is 2dp wide and converted to pixels, so its thickness scales with screen
            // density.
            setStroke(2.dpToPx, color)
        }

        // This requires a TextView with id text inside the group; a missing view makes apply run
        // on null and throw.
        viewGroup.findViewById<TextView>(R.id.text).apply {
            // The text updates for as long as the lifecycle owner is active, while the color is
            // applied only once at bind time.
            viewModel.text.observe(lifecycleOwnerWrapper.lifecycleOwner) {
                applyText(this, it)
            }
            setTextColor(color)
        }
    }
}
