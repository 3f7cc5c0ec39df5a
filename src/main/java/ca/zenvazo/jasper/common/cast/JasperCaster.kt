package ca.zenvazo.jasper.common.cast

import android.content.Context

import ca.zenvazo.jasper.JasperConfiguration
import ca.zenvazo.jasper.cast.JasperCastState
import ca.zenvazo.jasper.player.JasperKoreCastPlayer
import ca.zenvazo.jasper.player.JasperPlayerCastEventListener
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.subscribe
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

import org.reactivestreams.Publisher

/**
 * The app's entry to casting: one instance per process, working on the cast service that
 * JasperConfigurator installs (none on TV). Listeners get the service's device, connection and
 * cast player changes until they are removed.
 */
class JasperCaster private constructor(context: Context) {

    /**
     * Read on each use rather than cached, so calls always reach the service installed at that
     * moment.
     */
    private val castService get() = JasperConfiguration.castService
    private val listeners = mutableMapOf<JasperPlayerCastEventListener, CancellableManager>()
    /**
     * Created only on the first cast. Processes that never cast never build a player.
     */
    private val castPlayer by lazy { JasperKoreCastPlayer() }

    /**
     * True when Google Play services can be used on this device; cast buttons are only set up then.
     */
    val isPlayServicesConnected: Boolean = runCatching {
        // Any exception from the Play services check counts as unavailable rather than failing
        // construction.
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }.getOrDefault(false)

    /**
     * True when the Cast framework started (Play services present and a cast service installed).
     */
    val isCastApiAvailable: Boolean
        get() = (castService as? AndroidCastService)?.isCastApiAvailable == true

    val castConnectionState: Publisher<JasperCastState>
        get() = castService.castConnectionState

    fun configureReceiverApplicationId(applicationId: String) {
        castService.configureReceiverApplicationId(applicationId)
    }

    /**
     * A live content starts at once on the receiver ([startImmediately]); the request is built
     * from the cast configuration set by JasperConfigurator.configureChromecast.
     */
    fun cast(playbackRequest: JasperPlaybackRequest.Streaming, playerConfiguration: JasperPlayerConfiguration, startImmediately: Boolean) {
        castPlayer.startCasting(playbackRequest, playerConfiguration, startImmediately)
    }

    fun endCurrentSession() {
        // Does nothing unless the Cast framework started.
        if (isCastApiAvailable) castService.endCurrentSession()
    }

    /**
     * Adding the same listener twice keeps a single registration.
     */
    fun addCastEventListener(listener: JasperPlayerCastEventListener) {
        // The map is keyed by listener, so this check is what keeps a second add from subscribing
        // again.
        if (listeners.containsKey(listener)) return
        // One manager per listener holds all three subscriptions, so a single cancel on removal
        // ends them together.
        val cancellableManager = CancellableManager()
        listeners[listener] = cancellableManager
        castService.devicesAreAvailable.subscribe(cancellableManager) { listener.onDevicesAreAvailableChanged(it) }
        castService.castConnectionState.subscribe(cancellableManager) { listener.onCastConnectionStateChanged(it) }
        castService.castPlayerState.subscribe(cancellableManager) { listener.onCastPlayerStateChanged(it) }
    }

    fun removeCastEventListener(listener: JasperPlayerCastEventListener) {
        // Removing a listener that was never added does nothing.
        listeners.remove(listener)?.cancel()
    }

    companion object {
        @Volatile
        private var instance: JasperCaster? = null

        /**
         * Double-checked under the lock, so only one instance is ever built. Only the application
         * context is kept, so no activity is retained by the singleton.
         */
        fun getInstance(context: Context): JasperCaster =
            instance ?: synchronized(this) { instance ?: JasperCaster(context.applicationContext).also { instance = it } }
    }
}
