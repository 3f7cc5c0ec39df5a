package ca.zenvazo.jasper.common.ui

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatImageButton

import ca.zenvazo.jasper.R

/**
 * The style is applied both as the theme wrapper and as the default attribute, so theme and style
 * attributes resolve from the same button style.
 */
class JasperTvImageButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = R.style.JasperTvImageButtonStyles
) : AppCompatImageButton(
  ContextThemeWrapper(context, defStyleAttr), attrs, defStyleAttr)
