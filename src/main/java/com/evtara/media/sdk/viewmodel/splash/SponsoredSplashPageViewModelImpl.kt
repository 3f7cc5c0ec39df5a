package com.evtara.media.sdk.viewmodel.splash

import com.evtara.media.sdk.date.TimezoneOffsetProvider
import com.evtara.media.sdk.helper.viewmodel.dynamicImageFlowProvider
import com.evtara.media.sdk.model.configuration.SponsoredSplash
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.UserPreferencesUseCase
import com.dralanor.trikot.foundation.ref.weakAtomicReference
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.SimpleImageFlow
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import korlibs.time.DateTimeTz
import korlibs.time.hours

import kotlin.math.abs

import kotlinx.datetime.Clock

import org.reactivestreams.Publisher

class SponsoredSplashPageViewModelImpl(
    configurationUseCase: ConfigurationUseCase,
    listener: SponsoredSplashListener,
    val userPreferencesUseCase: UserPreferencesUseCase,
    val timezoneOffsetProvider: TimezoneOffsetProvider
) : MutableViewModel(), SponsoredSplashPageViewModel {
    // Held weakly so the view model does not keep the listener alive
    private var listener: SponsoredSplashListener? by weakAtomicReference()

    init {
        this.listener = listener
    }

    /**
     * Shared so the configuration source is subscribed once, rather than once for each of the many
     * derived publishers below.
     */
    private val sharedSplash: Publisher<SponsoredSplash> =
        configurationUseCase.sponsoredSplash.shared()

    override var action: Publisher<ViewModelAction> =
        sharedSplash.map {
            // An empty target, which includes the case with no configuration, makes the action do
            // nothing.
            val target = (it as? SponsoredSplash.Value)?.target ?: ""
            ViewModelAction { _ ->
                if (target.isNotEmpty()) {
                    listener?.navigateToExternalWeb(target)
                }
            }
        }
    /**
     * Emits the negation of shouldDisplay, so true means hidden.
     */
    override var hidden: Publisher<Boolean> = sharedSplash.map {
        !shouldDisplay(it)
    }

    override fun setShownDate() {
        userPreferencesUseCase.setLastTimeSponsoredSplashScreenShown(Clock.System.now())
    }

    override val portraitBackgroundImage = MutableImageViewModel(
        dynamicImageFlowProvider(sharedSplash.map {
            (it as? SponsoredSplash.Value)?.imagePortrait ?: ""
        }))
            .also {
                // The image is hidden whenever its URL is empty, including when no splash is
                // configured.
                it.hidden = sharedSplash.map {
                    ((it as? SponsoredSplash.Value)?.imagePortrait ?: "").isEmpty()
                }
            }

    override val landscapeBackgroundImage = MutableImageViewModel(
        dynamicImageFlowProvider(
            sharedSplash.map {
                (it as? SponsoredSplash.Value)?.imageLandscape ?: ""
            }
        )
    )
        .also { viewModel ->
            viewModel.hidden = sharedSplash.map {
                ((it as? SponsoredSplash.Value)?.imageLandscape ?: "").isEmpty()
            }
        }

    /**
     * Falls back to 2.5 when no value is configured. viewData uses the same default.
     */
    override val duration: Publisher<Float> = sharedSplash.map { (it as? SponsoredSplash.Value)?.duration ?: 2.5f }

    override val logo =
        MutableImageViewModel { _, _ ->
            sharedSplash.map { sponsoredSplash ->
                val logoResource =
                    when ((sponsoredSplash as? SponsoredSplash.Value)?.appLogo?.style) {
                        "redWhite" -> ZenvaZoImageResources.BRAND_LOGO_RED_WITH_TAGLINE_WHITE
                        "redBlack" -> ZenvaZoImageResources.BRAND_LOGO_RED_WITH_TAGLINE_BLACK
                        else -> ZenvaZoImageResources.BRAND_LOGO_WHITE_WITH_TAGLINE_WHITE
                    }

                SimpleImageFlow(logoResource)
            }
        }
            .also { viewModel ->
                viewModel.hidden =
                    sharedSplash.map {
                        // The logo shows only when keep is explicitly true. A missing
                        // configuration or missing appLogo hides it.
                        !((it as? SponsoredSplash.Value)?.appLogo?.keep ?: false)
                    }
            }

    /**
     * 0.5 is the default when no position is configured.
     */
    override val logoPosition: Publisher<Float> =
        sharedSplash.map { (it as? SponsoredSplash.Value)?.appLogo?.position ?: 0.5f }

    override val viewData: Publisher<SponsoredSplashPageViewData> = sharedSplash
        .map { sponsoredSplash ->
            SponsoredSplashPageViewData(
                durationSeconds = (sponsoredSplash as? SponsoredSplash.Value)?.duration ?: 2.5f,
                logo =
                    when ((sponsoredSplash as? SponsoredSplash.Value)?.appLogo?.style) {
                        "redWhite" -> ZenvaZoImageResources.BRAND_LOGO_RED_WITH_TAGLINE_WHITE
                        "redBlack" -> ZenvaZoImageResources.BRAND_LOGO_RED_WITH_TAGLINE_BLACK
                        else -> ZenvaZoImageResources.BRAND_LOGO_WHITE_WITH_TAGLINE_WHITE
                    },
                hidden = !shouldDisplay(sponsoredSplash),
                logoPosition = (sponsoredSplash as? SponsoredSplash.Value)?.appLogo?.position ?: 0.5f,
                portraitBackgroundImage = (sponsoredSplash as? SponsoredSplash.Value)?.imagePortrait ?: "",
                landscapeBackgroundImage = (sponsoredSplash as? SponsoredSplash.Value)?.imageLandscape ?: "",
                keepLogo = (sponsoredSplash as? SponsoredSplash.Value)?.appLogo?.keep ?: false
            )
        }
    /**
     * startWith gives the view a value of false before the configuration arrives.
     */
    override fun isStatusBarDark(): Publisher<Boolean> =
        sharedSplash.map {
            // Only the "redBlack" style asks for a dark status bar. Any other or missing style
            // gives false.
            when ((it as? SponsoredSplash.Value)?.appLogo?.style) {
                "redBlack" -> true
                else -> false
            }
        }.startWith(false)

    /**
     * True means the splash is shown: it is active, has both images, and its frequency rule
     * allows showing it now.
     */
    private fun shouldDisplay(sponsoredSplash: SponsoredSplash) =
        isActiveWithImages(sponsoredSplash) && shouldShowForFrequency(sponsoredSplash)

    private fun isActiveWithImages(sponsoredSplash: SponsoredSplash) =
        (sponsoredSplash as? SponsoredSplash.Value)?.active == true && (sponsoredSplash as? SponsoredSplash.Value)?.imagePortrait?.isNotEmpty() == true && (sponsoredSplash as? SponsoredSplash.Value)?.imageLandscape?.isNotEmpty() == true

    private fun shouldShowForFrequency(sponsoredSplash: SponsoredSplash): Boolean = when (sponsoredSplash) {
        // Without a configuration the frequency check always fails, so the splash stays hidden.
        SponsoredSplash.NotSet -> false
        is SponsoredSplash.Value -> when (sponsoredSplash.frequency) {
            SponsoredSplash.Frequency.EVERY_LAUNCH -> true
            // Both frequency checks read the stored last-shown time, so the view must call
            // setShownDate once the splash is shown, or these checks will keep allowing it.
            SponsoredSplash.Frequency.ONCE_PER_DAY -> isNewDay(userPreferencesUseCase.lastTimeSponsoredSplashScreenShownTimezone)
            SponsoredSplash.Frequency.EVERY_X_HOURS -> isFrequencyElapsed(
                sponsoredSplash.frequencyValue,
                userPreferencesUseCase.lastTimeSponsoredSplashScreenShownTimezone
            )
        }
    }

    /**
     * A missing last-shown date counts as a new day. Only the day-of-month number is compared.
     */
    private fun isNewDay(lastSponsoredSplashDateTimeTz: DateTimeTz?) =
        lastSponsoredSplashDateTimeTz == null || lastSponsoredSplashDateTimeTz.dayOfMonth != DateTimeTz.nowLocal().dayOfMonth

    /**
     * With no configured hour count or no recorded last-shown date, the splash is always allowed.
     */
    private fun isFrequencyElapsed(frequencyHours: Float?, lastSponsoredSplashDateTimeTz: DateTimeTz?) = if (frequencyHours == null || lastSponsoredSplashDateTimeTz == null) {
        true
    } else {
        // abs makes the order of subtraction irrelevant. Example: last shown 10:00, now 16:30
        // gives 6.5 hours, so a frequency of 6 is elapsed and 7 is not.
        val timeDifference = abs(lastSponsoredSplashDateTimeTz.minus(DateTimeTz.nowLocal()).hours)

        timeDifference >= frequencyHours
    }
}
