package ca.zenvazo.lib.vidi.player.cast.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import ca.zenvazo.lib.vidi.player.R
import ca.zenvazo.lib.vidi.player.cast.CastManager
import ca.zenvazo.lib.vidi.player.metadata.CastBreakInfo
import ca.zenvazo.lib.vidi.player.utils.getContext
import ca.zenvazo.lib.vidi.player.utils.launchOnMain
import ca.zenvazo.lib.vidi.player.utils.toLocale
import java.util.Locale

class VidiSkipBreakCastView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet?=null,
    styleAttr: Int=0,
) : VidiCastView(context, attr, styleAttr) {

    /**
     * Declared before castManager so it is already built when the initializer below registers it;
     * property initializers run in order, so swapping them would register null.
     */
    override val castListener = ViewCastListener()

    /**
     * Null when no cast manager is available, and then no listener is registered.
     */
    override val castManager = CastManager.getInstance(context).also { manager ->
        manager?.addCastListener(castListener)
    }


    private lateinit var skipBreakTitle: TextView
    private var breakInfo: CastBreakInfo? = null

    override fun inflateUI() {
        inflate(context, R.layout.bmlib_player_cast_skip_break, this)
        skipBreakTitle = findViewById(R.id.skipBreakText)
        // A tap does nothing until a break with a skip message has arrived.
        findViewById<ImageView>(R.id.skipBreakImage).setOnClickListener {
            breakInfo?.skipMessage?.also { breakInfo ->
                viewListener?.onSkipBreakClick(breakInfo)
            }
        }
    }

    /**
     * Leaves the title unchanged until a break with a type id has been received.
     */
    override fun updateData(force: Boolean) {
        context.launchOnMain {
            breakInfo?.getTypeId()?.let { msgId ->
                // Both the template and the break type name are resolved in the content language
                val localizedContext =
                    context.getContext(castManager?.contentLanguage?.toLocale() ?: Locale.ENGLISH)
                skipBreakTitle.text =
                    localizedContext.getString(R.string.bml_player_skip_break,
                            localizedContext.getString(msgId))
            }
        }
    }


    inner class ViewCastListener: VidiCastView.ViewCastListener() {

        /**
         * Keeps the latest break so both the title and a later tap use it.
         */
        override fun onSkipBreak(skipBreakInfo: CastBreakInfo) {
            breakInfo = skipBreakInfo
            updateData()
        }
    }
}
