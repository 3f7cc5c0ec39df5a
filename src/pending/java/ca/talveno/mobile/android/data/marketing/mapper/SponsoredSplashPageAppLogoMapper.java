package ca.talveno.mobile.android.data.marketing.mapper;

import ca.talveno.mobile.android.data.common.mapper.Mapper;
import ca.talveno.mobile.android.data.marketing.entity.SponsoredSplashPageAppLogoData;

import marketing.SponsoredSplashPageAppLogo;

public class SponsoredSplashPageAppLogoMapper implements Mapper<SponsoredSplashPageAppLogoData, SponsoredSplashPageAppLogo> {

    @Override
    public SponsoredSplashPageAppLogo mapFrom(SponsoredSplashPageAppLogoData source) {

        // Returns null for a null source; the keep, position and style values are copied as given,
        // with no defaults applied.
        return source == null ? null : new SponsoredSplashPageAppLogo.Builder()
                .keep(source.getKeep())
                .position(source.getPosition())
                .style(source.getStyle())
                .build();
    }
}
