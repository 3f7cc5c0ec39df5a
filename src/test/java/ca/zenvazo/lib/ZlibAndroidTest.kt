/*
 * Checks parts that need Android's runtime under Robolectric: the network client built with SSL
 * checks turned off, the player data source's bandwidth meter, the bookmark sent when playback
 * starts, and cast listener cleanup. These classes keep the details under test in private fields,
 * so each test reads them, and in one case replaces one, through the reflective field helper.
 */
package ca.zenvazo.lib

import android.net.Uri
import android.os.Bundle
import ca.zenvazo.lib.shared.analytics.events.AnalyticsEvent
import ca.zenvazo.lib.shared.analytics.plugin.AnalyticsComponent
import ca.zenvazo.lib.shared.network.AbstractNetworkRequestListener
import ca.zenvazo.lib.shared.network.Network
import ca.zenvazo.lib.shared.network.NetworkConfig
import ca.zenvazo.lib.vidi.player.cast.CastController
import ca.zenvazo.lib.vidi.player.cast.CastManager
import ca.zenvazo.lib.vidi.player.utils.ExoPlayerDataSource
import ca.zenvazo.lib.vidi.plugin.RecoVidiPlugin
import ca.zenvazo.lib.vidi.reco.api.RecoApi
import ca.zenvazo.lib.vidi.reco.model.Bookmark
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Call

/** The network client and the vidi player's data source and bookmarks, which need Android's runtime; Robolectric. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ZlibAndroidTest {

    /**
     * Reads a private field declared on the object's own class; getDeclaredField does not search
     * superclasses, so an inherited field would throw NoSuchFieldException.
     */
    private fun field(owner: Any, name: String): Any? =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)

    @Test
    fun networkWithSslDisabledKeepsTheDefaultCertificateAndHostChecks() {
        val network = Network.Builder(NetworkConfig.Builder().setBaseUri(Uri.parse("https://api.test/")).setIsSslDisabled(true)).build()
        network.newRetrofitClient(Runnable::class.java)
        val client = field(network, "okHttpClient") as OkHttpClient
        // The host check is compared by identity with a fresh OkHttpClient's default verifier, and
        // the trust manager must still list accepted issuers, so the SSL-disabled flag is expected
        // to leave both checks in place.
        assertSame(OkHttpClient().hostnameVerifier, client.hostnameVerifier)
        assertTrue(client.x509TrustManager!!.acceptedIssuers.isNotEmpty())
        network.release()
    }

    @Test
    fun dataSourceReportsItsTrafficToItsOwnBandwidthMeter() {
        val factory = ExoPlayerDataSource(RuntimeEnvironment.getApplication(), "jwt").getDataSourceFactory(null)
        // The factory's transfer listener must be the shared static meter itself, checked by
        // identity.
        assertSame(ExoPlayerDataSource.BANDWIDTH_METER, field(factory, "transferListener"))
    }

    @Test
    fun onlineBookmarkCarriesThePluginDestination() {
        var posted: Bookmark? = null
        // The plugin's analytics component gets a RecoApi whose addToWatchlist records the
        // bookmark instead of sending it over the network.
        val plugin = RecoVidiPlugin("jwt", "https://reco.test/", null, "watch", false, RuntimeEnvironment.getApplication(), -1, 30)
        val component = field(plugin, "analyticsListener") as AnalyticsComponent
        component.javaClass.getDeclaredField("recoApi").apply { isAccessible = true }.set(component, object : RecoApi(Uri.parse("https://reco.test/"), null) {
            override fun addToWatchlist(jwtToken: String?, bookmark: Bookmark, handler: AbstractNetworkRequestListener<ResponseBody>?): Call<ResponseBody>? {
                posted = bookmark
                return null
            }
        })
        // A playing-state event that carries a video id is what prompts the bookmark, and the
        // "watch" destination passed to the plugin's constructor must reach it.
        component.onEventPosted(AnalyticsEvent("video_player_state_playing", Bundle().apply { putString("video_id", "42") }))
        assertEquals("watch", posted!!.destination)
    }

    @Test
    fun aReleasedCastControllerStopsListeningForConnections() {
        val app = RuntimeEnvironment.getApplication()
        // The field helper returns the list object itself, not a copy, so its size after release
        // shows whether the new controller left a listener registered.
        val listeners = field(CastManager.getInstance(app)!!, "connectionListeners") as List<*>
        val before = listeners.size
        CastController(app, "config").release()
        assertEquals(before, listeners.size)
    }
}
