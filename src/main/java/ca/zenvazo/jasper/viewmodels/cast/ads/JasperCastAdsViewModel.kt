package ca.zenvazo.jasper.viewmodels.cast.ads

import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Exposes only the casting-ad label; visibility comes from the base view model.
 */
interface JasperCastAdsViewModel: ViewModel {
    val textLabel: LabelViewModel
}
