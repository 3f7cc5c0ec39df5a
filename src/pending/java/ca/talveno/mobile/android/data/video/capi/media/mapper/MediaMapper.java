package ca.talveno.mobile.android.data.video.capi.media.mapper;

import ca.talveno.mobile.android.data.common.mapper.Mapper;
import ca.talveno.mobile.android.data.video.capi.media.entity.MediaData;
import ca.talveno.mobile.android.data.video.capi.media.image.entity.ImageData;
import ca.talveno.mobile.android.data.video.capi.media.image.mapper.ImageMapper;

import java.util.ArrayList;
import java.util.List;

import image.Image;

import media.Media;

/**
 * Converts MediaData into a domain Media, mapping every nested image through ImageMapper.
 */
public class MediaMapper implements Mapper<MediaData, Media>
{
    @Override
    public Media mapFrom(MediaData data)
    {
        // A null entity maps to null before any field is read.
        if(data == null)
        {
            return null;
        }

        List<Image> images = new ArrayList<>();
        ImageMapper imageMapper = new ImageMapper();

        // Leaves the list empty when the payload had no Images key, since getImages then
        // returns null.
        if(data.getImages() != null)
        for(ImageData imageData : data.getImages())
        {
            // A null element in the list yields a null Image here, so the result keeps the same
            // size and order.
            images.add(imageMapper.mapFrom(imageData));
        }

        return new Media.MediaBuilder().dfpName(data.getDfpName())
            .id(data.getId())
            .name(data.getName())
            .type(data.getType())
            .infoUrl(data.getInfoUrl())
            .images(images)
            .build();
    }
}
