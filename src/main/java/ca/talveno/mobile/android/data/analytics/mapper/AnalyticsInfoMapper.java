package ca.talveno.mobile.android.data.analytics.mapper;

import ca.talveno.mobile.android.data.analytics.entity.AnalyticsInfoData;
import ca.talveno.mobile.android.data.common.mapper.Mapper;

import com.evtara.media.sdk.model.domain.analytics.AnalyticsInfoEntity;

/**
 * Implementation of the {@link Mapper} interface that
 * maps the data layer {@link AnalyticsInfoData} model to the corresponding
 * domain {@link AnalyticsInfoEntity} model.
 */
public class AnalyticsInfoMapper implements Mapper<AnalyticsInfoData, AnalyticsInfoEntity> {

    /**
     * A null input gives a null entity rather than an exception.
     */
    @Override
    public AnalyticsInfoEntity mapFrom(AnalyticsInfoData from) {
        if (from == null) {
            return null;
        }

        // Only the tag is carried over to the domain entity.
        return new AnalyticsInfoEntity(from.getTag());
    }
}
