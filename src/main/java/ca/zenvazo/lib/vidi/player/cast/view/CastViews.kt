package ca.zenvazo.lib.vidi.player.cast.view

import android.view.View
import java.util.Locale

/** Finds the child [id] of [parent] and makes [listener] its click handler. */
internal fun <T : View> findAndSetupView(parent: View, id: Int, listener: View.OnClickListener): T =
    parent.findViewById<T>(id).apply { setOnClickListener(listener) }

/** Whole seconds as "m:ss", or "h:mm:ss" from an hour up, like the player's own time labels. */
internal fun getFormatSeconds(totalSeconds: Int): String {
    // E.g. 3725 s gives 1 h, 2 min, 5 s, shown as "1:02:05".
    val hours = totalSeconds / 3600
    val minutes = totalSeconds % 3600 / 60
    val seconds = totalSeconds % 60
    // Below an hour the minutes are not padded: 65 gives "1:05".
    return if (hours > 0) String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds)
    else String.format(Locale.getDefault(), "%d:%02d", minutes, seconds)
}
