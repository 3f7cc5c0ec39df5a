/*
 * Converts raw cancellation-page data into the SDK's CancellationPage model by copying its six
 * fields through the model's builder.
 */
package ca.talveno.mobile.android.data.marketing.cancellation.mapper;

import ca.talveno.mobile.android.data.common.mapper.Mapper;
import ca.talveno.mobile.android.data.marketing.cancellation.entity.CancellationPageData;

import com.evtara.media.sdk.model.configuration.CancellationPage;

public class CancellationPageMapper implements Mapper<CancellationPageData, CancellationPage> {
    @Override
    public CancellationPage mapFrom(CancellationPageData rawLogoutPage) {
        // A null input returns null instead of an empty page, so callers must handle a missing
        // page themselves.
        if (rawLogoutPage == null) {
            return null;
        }

        // Values are passed through unchanged, with no defaults or date checks applied here.
        CancellationPage cancellationPage = new CancellationPage.Builder()
                .active(rawLogoutPage.getActive())
                .openingMessage(rawLogoutPage.getOpeningMessage())
                .image(rawLogoutPage.getImage())
                .eventStartDate(rawLogoutPage.getEventStartDate())
                .eventEndDate(rawLogoutPage.getEventEndDate())
                .fallbackMessage(rawLogoutPage.getFallbackMessage())
                .build();
        return cancellationPage;
    }
}
