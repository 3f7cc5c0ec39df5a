package ca.zenvazo.jasper.viewmodels.cast

import ca.zenvazo.jasper.viewmodels.cast.ads.JasperCastAdsViewModel
import ca.zenvazo.jasper.viewmodels.cast.skip.JasperCastSkipViewModel
import ca.zenvazo.jasper.viewmodels.cast.upnext.JasperCastUpNextViewModel

import com.dralanor.trikot.viewmodels.ViewModel

/**
 * The view model for displaying cast overlay banner section.
 *
 */
public interface JasperCastBannerContainer : ViewModel {

    /**
     * The ads banner view model.

     * @see JasperCastAdsViewModel
     */
    public val adsBannerView: JasperCastAdsViewModel

    /**
     * The upNext banner view model.
     * @see JasperCastUpNextViewModel
     */
    public val upNextBannerView: JasperCastUpNextViewModel

    /**
     * The skip banner view model.
     * @see JasperCastSkipViewModel
     */
    public val skipViewModel: JasperCastSkipViewModel
}
