package ca.zenvazo.jasper.common.ui

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi

/**
 * Kept only so existing hosts keep compiling; it adds nothing to JasperMobilePlayerView beyond the
 * PiP intent constants below.
 */
@Deprecated("Use the new JasperMobilePlayerView")
@OptIn(UnstableApi::class)
class JasperPlayerView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : JasperMobilePlayerView(context, attrs, defStyle) {

  /**
   * The action string and extra key must match the values the host uses when building PiP intents,
   * or the player never receives those actions.
   */
  companion object {
    /**
     * Use this as intent action to send PIP actions back to the player
     */
    const val ACTION_PIP_MEDIA_CONTROL = "ca.zenvazo.jasperdemo.JasperPiPMediaControl"

    /**
     * Bundle extra for pip action sent via intent
     */
    const val PIP_ACTION_ID = "PiP_Action_Id"
  }
}
