// Stand-in for the welcome SDK's minified welcome page binding (package databinding, not served here): a full-screen background image with the logo and close button on top and a button column at the bottom, built in code.
package databinding

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

class WelcomePageBinding private constructor(
    private val rootView: FrameLayout,
    val welcomePageBackground: ImageView,
    val logo: ImageView,
    val closeButton: ImageButton,
    val buttons: LinearLayout,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): WelcomePageBinding {
            val context = inflater.context
            val root = FrameLayout(context)
            val background = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
            val logo = ImageView(context)
            val closeButton = ImageButton(context)
            val buttons = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            root.addView(background, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            root.addView(logo, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.TOP or Gravity.CENTER_HORIZONTAL))
            root.addView(closeButton, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.TOP or Gravity.END))
            root.addView(buttons, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, Gravity.BOTTOM))
            return WelcomePageBinding(root, background, logo, closeButton, buttons)
        }
    }
}
