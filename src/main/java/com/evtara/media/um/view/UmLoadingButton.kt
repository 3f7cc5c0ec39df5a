package com.evtara.media.um.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.evtara.media.um.android.databinding.ViewUmLoadingButtonBinding

/**
 * A button whose label gives way to a spinner while its action loads (see LoadingButtonBinding).
 */
class UmLoadingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Attached to this layout, so the inflated views are children of this FrameLayout.
     */
    private val binding = ViewUmLoadingButtonBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The inner views are exposed so binding code can toggle the label and the spinner.
     */
    val text: TextView
        get() = binding.text

    val progressBar: ProgressBar
        get() = binding.progressBar
}
