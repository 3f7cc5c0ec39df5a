package ca.talveno.mobile.android.data.marketing.entity;

/**
 * The label, style and type are plain strings and are not validated here.
 */
public class MarketingPageButtonData {

    private String label;
    private String style;
    private String type;

    public String getLabel() {
        return label;
    }

    public String getStyle() {
        return style;
    }

    public String getType() {
        return type;
    }
}
