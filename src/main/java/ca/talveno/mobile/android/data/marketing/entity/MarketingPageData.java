package ca.talveno.mobile.android.data.marketing.entity;

import java.util.List;

public class MarketingPageData {

    private String backgroundImage;
    /**
     * This is a list of lists, and each inner list holds its own buttons. It is null when never
     * set.
     */
    private List<List<MarketingPageButtonData>> buttons;
    private String description;

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public List<List<MarketingPageButtonData>> getButtons() {
        return buttons;
    }

    public String getDescription() {
        return description;
    }
}
