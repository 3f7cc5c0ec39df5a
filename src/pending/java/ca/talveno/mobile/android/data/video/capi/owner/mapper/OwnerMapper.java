package ca.talveno.mobile.android.data.video.capi.owner.mapper;

import ca.talveno.mobile.android.data.common.mapper.Mapper;
import ca.talveno.mobile.android.data.video.capi.owner.entity.OwnerData;

import owner.Owner;

/**
 * Converts OwnerData into a domain Owner with only its id and name.
 */
public class OwnerMapper implements Mapper<OwnerData, Owner>
{
    @Override
    public Owner mapFrom(OwnerData data)
    {
        // A null entity maps to null instead of building an empty Owner.
        if(data == null)
        {
            return null;
        }
        else
        {
            return new Owner.OwnerBuilder().id(data.getId())
                .name(data.getName())
                .build();
        }
    }
}
