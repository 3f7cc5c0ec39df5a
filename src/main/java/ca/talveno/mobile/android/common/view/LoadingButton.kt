package ca.talveno.mobile.android.common.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.databinding.ViewLoadingButtonBinding

import com.dralanor.coffeeshop.extensions.resDimen

/**
 * Button whose text style and progress indicator are set from XML attributes, with the defaults
 * below when none are given.
 */
class LoadingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ForegroundConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = ViewLoadingButtonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        var buttonTextAppearance = R.style.PrimaryLoadingButton
        var progressColor = Color.WHITE
        var progressWidth = context.resDimen(R.dimen.loading_button_progress_width)
        var progressHeight = context.resDimen(R.dimen.loading_button_progress_height)
        // With no attribute set, as when built from code, the defaults are kept.
        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(it, R.styleable.LoadingButton, 0, 0)
            try {
                buttonTextAppearance = typedArray.getResourceId(R.styleable.LoadingButton_buttonTextAppearance, buttonTextAppearance)
                progressColor = typedArray.getColor(R.styleable.LoadingButton_progressColor, progressColor)
                progressWidth = typedArray.getDimensionPixelSize(R.styleable.LoadingButton_progressWidth, progressWidth)
                progressHeight = typedArray.getDimensionPixelSize(R.styleable.LoadingButton_progressHeight, progressHeight)
            } finally {
                // Recycling in finally returns the TypedArray to the pool even when a lookup
                // throws.
                typedArray.recycle()
            }
        }
        TextViewCompat.setTextAppearance(binding.text, buttonTextAppearance)
        binding.progressBar.indeterminateTintList = ColorStateList.valueOf(progressColor)
        // The size is written into the existing layout params, so the progress bar must already
        // have them from inflation; requestLayout then applies the change.
        binding.progressBar.layoutParams.also {
            it.width = progressWidth
            it.height = progressHeight
        }
        binding.progressBar.requestLayout()
    }

    val progressBar: ProgressBar
        get() = binding.progressBar

    val text: TextView
        get() = binding.text
}
