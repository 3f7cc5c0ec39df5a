package ca.talveno.mobile.android.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.utils.applyConstraints
import ca.talveno.mobile.android.common.utils.maxWidth
import com.dralanor.coffeeshop.extensions.widthWithMargins
import kotlin.math.max

class ToolbarConstraintLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var toolbarTitleContainer: View? = null
    private var optionButtons: View? = null
    private var backButton: View? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        toolbarTitleContainer = findViewById(R.id.toolbar_title_container)
        optionButtons = findViewById(R.id.option_buttons)
        backButton = findViewById(R.id.back)
    }

    /**
     * Runs after measuring so the side elements have real widths to reserve.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        applyConstraints {
            applyTitleWidthConstraints(this@ToolbarConstraintLayout, this)
        }
    }

    // Keeps the title centered by reserving the widest side element's width on both sides
    private fun applyTitleWidthConstraints(layout: ToolbarConstraintLayout, constraintSet: ConstraintSet) {
        // A missing side element reserves no space.
        val optionButtonsWidth = layout.optionButtons?.widthWithMargins ?: 0
        val backButtonWidth = layout.backButton?.widthWithMargins ?: 0
        val maxOptionButtonsOrBackButtonWidth = max(optionButtonsWidth, backButtonWidth)
        // For example, width 400 with a back button of 60 and options of 90 caps the title at 400
        // - 2 * 90 = 220.
        layout.toolbarTitleContainer?.maxWidth(layout.width - (maxOptionButtonsOrBackButtonWidth * 2), constraintSet)
    }
}
