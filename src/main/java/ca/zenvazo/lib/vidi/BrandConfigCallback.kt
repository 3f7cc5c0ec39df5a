package ca.zenvazo.lib.vidi

import android.os.Bundle

import ca.zenvazo.lib.brand.bean.BrandConfigData
import ca.zenvazo.lib.brand.logic.BrandConfigController
import ca.zenvazo.lib.vidi.player.VideoPlayerPreferences
import ca.zenvazo.lib.vidi.player.cast.CastManager
import ca.zenvazo.lib.vidi.player.utils.AuthToken
import ca.zenvazo.lib.vidi.player.utils.JWT
import ca.zenvazo.lib.vidi.util.launchOnMain
import ca.zenvazo.lib.vidi.video.VidiError

import com.google.android.gms.ads.MobileAds

/**
 * A callback for when call to get brand config.
 */
class BrandConfigCallback(private val player: VidiPlayer) : BrandConfigController.Callback {
    @SuppressWarnings("Deprecation")
    override fun onResult(brandConfig: BrandConfigData) {
        // The brand config is stored on the player before anything below reads from the player, so
        // listeners told onReadyToPlay already see the new config.
        player.brandConfigData = brandConfig
        player.messages.putAll(brandConfig.messageHash)
        // When brand extras are set, that same bundle gets the brand name written into it. Only a
        // missing bundle is replaced by a fresh one.
        val additionalVidiInfo = player.configuration.brandExtras ?: Bundle()
        additionalVidiInfo.putString(
            "hb_config_brand",
            player.configuration.brand.brandName
        )

        // The analytics trigger is rebuilt on every result, so a later config replaces the earlier
        // trigger.
        player.analyticsTrigger =
            AnalyticsTrigger(player.context, brandConfig, additionalVidiInfo)

        // MobileAds is initialised only when pause ads are explicitly enabled. Any failure is
        // swallowed so the rest of the config still applies.
        brandConfig.adConfig.pauseAds?.isEnabled?.takeIf { it }?.let {
            // Initialize the MobileAds SDK to prepare for pause ads.
            try {
                MobileAds.initialize(player.context)
            } catch (ignored: Exception) {
            }
        }

        // Casting is enabled only by the value 1. Any other value, including 0, skips cast setup.
        if (brandConfig.chromecastConfig.isEnabled == 1) {
            val castManager = CastManager.getInstance(player.context)
            if (castManager != null) {
                castManager.setCastConfig(brandConfig.chromecastConfig.configPath)
                castManager.connect(
                    if (player.authParams["jwt"] != null && player.authParams["refresh_token"] != null) {
                        AuthToken(
                            jwt = JWT(
                                jwt = player.authParams["jwt"] as String,
                                refreshToken = player.authParams["refresh_token"] as String
                            )
                        )
                    } else {
                        null
                    }
                )
            }
        }

        // Listeners are notified on the main thread, whatever thread delivered the result.
        player.context.launchOnMain {
            player.notifyAllListeners {
                it.onReadyToPlay()
            }
        }

        val videoPlayerPreferences = VideoPlayerPreferences(player.context)

        // A stored up-next choice is never overwritten. The brand default applies only on first
        // run, and it is false when playerConfig is absent.
        if (!videoPlayerPreferences.isUpNextSet()) {
            val playerConfig = brandConfig.playerConfig
            videoPlayerPreferences.isUpNextEnabled = playerConfig != null && playerConfig.enableUpnext == 1
        }

        // The skip-breaks preference is overwritten on every result, but only when the config
        // supplies a value.
        brandConfig.playerConfig?.skipBreaks?.enable?.let { enable ->
            videoPlayerPreferences.enabledSkipBreaks = enable
        }
    }

    override fun onError() {
        // Listeners receive the brand-config error on the main thread.
        player.context.launchOnMain {
            player.notifyAllListeners { it.onPlayerError(VidiError.BRAND_CONFIG_LOAD_FAILURE) }
        }
    }
}
