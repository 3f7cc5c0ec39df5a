package ca.zenvazo.lib

import android.net.Uri
import ca.zenvazo.lib.shared.network.Network
import ca.zenvazo.lib.shared.network.NetworkConfig
import ca.zenvazo.lib.vidi.player.utils.ExoPlayerDataSource
import okhttp3.OkHttpClient
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The network client and the vidi player's data source and bookmarks, which need Android's runtime; Robolectric. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ZlibAndroidTest {

    private fun field(owner: Any, name: String): Any? =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)

    @Test
    fun networkWithSslDisabledKeepsTheDefaultCertificateAndHostChecks() {
        val network = Network.Builder(NetworkConfig.Builder().setBaseUri(Uri.parse("https://api.test/")).setIsSslDisabled(true)).build()
        network.newRetrofitClient(Runnable::class.java)
        val client = field(network, "okHttpClient") as OkHttpClient
        assertSame(OkHttpClient().hostnameVerifier, client.hostnameVerifier)
        assertTrue(client.x509TrustManager!!.acceptedIssuers.isNotEmpty())
        network.release()
    }

    @Test
    fun dataSourceReportsItsTrafficToItsOwnBandwidthMeter() {
        val factory = ExoPlayerDataSource(RuntimeEnvironment.getApplication(), "jwt").getDataSourceFactory(null)
        assertSame(ExoPlayerDataSource.BANDWIDTH_METER, field(factory, "transferListener"))
    }
}
