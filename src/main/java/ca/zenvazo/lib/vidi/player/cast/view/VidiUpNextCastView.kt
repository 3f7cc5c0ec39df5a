package ca.zenvazo.lib.vidi.player.cast.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ca.zenvazo.lib.vidi.player.R
import ca.zenvazo.lib.vidi.player.cast.CastManager
import ca.zenvazo.lib.vidi.player.upnext.CastUpNextInfo
import ca.zenvazo.lib.vidi.player.utils.Language
import ca.zenvazo.lib.vidi.player.utils.getContext
import ca.zenvazo.lib.vidi.player.utils.launchOnMain
import ca.zenvazo.lib.vidi.player.utils.toLocale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VidiUpNextCastView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet?=null,
    styleAttr: Int=0,
) : VidiCastView(context, attr, styleAttr), View.OnClickListener {

    private lateinit var upNextText: TextView
    private lateinit var upNextTitle: TextView
    private lateinit var upNextSubTitle: TextView
    private lateinit var upNextPlay: ImageView
    private lateinit var upNextStop: ImageView

    private var upNextInfo: CastUpNextInfo? = null

    /**
     * Must stay above castManager: its initializer registers this listener, and property
     * initializers run in declaration order.
     */
    override val castListener = ViewCastListener()


    override val castManager = CastManager.getInstance(context).also { manager ->
        manager?.addCastListener(castListener)
    }

    override fun inflateUI() {
        inflate(context, R.layout.bmlib_player_cast_up_next, this)
        upNextText = findViewById(R.id.upNextText)
        upNextTitle = findViewById(R.id.upNextTitle)
        upNextSubTitle = findViewById(R.id.upNextSubTitle)
        // Both buttons share this view as their click handler; onClick tells them apart.
        upNextPlay = findAndSetupView(this, R.id.upNextPlay, this)
        upNextStop = findAndSetupView(this, R.id.upNextStop, this)
    }

    override fun onClick(view: View?) {
        when(view) {
            // Sends true for play and false for stop; clicks from other views are ignored.
            upNextPlay, upNextStop -> viewListener?.onUpNextClick(view == upNextPlay)
        }
    }

    /**
     * Without up-next info the previous title and subtitle stay on screen.
     */
    override fun updateData(force: Boolean) {
        context.launchOnMain {
            upNextInfo?.also { info ->
                upNextTitle.text = info.showName
                upNextSubTitle.text = info.episodeInfo
            }
        }
    }


    inner class ViewCastListener: VidiCastView.ViewCastListener() {
        override fun onUpNext(upNextInfo: CastUpNextInfo) {
            // Qualified because the parameter has the same name as the field.
            this@VidiUpNextCastView.upNextInfo = upNextInfo
            updateData()
        }

        override fun onContentLanguageChanged(language: Language) {
            // Moves the text change onto the main thread. The header uses the language passed in,
            // not the one the cast manager reports.
            CoroutineScope(Dispatchers.Main).launch {
                upNextText.text = context.getContext(language.toLocale()).getString(R.string.bml_player_upnext_header)
            }
        }
    }
}
