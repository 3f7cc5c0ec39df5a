package ca.zenvazo.lib.vidi.player.cast.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ca.zenvazo.lib.vidi.player.R
import ca.zenvazo.lib.vidi.player.cast.CastManager
import ca.zenvazo.lib.vidi.player.utils.Language
import ca.zenvazo.lib.vidi.player.utils.playerStyle
import com.bumptech.glide.Glide

class VidiMiniCastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : VidiCastView(context, attrs, defStyle), View.OnClickListener {

    override val castListener = ViewCastListener()
    /**
     * Registers the listener while the view is constructed; call release to unregister it.
     */
    override val castManager = CastManager.getInstance(context)?.apply {
        addCastListener(castListener)
    }

    private lateinit var miniControllerView: View
    private lateinit var miniLoadingIndicator: ProgressBar
    private lateinit var miniPlayPause: ImageView
    private lateinit var miniTitle: TextView
    private lateinit var miniSubtitle: TextView
    private lateinit var miniThumbnail: ImageView
    private lateinit var miniBackground: ImageView
    private lateinit var miniProgressBarElapsed: View

    // Playback duration and position
    private var duration: Long = -1
    /**
     * Setting the position resizes the elapsed bar to position / duration of the full width.
     */
    private var position: Int = 0
        set(value) {
            field = value
            (miniProgressBarElapsed.layoutParams as ConstraintLayout.LayoutParams).apply {
                // Until updateData sets a real duration this divides by -1, giving a negative
                // weight.
                horizontalWeight = value.toFloat() / duration
                miniProgressBarElapsed.requestLayout()
            }
        }

    override fun inflateUI() {
        inflate(context, R.layout.bml_player_cast_mini_controller, this)

        // Mini controller
        isClickable = true
        isFocusable = true
        miniControllerView = findAndSetupView(this, R.id.miniController, this)
        miniLoadingIndicator = findViewById(R.id.miniLoadingIndicator)
        miniPlayPause = findAndSetupView(this, R.id.miniPlayPause, this)
        miniTitle = findViewById(R.id.miniTitle)
        miniSubtitle = findViewById(R.id.miniSubtitle)
        miniThumbnail = findViewById(R.id.miniThumbnail)
        miniBackground = findViewById(R.id.miniBackground)
        miniProgressBarElapsed = findViewById(R.id.miniProgressBarElapsed)

        // Play/pause icon and progress colour come from the player style of the hosting context.
        context.playerStyle.let { playerStyleAttrs ->
            miniPlayPause.setImageResource(playerStyleAttrs.playPauseDrawable)
            miniProgressBarElapsed.setBackgroundColor(Color.parseColor(playerStyleAttrs.brandColorHex))
        }
    }

    override fun onClick(target: View?) {
        when (target) {
            // The play/pause button toggles playback; a click anywhere else toggles the view.
            miniPlayPause -> viewListener?.playPause()
            else -> viewListener?.toggleView()
        }
    }

    override fun updateData(force: Boolean) {
        castManager?.getMediaInfo()?.apply {
            // Set mini player info
            metadata?.apply {
                val title = castManager.customMetadata?.title
                val subtitle = castManager.customMetadata?.subTitle
                val thumbnail = images.firstOrNull()?.url?.toString()
                setView(title, subtitle, thumbnail)
            }

            // Set other data
            duration = streamDuration
        }
    }

    private fun setView(
        title: String? = null,
        subtitle: String? = null,
        thumbnail: String? = null
    ) {
        // Skipped when there is no title or the texts are unchanged, so the thumbnail is not
        // reloaded on every play or pause event.
        if (title == null || (miniTitle.text == title && miniSubtitle.text == subtitle)) return
        miniTitle.text = title
        // A null subtitle leaves the previous subtitle shown.
        subtitle?.let { miniSubtitle.text = it }
        thumbnail?.let {
            // The same image fills both the thumbnail and the background.
            Glide.with(this).load(it).into(miniThumbnail)
            Glide.with(this).load(it).into(miniBackground)
        }
    }

    private fun setLoading(loading: Boolean) {
        miniLoadingIndicator.visibility = if (loading) View.VISIBLE else View.INVISIBLE
        miniPlayPause.visibility = if (loading) View.INVISIBLE else View.VISIBLE
    }

    inner class ViewCastListener : VidiCastView.ViewCastListener() {

        override fun onPlayerLoading() {
            castManager?.getMediaInfo()?.let {
                // With no arguments this returns at once, because the title is null.
                setView()
                setLoading(true)
            }
        }

        override fun onPlayerPlay() {
            updateData()
            setLoading(false)
            // The playing state shows the drawable's playing look; the pause handler clears it
            // with an empty state set.
            miniPlayPause.setImageState(intArrayOf(R.attr.playPauseStatePlaying), true)
        }

        override fun onPlayerPause() {
            updateData()
            setLoading(false)
            miniPlayPause.setImageState(
                intArrayOf(0),
                true
            )
        }

        override fun onPlayerPositionUpdated(position: Long) {
            this@VidiMiniCastView.position = position.toInt()
        }

        override fun onPlayerBuffering() {
            setLoading(true)
        }

        override fun onContentLanguageChanged(language: Language) {
            updateData()
        }
    }
}
