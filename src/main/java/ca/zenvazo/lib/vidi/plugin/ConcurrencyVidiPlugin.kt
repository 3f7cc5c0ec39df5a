package ca.zenvazo.lib.vidi.plugin

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils

import ca.zenvazo.lib.shared.heartbeat.Heartbeat
import ca.zenvazo.lib.shared.heartbeat.HeartbeatProvider
import ca.zenvazo.lib.shared.network.AbstractNetworkRequestListener
import ca.zenvazo.lib.vidi.InternalPlayerEventListener
import ca.zenvazo.lib.vidi.bond.login.model.AccessToken
import ca.zenvazo.lib.vidi.capi.packages.CapiContentPackage.Constraints
import ca.zenvazo.lib.vidi.player.metadata.VideoMetadata
import ca.zenvazo.lib.vidi.player.utils.AuthValidator
import ca.zenvazo.lib.vidi.user.api.CookiePreferences
import ca.zenvazo.lib.vidi.user.api.UserApi
import ca.zenvazo.lib.vidi.util.ApplicationUtil
import ca.zenvazo.lib.vidi.util.log.Log

import okhttp3.ResponseBody

import org.json.JSONArray

import retrofit2.Call
import retrofit2.Response

/**
 * Periodically posts the current playback position as a heartbeat through [UserApi].
 */
class ConcurrencyVidiPlugin(
    private val activity: Activity,
    private val listener: InternalPlayerEventListener?,
    private val metadata: VideoMetadata,
    private val destination: String,
    private val concurrencyPulse: Long,
    baseUrl: String? = null,
    private val deviceId: String? = null,
    profileUrl: String? = null,
    platform: String = "android",
    private val isBond: Boolean = false
) : VidiPlugin {
    private val log = Log.getInstance(ConcurrencyVidiPlugin::class.java.simpleName)
    private var accessToken: String? = null
    private var profileId: String? = null
    /**
     * Bond mode posts through the destination-based API; otherwise the profile URL is used.
     */
    private val userApi: UserApi = if (isBond)  UserApi(baseUrl, destination, platform) else UserApi(profileUrl)
    private val preferences = CookiePreferences(activity)
    private val heartbeatListener = HeartbeatListener()
    private val channel = metadata.extras?.getString("channel", "") ?: ""

    private fun getAccessToken() {
        // Without the "ai" auth param no access token is requested, so profileId stays null and
        // non-Bond heartbeats go out without it.
        val akamai = AuthValidator.getAuthParam(metadata, "ai") ?: run {
            log.e("akamai token is needed for access token call")
            return
        }

        userApi.getAccessToken(akamai, channel, destination, object : AbstractNetworkRequestListener<AccessToken>() {
            override fun onSuccess(call: Call<AccessToken>, response: Response<AccessToken>?) {
                response?.body()?.let {
                    accessToken = it.accessToken
                    // The profile request is chained here so it only runs once a token exists.
                    getProfileId(accessToken)
                }
            }

            override fun onFailure(call: Call<AccessToken>, response: Response<AccessToken>, e: Throwable?) {
                log.e("getAccessToken, onFailure")
            }
        })
    }

    private fun getProfileId(accessToken: String?) {
        userApi.getProfile(accessToken, object : AbstractNetworkRequestListener<ResponseBody>() {
            override fun onSuccess(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                handleProfile(response)
            }

            override fun onFailure(call: Call<ResponseBody>, response: Response<ResponseBody>, e: Throwable?) {
                // do nothing
            }
        })
    }

    private fun handleProfile(response: Response<ResponseBody>?) {
        try {
            // string() consumes the response body, so it is read once and parsed from the copy.
            val bodyString = response?.body()?.string() ?: return
            val jsonArray = JSONArray(bodyString)
            // Only the first profile in the array is used; an empty array leaves profileId
            // unchanged.
            val jsonObject = jsonArray.optJSONObject(0)
            jsonObject?.let {
                profileId = jsonObject.getString("Id")
            }
        } catch (e: Exception) {
            log.e("getProfileId, ${e.message}")
        }
    }

    // send video position to the api
    private fun sendVideoPosition(position: Int) {
        val heartbeatListener = object : AbstractNetworkRequestListener<Constraints>() {
            override fun onSuccess(call: Call<Constraints>, response: Response<Constraints>?) {
                log.d("sendVideoPosition for $position onSuccess")
                // The server's Set-Cookie is stored and sent back on the next non-Bond heartbeat.
                val cookie = response?.headers()?.get("Set-Cookie")
                if (!TextUtils.isEmpty(cookie)) {
                    preferences.setCookie(cookie)
                }
            }

            override fun onFailure(call: Call<Constraints>, response: Response<Constraints>?, e: Throwable?) {
                log.d("sendVideoPosition for $position onFailure")
            }
        }

        // -1 marks a missing package id; containsKey is checked because getInt would also return 0
        // for an absent key.
        val packageId = metadata.extras?.takeIf { it.containsKey("package_Id") }?.getInt("package_Id") ?: (-1)

        if (isBond) {
            // Bond heartbeats are skipped entirely when no deviceId was given.
            deviceId?.let {
                // metadata.id must be numeric; toInt throws otherwise.
                userApi.postHeartbeat(metadata.id.toInt(), packageId, AuthValidator.getJwtToken(metadata), it, heartbeatListener)
            }
        }

        else {
            userApi.postHeartbeat(profileId, packageId, preferences.cookie, position, accessToken, metadata.id.toInt(), metadata.duration, heartbeatListener)
        }
    }

    override fun initialize() {
        log.d("${VidiPlugin::class.java.simpleName} : ${ConcurrencyVidiPlugin::class.java.simpleName} initialized")
        // The token and profile fetch runs only before a profile is known and never in Bond mode.
        if (TextUtils.isEmpty(profileId) && !isBond) {
            getAccessToken()
        }

        // concurrencyPulse is in milliseconds and is truncated to whole seconds, e.g. 60500
        // becomes 60; values under 1000 become 0.
        HeartbeatProvider.getInstance().register(heartbeatListener, (concurrencyPulse / 1000).toInt())
    }

    override fun refresh(extras: Bundle) {
        // do nothing for now
    }

    override fun setCallback(callback: VidiPlugin.Callback) {
        // do nothing for now
    }

    override fun release() {
        log.d("${VidiPlugin::class.java.simpleName} : ${ConcurrencyVidiPlugin::class.java.simpleName} released")
        // Unregister must match the same listener instance registered in initialize.
        HeartbeatProvider.getInstance().unregister(heartbeatListener)
    }

    private inner class HeartbeatListener : Heartbeat.Listener {
        override fun onHeartBeat() {
            // No heartbeat is sent while the activity is not running.
            when (ApplicationUtil.isActivityRunning(activity)) {
                // A playback position of -1 means unknown and is never reported.
                true -> listener?.playbackPosition?.takeIf { it != -1 }?.let { sendVideoPosition(it) }
                else -> return
            }
        }
    }
}
