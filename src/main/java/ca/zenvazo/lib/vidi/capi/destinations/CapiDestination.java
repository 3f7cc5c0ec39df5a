package ca.zenvazo.lib.vidi.capi.destinations;

import ca.zenvazo.lib.vidi.capi.AbstractCapiItem;
import ca.zenvazo.lib.vidi.capi.common.CapiImage;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of one destination entry; the public final fields are filled by reflection, so their
 * initializers are only defaults for keys absent from the JSON.
 */
public class CapiDestination extends AbstractCapiItem {

    public static final String DESC = "Desc";
    public static final String CODE = "Code";
    public static final String CHANNEL = "Channel";
    public static final String CHANNEL_ID = "ChannelId";
    public static final String IMAGES = "Images";

    /**
     * Source-retention marker; it leaves no trace at runtime, so nothing can look for it by
     * reflection.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Include {
    }

    @SerializedName(DESC) public final String desc = null;
    @SerializedName(CODE) public final String code = null;
    @SerializedName(CHANNEL) public final String channel = null;
    /**
     * Set to 0 in the constructor; a missing ChannelId key therefore reads as 0.
     */
    @SerializedName(CHANNEL_ID) public final int channelId;
    /**
     * Starts as an empty list, but a JSON null for Images still replaces it with null.
     */
    @SerializedName(IMAGES) public final List<CapiImage> images = new ArrayList<>();

    /**
     * Private no-argument constructor kept for Gson, which calls it when it builds instances.
     */
    private CapiDestination() {
        channelId = 0;
    }

    @Override
    public String toString() {
        return "CapiDestination{" +
                "desc='" + desc + '\'' +
                ", code='" + code + '\'' +
                ", channel='" + channel + '\'' +
                ", channelId='" + channelId + '\'' +
                ", images=" + images +
                "} " + super.toString();
    }
}
