package ca.zenvazo.jasper.viewmodels.cast.ads

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.viewmodels.label

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel

import org.reactivestreams.Publisher

/**
 * View model for the ads-while-casting label; visibility comes entirely from the caller's hidden
 * stream.
 */
internal class CastAdsViewModelImpl(i18N: I18N, hidden: Publisher<Boolean>) : JasperCastAdsViewModel, MutableViewModel() {
    override val textLabel = label {
        // The translation is resolved once at construction, so a locale change later does not
        // update this label.
        val labelText = just(i18N.t(JasperKWordTranslation.AD_COUNT_CASTING_LABEL))
        text = labelText
        accessibilityLabel = labelText
    }

    override var hidden: Publisher<Boolean> = hidden
}
