package ca.talveno.mobile.android.data.video.capi.media.image.mapper;

import ca.talveno.mobile.android.data.common.mapper.Mapper;
import ca.talveno.mobile.android.data.video.capi.media.image.entity.ImageData;

import image.Image;

/**
 * Converts an ImageData entity into a domain Image, always with an empty first constructor
 * argument.
 */
public class ImageMapper implements Mapper<ImageData, Image>
{
    @Override
    public Image mapFrom(ImageData data)
    {
        // A null entity maps to null rather than throwing.
        if(data == null)
        {
            return null;
        }
        else
        {
            return new Image("",
                data.getUrl(),
                data.getWidth(),
                data.getHeight());
        }
    }
}
