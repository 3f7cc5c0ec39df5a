package ca.zenvazo.jasper.viewmodels.cast

import ca.zenvazo.jasper.cast.usecase.JasperCastRemoteUseCase
import ca.zenvazo.jasper.viewmodels.cast.ads.CastAdsViewModelImpl
import ca.zenvazo.jasper.viewmodels.cast.ads.JasperCastAdsViewModel
import ca.zenvazo.jasper.viewmodels.cast.skip.CastSkipViewModelImpl
import ca.zenvazo.jasper.viewmodels.cast.skip.JasperCastSkipViewModel
import ca.zenvazo.jasper.viewmodels.cast.upnext.CastUpNextViewModelImpl
import ca.zenvazo.jasper.viewmodels.cast.upnext.JasperCastUpNextViewModel

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel

import org.reactivestreams.Publisher

public class CastBannerContainerImpl(
    i18N: I18N,
    castRemoteUseCase: JasperCastRemoteUseCase
) : MutableViewModel(), JasperCastBannerContainer {

    /**
     * Each flag feeds the priority order in bannerState below.
     */
    private val adSessionActive: Publisher<Boolean> = castRemoteUseCase.isAdSessionActive
    private val upNextActive: Publisher<Boolean> = castRemoteUseCase.isUpNextActive
    private val skipActive: Publisher<Boolean> = castRemoteUseCase.isSkipActive

    private enum class BannerType {
        NONE, ADS, UP_NEXT, SKIP
    }

    /**
     * Only one banner shows at a time. Ads win over up next, and up next wins over skip. With ads
     * and skip both active the state is ADS, so the skip banner stays hidden.
     */
    private val bannerState: Publisher<BannerType> = safeCombine(adSessionActive, upNextActive, skipActive)
        .map { (isAdSessionActive, isUpNextActive, isSkipActive) ->
            when {
                isAdSessionActive -> BannerType.ADS
                isUpNextActive -> BannerType.UP_NEXT
                isSkipActive -> BannerType.SKIP
                else -> BannerType.NONE
            }
        }
        .distinctUntilChanged()
        .shared()

    /**
     * Each child receives a "hidden" stream that is true unless its own type is the current
     * banner.
     */
    override val adsBannerView: JasperCastAdsViewModel = CastAdsViewModelImpl(
        i18N,
        bannerState.map { it != BannerType.ADS }.distinctUntilChanged()
    )

    override val upNextBannerView: JasperCastUpNextViewModel = CastUpNextViewModelImpl(
        i18N,
        castRemoteUseCase,
        bannerState.map { it != BannerType.UP_NEXT }.distinctUntilChanged()
    )

    override val skipViewModel: JasperCastSkipViewModel = CastSkipViewModelImpl(
        i18N,
        castRemoteUseCase,

        bannerState.map { it != BannerType.SKIP  }.distinctUntilChanged()
    )

    /**
     * The container hides only when none of the three sessions is active.
     */
    override var hidden: Publisher<Boolean> = bannerState.map { it == BannerType.NONE }.distinctUntilChanged()
}
