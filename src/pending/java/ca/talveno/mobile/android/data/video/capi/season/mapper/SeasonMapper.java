package ca.talveno.mobile.android.data.video.capi.season.mapper;

import ca.talveno.mobile.android.data.common.mapper.Mapper;
import ca.talveno.mobile.android.data.video.capi.season.entity.SeasonData;

import season.Season;

/**
 * Converts SeasonData into a domain Season carrying id, name and number.
 */
public class SeasonMapper implements Mapper<SeasonData, Season>
{
    @Override
    public Season mapFrom(SeasonData data)
    {
        // A null entity maps to null before any getter is called.
        if(data == null)
        {
            return null;
        }
        else
        {
            return new Season.SeasonBuilder().id(data.getId())
                .name(data.getName())
                .number(data.getNumber())
                .build();
        }
    }
}
