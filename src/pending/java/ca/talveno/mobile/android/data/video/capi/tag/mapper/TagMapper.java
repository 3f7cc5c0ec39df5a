package ca.talveno.mobile.android.data.video.capi.tag.mapper;

import ca.talveno.mobile.android.data.common.mapper.Mapper;
import ca.talveno.mobile.android.data.video.capi.tag.entity.TagData;

import tag.Tag;

/**
 * Converts TagData into a domain Tag carrying only id and name.
 */
public class TagMapper implements Mapper<TagData, Tag>
{
    @Override
    public Tag mapFrom(TagData data)
    {
        // A null entity maps to null rather than a Tag with default values.
        if(data == null)
        {
            return null;
        }
        else
        {
            return new Tag.TagBuilder().id(data.getId())
                .name(data.getName())
                .build();
        }
    }
}
