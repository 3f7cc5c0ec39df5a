package com.evtara.media.sdk.usecase

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.viewdata.ImmersiveARHeaderViewData
import com.evtara.media.sdk.viewmodel.autoplay.PlaybackResourceCodesAuthenticationAction
import com.evtara.media.um.model.Token
import com.evtara.media.um.model.containsAtLeastOneEntitlement
import com.evtara.media.um.usecase.TokenUseCase
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.map
import java.util.Locale
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
class ImmersiveARHeaderUseCaseImpl(
    private val brand: Brand,
    private val tokenUseCase: TokenUseCase,
    private val i18N: I18N,
) : ImmersiveARHeaderUseCase {
    private fun observeLockState(): Publisher<Boolean> {
        // Locked unless a token value is present and grants at least one of the brand's product
        // SKUs; a missing or non-value token always locks.
        return tokenUseCase.token().map { token ->
            token !is Token.Value ||
                    !token.accessTokenInfo.containsAtLeastOneEntitlement(brand.productSkuValues)
        }
    }

    override fun getImmersiveARViewData(
        title: String?,
        subtitle: String?,
        buttonTitle: String?,
        action: PlaybackResourceCodesAuthenticationAction,
    ): Publisher<ImmersiveARHeaderViewData> {
        // Re-emits new view data each time the lock state changes, so the button icon follows
        // sign-in and entitlement changes.
        return observeLockState().map { isLockEnabled ->
            val safeTitle = title ?: i18N.get(KWordTranslation.AR_EVENT_GENERIC_HEADER_TITLE)
            // Locale.ROOT keeps uppercasing independent of the device locale, avoiding
            // locale-specific case rules.
            val safeSubtitle = subtitle?.uppercase(Locale.ROOT)
            val safeButtonTitle = buttonTitle ?: i18N.get(KWordTranslation.AR_EVENT_GENERIC_HEADER_BUTTON)
            val buttonImage = if (isLockEnabled) {
                ZenvaZoImageResources.IMMERSIVE_AR_BUTTON_LOCK_ICON
            } else {
                ZenvaZoImageResources.WHITE_RIGHT_ARROW
            }

            // The title is uppercased whether it came from the caller or from the translated
            // fallback.
            ImmersiveARHeaderViewData(
                title = safeTitle.uppercase(Locale.ROOT),
                subtitle = safeSubtitle,
                buttonLabel = safeButtonTitle,
                buttonImageResource = buttonImage,
                watchAction = action
            )
        }
    }
}
