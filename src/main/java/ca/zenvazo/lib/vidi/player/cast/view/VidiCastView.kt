package ca.zenvazo.lib.vidi.player.cast.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import ca.zenvazo.lib.vidi.player.cast.CastListener
import ca.zenvazo.lib.vidi.player.cast.CastManager
import org.json.JSONObject

/**
 * Base for cast views; subclasses supply the cast manager and its listener, and build their layout
 * when constructed.
 */
abstract class VidiCastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     *  Cast view listener: UI player view
     */
    var viewListener: VidiCastPlayerView.ViewListener? = null

    /**
     * Local cast manager listener
     */
    abstract val castListener: ViewCastListener

    /**
     * Cast manager
     */
    abstract val castManager: CastManager?

    /**
     * Cast listener: UI player view cast support.
     */
    abstract inner class ViewCastListener : CastListener

    /**
     * This runs from the base constructor, before subclass property initializers, so inflateUI
     * must not rely on subclass fields being set yet.
     */
    init {
        inflateUI()
    }

    /**
     * Inflates UI component
     */
    internal abstract fun inflateUI()

    /**
     * Updates data on UI component
     */
    internal abstract fun updateData(force: Boolean = false)

    /**
     * Releases resources
     */
    fun release() {
        // Without this the cast manager keeps a reference to this view's listener after the view
        // is gone.
        castManager?.removeCastListener(castListener)
    }

    /**
     * Any missing key along media, customData, metadata yields null rather than an exception.
     */
    val CastManager.customMetadata: JSONObject?
        get() = try {
            this.getMediaStatus()
                ?.toJson()
                ?.getJSONObject("media")
                ?.getJSONObject("customData")
                ?.getJSONObject("metadata")
        } catch (e: Exception) {
            null
        }

    /**
     * Falls back to 0 when metadataType is absent, which matches none of the known types.
     */
    val JSONObject.type: Int
        get() = try {
            getInt("metadataType")
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }

    val JSONObject.title: String?
        get() = try {
            // TV shows take the series name as the title; every other type uses the plain title.
            when (type) {
                META_DATA_TYPE_MOVIE -> getString("title")
                META_DATA_TYPE_TV_SHOW -> getString("seriesTitle")
                else -> getString("title")
            }
        } catch (e: Exception) {
            null
        }

    /**
     * Only TV shows get a subtitle, e.g. season 2, episode 5 gives "S2 E5: <title>"; other types
     * give an empty string, and a missing field gives null.
     */
    val JSONObject.subTitle: String?
        get() = try {
            when (type) {
                META_DATA_TYPE_TV_SHOW -> {
                    "S${getString("season")} E${getString("episode")}: ${getString("title")}"
                }
                else -> ""
            }
        } catch (e: Exception) {
            null
        }

    companion object {

        private const val META_DATA_TYPE_MOVIE = 1
        private const val META_DATA_TYPE_TV_SHOW = 2
        private const val META_DATA_TYPE_GENERIC = 3
    }
}
