package ca.talveno.mobile.android.data.marketing.entity;

/**
 * The fields are boxed, so a missing value is null rather than false or 0.
 */
public class SponsoredSplashPageAppLogoData {

    private Boolean keep;
    private Float position;
    private String style;

    public Boolean getKeep() {
        return keep;
    }

    public Float getPosition() {
        return position;
    }

    public String getStyle() {
        return style;
    }
}
