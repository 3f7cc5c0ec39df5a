package com.evtara.media.um.binding

import android.text.Html
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.evtara.media.um.viewmodel.common.HtmlLabelViewModel
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.bindViewModel
import kotlin.jvm.JvmStatic

object UmTextViewBinding {
    @JvmStatic
    @BindingAdapter("view_model", "lifecycleOwnerWrapper")
    fun bind(
        textView: TextView,
        viewModel: HtmlLabelViewModel?,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        // A null view model leaves the view untouched and nothing is observed.
        if (viewModel == null) {
            return
        }

        viewModel.htmlText.observe(lifecycleOwnerWrapper.lifecycleOwner) {
            // FROM_HTML_MODE_LEGACY separates block elements with two newlines.
            textView.text = Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
        }

        textView.bindViewModel(viewModel, lifecycleOwnerWrapper)
    }
}
