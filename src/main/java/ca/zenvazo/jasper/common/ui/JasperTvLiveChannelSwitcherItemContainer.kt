package ca.zenvazo.jasper.common.ui

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Plain ConstraintLayout subclass, giving channel switcher items their own type in layouts.
 */
class JasperTvLiveChannelSwitcherItemContainer @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs)
