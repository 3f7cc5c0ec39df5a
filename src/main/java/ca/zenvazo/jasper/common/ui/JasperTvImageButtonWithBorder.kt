package ca.zenvazo.jasper.common.ui

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatImageButton

import ca.zenvazo.jasper.R

/**
 * Same setup as JasperTvImageButton; only the default style differs, which adds the border.
 */
class JasperTvImageButtonWithBorder @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = R.style.JasperTvImageWithBorderButtonStyles
) : AppCompatImageButton(
  ContextThemeWrapper(context, defStyleAttr), attrs, defStyleAttr)
