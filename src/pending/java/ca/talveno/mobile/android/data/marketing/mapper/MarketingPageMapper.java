package ca.talveno.mobile.android.data.marketing.mapper;

import ca.talveno.mobile.android.data.common.mapper.Mapper;
import ca.talveno.mobile.android.data.marketing.entity.MarketingPageButtonData;
import ca.talveno.mobile.android.data.marketing.entity.MarketingPageData;

import java.util.ArrayList;
import java.util.List;

import marketing.ArticleViewModel;
import marketing.MarketingPageButton;

public class MarketingPageMapper implements Mapper<MarketingPageData, ArticleViewModel> {

    @Override
    public ArticleViewModel mapFrom(MarketingPageData source) {
        if(source == null)
            return null;

        // A null source button yields a null entry in its row, not a skipped one, so row lengths
        // and button positions always match the source.
        List<List<MarketingPageButton>> buttons = new ArrayList<>(source.getButtons().size());

        MarketingPageButtonMapper marketingPageButtonMapper = new MarketingPageButtonMapper();

        // Keeps the source's row-of-rows shape: two rows of three buttons become two lists of
        // three.
        for(List<MarketingPageButtonData> buttonRow : source.getButtons()) {

            List<MarketingPageButton> marketingPageButtonRow = new ArrayList<>(buttonRow.size());

            for(MarketingPageButtonData button : buttonRow)
                marketingPageButtonRow.add(marketingPageButtonMapper.mapFrom(button));

            buttons.add(marketingPageButtonRow);
        }

        return new ArticleViewModel.Builder()
                .backgroundImage(source.getBackgroundImage())
                .description(source.getDescription())
                .buttons(buttons)
                .build();
    }
}
