package ca.talveno.mobile.android.data.marketing.mapper;

import ca.talveno.mobile.android.data.common.mapper.Mapper;
import ca.talveno.mobile.android.data.marketing.entity.SponsoredSplashPageData;

import marketing.SponsoredSplashPage;

public class SponsoredSplashPageMapper implements Mapper<SponsoredSplashPageData, SponsoredSplashPage> {

    @Override
    public SponsoredSplashPage mapFrom(SponsoredSplashPageData source) {

        if(source == null)
            return null;

        // A null app logo maps to null, so the built splash page may carry no logo while its other
        // fields are still set.
        SponsoredSplashPageAppLogoMapper appLogoMapper = new SponsoredSplashPageAppLogoMapper();

        // Only a null source returns null; every other field passes through unchanged, including
        // an inactive flag or a zero duration.
        return new SponsoredSplashPage.Builder()
                .active(source.getActive())
                .imagePortrait(source.getImagePortrait())
                .imageLandscape(source.getImageLandscape())
                .duration(source.getDuration())
                .target(source.getTarget())
                .appLogo(appLogoMapper.mapFrom(source.getAppLogo()))
                .build();
    }
}
