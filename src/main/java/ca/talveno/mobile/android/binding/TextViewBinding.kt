package ca.talveno.mobile.android.binding

import android.graphics.Typeface
import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import ca.talveno.mobile.android.common.utils.addTypefaceFontSpan
import ca.talveno.mobile.android.common.utils.setUnderlined
import com.evtara.media.sdk.viewmodel.components.SportsHtmlLabelViewModel
import com.evtara.media.sdk.viewmodel.components.StyledLabelViewModel
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.LabelViewModelBinder
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.asSpannableString
import com.dralanor.trikot.viewmodels.bindViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.text.RichText
import com.dralanor.trikot.viewmodels.toIntColor
import org.reactivestreams.Publisher

object TextViewBinding {
    // Fallback used when no view model is supplied; keeps the label hidden.
    private val hiddenLabelViewModel = MutableLabelViewModel().apply { hidden = true.just() }

    @JvmStatic
    @BindingAdapter("view_model_text", "lifecycleOwnerWrapper")
    fun bind(
        textView: TextView,
        labelViewModel: LabelViewModel?,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
    ) {
        // A null view model falls back to a shared hidden label, so the view is hidden rather than
        // left showing stale text.
        val viewModel = labelViewModel ?: hiddenLabelViewModel
        viewModel.hidden.observe(lifecycleOwnerWrapper.lifecycleOwner) { hidden ->
            textView.visibility = if (hidden) View.GONE else View.VISIBLE
        }

        viewModel.richText?.observe(lifecycleOwnerWrapper.lifecycleOwner) {
            // The font span is applied after conversion so typeface info in the rich text reaches
            // the view; the fadeDuration variant skips this step.
            textView.text = it.asSpannableString(textView.context).apply { addTypefaceFontSpan(textView.context, it) }
        }

        // Plain text is observed only when there is no rich text, so the two streams never
        // overwrite each other on the same view.
        if (viewModel.richText == null) {
            viewModel.text?.observe(lifecycleOwnerWrapper.lifecycleOwner) {
                textView.text = it
            }
        }
    }

    @JvmStatic
    @BindingAdapter("view_model", "lifecycleOwnerWrapper")
    fun bind(textView: TextView, viewModel: StyledLabelViewModel?, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        if (viewModel == null) return

        LabelViewModelBinder.bind(textView, viewModel, lifecycleOwnerWrapper)

        // With no numberOfLines the view may grow without a line cap.
        textView.maxLines = viewModel.numberOfLines ?: Int.MAX_VALUE
        // A fixed line count pins minLines to numberOfLines; otherwise -1 leaves the minimum
        // unconstrained, e.g. numberOfLines = 2 with fixedNumberOfLines gives exactly two lines.
        textView.minLines = viewModel.numberOfLines?.takeIf { viewModel.fixedNumberOfLines } ?: -1
        // Ellipsizing only applies when a line limit exists; with no limit it is cleared to null.
        textView.ellipsize = viewModel.numberOfLines?.let { TextUtils.TruncateAt.END }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, viewModel.fontSize.toFloat())
    }

    @JvmStatic
    @BindingAdapter("view_model", "lifecycleOwnerWrapper", "invisible")
    fun bind(
        textView: TextView,
        viewModel: StyledLabelViewModel?,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
        invisible: Boolean
    ) {
        if (viewModel == null) return

        textView.maxLines = viewModel.numberOfLines ?: Int.MAX_VALUE
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, viewModel.fontSize.toFloat())

        viewModel.richText?.observe(lifecycleOwnerWrapper.lifecycleOwner) {
            textView.text = it.asSpannableString(textView.context).apply { addTypefaceFontSpan(textView.context, it) }
        }

        if (viewModel.richText == null) {
            viewModel.text?.observe(lifecycleOwnerWrapper.lifecycleOwner) {
                textView.text = it
            }
        }

        // Visibility is bound last, after text and size have been set up.
        ViewBinding.bind(textView, viewModel, lifecycleOwnerWrapper, invisible)
    }

    @JvmStatic
    @BindingAdapter("view_model", "lifecycleOwnerWrapper")
    fun bind(textView: TextView, viewModel: SportsHtmlLabelViewModel?, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        if (viewModel == null) return

        viewModel.htmlText.observe(lifecycleOwnerWrapper.lifecycleOwner) {
            // Legacy mode keeps the older block spacing between HTML paragraphs.
            textView.text = Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
        }

        textView.bindViewModel(viewModel, lifecycleOwnerWrapper)
    }

    @JvmStatic
    @BindingAdapter("view_model", "lifecycleOwnerWrapper", "fadeDuration")
    fun bind(textView: TextView, labelViewModel: LabelViewModel?, lifecycleOwnerWrapper: LifecycleOwnerWrapper, fadeDuration: Long) {
        val viewModel = labelViewModel ?: hiddenLabelViewModel
        // The animated visibility binding runs before text observation, using the fallback when no
        // view model is given.
        ViewBinding.bindViewModelAnimated(textView, viewModel, lifecycleOwnerWrapper, fadeDuration)

        viewModel.richText?.observe(lifecycleOwnerWrapper.lifecycleOwner) {
            textView.text = it.asSpannableString(textView.context)
        }

        if (viewModel.richText == null) {
            viewModel.text?.observe(lifecycleOwnerWrapper.lifecycleOwner) {
                textView.text = it
            }
        }
    }

    @JvmStatic
    @BindingAdapter("lifecycleOwnerWrapper", "textColor")
    fun bind(textView: TextView, lifecycleOwnerWrapper: LifecycleOwnerWrapper, textColor: Publisher<Color>) {
        textColor.observe(lifecycleOwnerWrapper.lifecycleOwner) { color ->
            if (color != Color.none) {
                textView.setTextColor(color.toIntColor())
            }
        }
    }

    @JvmStatic
    @BindingAdapter("lifecycleOwnerWrapper", "textColor", "text")
    fun bind(
        textView: TextView,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
        textColor: Publisher<Color>,
        text: Publisher<String>
    ) {
        text.observe(lifecycleOwnerWrapper.lifecycleOwner) { string ->
            textView.text = string
        }

        // Reuses the color-only adapter so the none-color rule stays in one place.
        bind(textView, lifecycleOwnerWrapper, textColor)
    }

    @JvmStatic
    @BindingAdapter("isBold")
    fun bindBold(view: TextView, isBold: Boolean) {
        // Passing null applies the style to the default typeface, replacing any custom font
        // family.
        view.setTypeface(null, if (isBold) Typeface.BOLD else Typeface.NORMAL)
    }

    @BindingAdapter("android:text", "lifecycleOwnerWrapper")
    @JvmStatic
    fun bindText(textView: TextView, viewModel: LabelViewModel?, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        // Unlike the other label adapters, a null view model here leaves the view unchanged
        // instead of hiding it.
        if (viewModel == null) return
        viewModel.text.observe(lifecycleOwnerWrapper.lifecycleOwner) { value ->
            textView.text = value
        }
    }

    @JvmStatic
    @BindingAdapter("underlined")
    fun bindUnderlined(textView: TextView, underlined: Boolean) = textView.setUnderlined(underlined)
}
