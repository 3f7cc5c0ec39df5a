package ca.talveno.mobile.android.data.video.capi.keyword.mapper;

import ca.talveno.mobile.android.data.common.mapper.Mapper;
import ca.talveno.mobile.android.data.video.capi.keyword.entity.KeywordData;

import keyword.Keyword;

/**
 * A KeywordMapper which implements Mapper
 */
public class KeywordMapper implements Mapper<KeywordData, Keyword> {

    @Override
    public Keyword mapFrom(KeywordData entity) {
        // Null in gives null out, so a null list element becomes a null Keyword, not a skipped
        // one.
        if (entity == null) {
            return null;
        }

        return new Keyword.KeywordBuilder()
                .id(entity.getId())
                .name(entity.getName())
                .count(entity.getCount())
                .build();
    }
}
