package ca.talveno.mobile.android.data.marketing.cancellation.entity;

/**
 * Every field is boxed or a String, so an absent value stays null instead of false. Dates are kept
 * as unparsed strings.
 */
public class CancellationPageData {

    private Boolean active;
    private String eventEndDate;
    private String eventStartDate;
    private String fallbackMessage;
    private String image;
    private String openingMessage;

    public Boolean getActive() {
        return active;
    }

    public String getEventEndDate() {
        return eventEndDate;
    }

    public String getEventStartDate() {
        return eventStartDate;
    }

    public String getFallbackMessage() {
        return fallbackMessage;
    }

    public String getImage() {
        return image;
    }

    public String getOpeningMessage() {
        return openingMessage;
    }
}
