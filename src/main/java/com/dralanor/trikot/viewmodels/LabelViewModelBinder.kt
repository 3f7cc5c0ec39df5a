package com.dralanor.trikot.viewmodels

import android.widget.TextView
import androidx.databinding.BindingAdapter

object LabelViewModelBinder {
    /**
     * Shows the label's rich text when it has one, else its text.
     */
    @JvmStatic
    @BindingAdapter("view_model", "lifecycleOwnerWrapper")
    fun bind(textView: TextView, labelViewModel: LabelViewModel?, lifecycleOwnerWrapper: LifecycleOwnerWrapper?) =
        bind(textView, labelViewModel, HiddenVisibility.GONE, lifecycleOwnerWrapper)

    /**
     * As [bind], a hidden (or missing) label taking [hiddenVisibility].
     */
    @JvmStatic
    @BindingAdapter("view_model", "hiddenVisibility", "lifecycleOwnerWrapper")
    fun bind(textView: TextView, labelViewModel: LabelViewModel?, hiddenVisibility: HiddenVisibility, lifecycleOwnerWrapper: LifecycleOwnerWrapper?) {
        // A missing or hidden label takes hiddenVisibility; the one-form default is GONE.
        textView.bindViewModel(labelViewModel, hiddenVisibility, lifecycleOwnerWrapper)
        val cancellableManager = textView.newBinding("label")
        if (labelViewModel == null) return
        val lifecycleOwner = textView.lifecycleOwner(lifecycleOwnerWrapper) ?: return
        // Read once at bind time; text is not observed when rich text exists.
        val richText = labelViewModel.richText
        if (richText != null) {
            richText.observe(lifecycleOwner, cancellableManager) { textView.text = it.asSpannableString(textView.context) }
        } else {
            labelViewModel.text.observe(lifecycleOwner, cancellableManager) { textView.text = it }
        }
        labelViewModel.textColor.observe(lifecycleOwner, cancellableManager) {
            // An empty selector leaves the view's current color.
            if (!it.isEmpty) textView.setTextColor(it.toColorStateList())
        }
    }
}
