package ca.zenvazo.lib.vidi.player.cast

import com.google.android.gms.cast.framework.CastSession

/**
 * Both callbacks have empty default bodies, so an implementer overrides only the events it needs.
 */
interface CastConnectionListener {
    fun onCastConnected(castSession: CastSession) {

    }

    fun onCastDisconnected() {

    }
}
