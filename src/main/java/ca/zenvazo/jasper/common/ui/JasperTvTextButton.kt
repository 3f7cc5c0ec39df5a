package ca.zenvazo.jasper.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatButton
import ca.zenvazo.jasper.R

/**
 * Text button of the TV panels; set up like JasperTvImageButton, with the TV text button style.
 */
class JasperTvTextButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.style.JasperTvTextButtonStyles
) : AppCompatButton(ContextThemeWrapper(context, defStyleAttr), attrs, defStyleAttr)
