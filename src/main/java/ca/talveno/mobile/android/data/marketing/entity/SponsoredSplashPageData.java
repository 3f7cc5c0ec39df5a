package ca.talveno.mobile.android.data.marketing.entity;

/**
 * The fields are boxed or Strings, so an absent active flag or duration stays null. Landscape and
 * portrait images are stored separately.
 */
public class SponsoredSplashPageData {

    private Boolean active;
    private SponsoredSplashPageAppLogoData appLogo;
    private Float duration;
    private String imageLandscape;
    private String imagePortrait;
    private String target;

    public Boolean getActive() {
        return active;
    }

    public SponsoredSplashPageAppLogoData getAppLogo() {
        return appLogo;
    }

    public Float getDuration() {
        return duration;
    }

    public String getImageLandscape() {
        return imageLandscape;
    }

    public String getImagePortrait() {
        return imagePortrait;
    }

    public String getTarget() {
        return target;
    }
}
