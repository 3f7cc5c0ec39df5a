package com.dralanor.trikot.viewmodels

import android.widget.TextView
import androidx.databinding.BindingAdapter

object LabelViewModelBinder {
    /**
     * Shows the label's rich text when it has one, else its text.
     */
    @JvmStatic
    @BindingAdapter("view_model", "lifecycleOwnerWrapper")
    fun bind(textView: TextView, labelViewModel: LabelViewModel?, lifecycleOwnerWrapper: LifecycleOwnerWrapper?) {
        textView.bindViewModel(labelViewModel, lifecycleOwnerWrapper)
        val cancellableManager = textView.newBinding("label")
        if (labelViewModel == null) return
        val lifecycleOwner = textView.lifecycleOwner(lifecycleOwnerWrapper) ?: return
        val richText = labelViewModel.richText
        if (richText != null) {
            richText.observe(lifecycleOwner, cancellableManager) { textView.text = it.asSpannableString(textView.context) }
        } else {
            labelViewModel.text.observe(lifecycleOwner, cancellableManager) { textView.text = it }
        }
        labelViewModel.textColor.observe(lifecycleOwner, cancellableManager) {
            if (!it.isEmpty) textView.setTextColor(it.toColorStateList())
        }
    }
}
