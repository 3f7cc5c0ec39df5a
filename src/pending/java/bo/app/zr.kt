package bo.app

import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.brazelog
import org.json.JSONException
import org.json.JSONObject

class zr(serverConfigStorageProvider: ha0, urlBase: String, userId: String?) :
    mg(n80(urlBase + "dust/config"), userId, serverConfigStorageProvider) {

    @JvmField
    val i: wz = wz.DUST_CONFIG

    override fun a(): Boolean {
        return false
    }

    override fun b(): JSONObject? {
        // A null base body means no request body, and null is passed straight through.
        val config = super.b() ?: return null
        try {
            // Blank or null user ids are left out of the body.
            if (b?.isNotBlank() == true) {
                config.put("user_id", b)
            }
        } catch (e: JSONException) {
            brazelog(
                    priority = BrazeLogger.Priority.W,
                    throwable = e,
                    message = yr.a
            )
            // If the user id can't be added, the body is dropped entirely.
            return null
        }
        return config
    }

    override fun c(): wz {
        return i
    }
}
