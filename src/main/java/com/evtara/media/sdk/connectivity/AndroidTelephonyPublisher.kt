package com.evtara.media.sdk.connectivity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.TelephonyCallback
import android.telephony.TelephonyDisplayInfo
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi
import com.evtara.media.sdk.extensions.isPermissionGranted
import com.evtara.media.sdk.model.domain.TelephonyState
import com.dralanor.trikot.foundation.timers.TimerFactory
import com.dralanor.trikot.streams.cancellable.CancellableManagerProvider
import com.dralanor.trikot.streams.reactive.BehaviorSubjectImpl
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class AndroidTelephonyPublisher(
    private val application: ContextWrapper,
    private val timerFactory: TimerFactory,
) : BehaviorSubjectImpl<TelephonyState>() {

    private val telephonyManager: TelephonyManager

    init {
        telephonyManager = application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    }

    /**
     * The strategy is chosen once per instance from the running SDK level, newest first, so
     * Android 12 and later always get the callback-based implementation.
     */
    private val impl = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            Api31Impl()
        }
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
            Api30Impl()
        }
        else -> {
            Api26Impl()
        }
    }

    private fun TelephonyDisplayInfo.stateFromDisplayInfo(): TelephonyState {
        // A non-NONE override takes precedence over the raw network type; for example LTE with an
        // NR_NSA override reports MOBILE_5G, not MOBILE_4G.
        if (overrideNetworkType != TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NONE) {
            @Suppress("DEPRECATION")
            return when (overrideNetworkType) {
                TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_LTE_ADVANCED_PRO,
                TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA,
                TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE,
                TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED,
                -> {
                    TelephonyState.MOBILE_5G
                }

                TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_LTE_CA -> {
                    TelephonyState.MOBILE_4G
                }

                else -> {
                    TelephonyState.UNKNOWN
                }
            }
        }

        return stateFromNetworkType(networkType)
    }

    private fun stateFromNetworkType(networkType: Int): TelephonyState {
        return when (networkType) {
            TelephonyManager.NETWORK_TYPE_NR -> {
                TelephonyState.MOBILE_5G
            }

            TelephonyManager.NETWORK_TYPE_LTE -> {
                TelephonyState.MOBILE_4G
            }

            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_TD_SCDMA, TelephonyManager.NETWORK_TYPE_EHRPD,
            -> {
                TelephonyState.MOBILE_3G
            }

            @Suppress("DEPRECATION")
            TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GSM,
            -> {
                TelephonyState.MOBILE_2G
            }

            else -> {
                TelephonyState.UNKNOWN
            }
        }
    }

    override fun onFirstSubscription() {
        super.onFirstSubscription()
        // Without READ_PHONE_STATE no listener or timer is started and the state stays UNKNOWN
        // until the next first subscription.
        if (application.isPermissionGranted(Manifest.permission.READ_PHONE_STATE)) {
            impl.onFirstSubscription()
        } else {
            value = TelephonyState.UNKNOWN
        }
    }

    override fun onNoSubscription() {
        super.onNoSubscription()
        impl.onNoSubscription()
        // Clearing the value means a later subscriber never sees a stale network state from a
        // previous session.
        cleanupValues()
    }

    @RequiresApi(Build.VERSION_CODES.R)
    inner class Api30Impl : Impl {
        private val phoneStateListener = object : PhoneStateListener() {
            @Deprecated("Deprecated in Java")
            override fun onDisplayInfoChanged(telephonyDisplayInfo: TelephonyDisplayInfo) {
                super.onDisplayInfoChanged(telephonyDisplayInfo)
                value = telephonyDisplayInfo.stateFromDisplayInfo()
            }
        }

        @SuppressLint("MissingPermission")
        override fun onFirstSubscription() {
            // UNKNOWN is published until the first display-info callback delivers a real state.
            @Suppress("DEPRECATION")
            value = TelephonyState.UNKNOWN
            telephonyManager.listen(
                phoneStateListener,
                @Suppress("DEPRECATION") PhoneStateListener.LISTEN_DISPLAY_INFO_CHANGED,
            )
        }

        override fun onNoSubscription() {
            @Suppress("DEPRECATION")
            telephonyManager.listen(
                phoneStateListener,
                @Suppress("DEPRECATION") PhoneStateListener.LISTEN_NONE,
            )
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    inner class Api26Impl : Impl {
        private val cancellables = CancellableManagerProvider()

        // Looks for 5G NR markers in the textual form of the ServiceState
        private fun isNrConnected(serviceState: String): Boolean {
            // ServiceState exposes no public 5G flag on these API levels, so its toString() is
            // searched for 5G markers; any one match reports MOBILE_5G.
            return serviceState.contains("nrState=CONNECTED") ||
                serviceState.contains("nrState=NOT_RESTRICTED") ||
                serviceState.contains("nsaState=5") ||
                (serviceState.contains("EnDc=true") && serviceState.contains("5G Allocated=true"))
        }

        // Looks for LTE carrier aggregation markers on an LTE cell in the textual form of the ServiceState
        private fun isLteCarrierAggregation(serviceState: String): Boolean {
            // A carrier-aggregation marker counts only when the text also shows an LTE cell
            // identity, so a marker alone never yields MOBILE_4G.
            return (Regex("IsUsingCarrierAggregation ?= ?true").containsMatchIn(serviceState) ||
                serviceState.contains("accessNetworkTechnology=LTE-CA") ||
                serviceState.contains("AdvanceMode1")) &&
                serviceState.contains("cellIdentity=CellIdentityLte")
        }

        private fun updateState() {
            retrieveValue().apply {
                if (this != value) {
                    value = this
                }
            }
        }

        /**
         * Reads once immediately so subscribers get a value before the first 15-second tick; later
         * ticks publish only when the derived state changes.
         */
        override fun onFirstSubscription() {
            updateState()
            timerFactory.repeatable(15.toDuration(DurationUnit.SECONDS)) {
                updateState()
            }.also {
                // Replacing the manager cancels any timer left from an earlier subscription before
                // registering the new one.
                cancellables.cancelPreviousAndCreate().apply {
                    add(it::cancel)
                }
            }
        }

        override fun onNoSubscription() {
            cancellables.cancelPreviousAndCreate()
        }

        @SuppressLint("MissingPermission")
        fun retrieveValue(): TelephonyState {
            // A null ServiceState yields UNKNOWN.
            return telephonyManager.serviceState?.let { serviceState ->
                serviceState.toString().let {
                    // 5G markers are checked before LTE aggregation, so a state text showing both
                    // reports MOBILE_5G.
                    val isLteCA = isLteCarrierAggregation(it)
                    when {
                        isNrConnected(it) -> TelephonyState.MOBILE_5G
                        isLteCA -> TelephonyState.MOBILE_4G
                        else -> stateFromNetworkType(telephonyManager.networkType)
                    }
                }
            } ?: TelephonyState.UNKNOWN
        }
    }

    @RequiresApi(Build.VERSION_CODES.S)
    inner class Api31Impl : Impl {
        private val telephonyCallback: TelephonyCallback =
            object : TelephonyCallback(),
                TelephonyCallback.DisplayInfoListener {
                override fun onDisplayInfoChanged(telephonyDisplayInfo: TelephonyDisplayInfo) {
                    value = telephonyDisplayInfo.stateFromDisplayInfo()
                }
            }

        override fun onFirstSubscription() {
            @Suppress("DEPRECATION")
            value = TelephonyState.UNKNOWN
            // Callbacks run on the main executor, so value updates arrive on the main thread.
            telephonyManager.registerTelephonyCallback(
                application.mainExecutor,
                telephonyCallback,
            )
        }

        override fun onNoSubscription() {
            telephonyManager.unregisterTelephonyCallback(telephonyCallback)
        }
    }

    interface Impl {
        fun onFirstSubscription()
        fun onNoSubscription()
    }
}
