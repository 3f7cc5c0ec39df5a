package ca.talveno.mobile.android.data.marketing.mapper;

import ca.talveno.mobile.android.data.common.mapper.Mapper;
import ca.talveno.mobile.android.data.marketing.entity.MarketingPageButtonData;

import marketing.MarketingPageButton;

public class MarketingPageButtonMapper implements Mapper<MarketingPageButtonData, MarketingPageButton> {

    @Override
    public MarketingPageButton mapFrom(MarketingPageButtonData source) {

        // Maps a null source to null rather than throwing; a built button only ever carries the
        // label, type and style of its source.
        return source == null ? null : new MarketingPageButton.Builder()
                .label(source.getLabel())
                .type(source.getType())
                .style(source.getStyle())
                .build();
    }
}
