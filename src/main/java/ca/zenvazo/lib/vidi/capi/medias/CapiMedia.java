package ca.zenvazo.lib.vidi.capi.medias;

import ca.zenvazo.lib.vidi.capi.AbstractCapiItem;
import ca.zenvazo.lib.vidi.capi.common.CapiImage;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Unlike CapiDestination, images stays null when the key is absent.
 */
public class CapiMedia extends AbstractCapiItem {

    @SerializedName("DFPName") public final String dfpName = null;
    @SerializedName("Type") public final String type = null;
    @SerializedName("InfoUrl") public final String infoUrl = null;
    @SerializedName("Images") public final List<CapiImage> images = null;

    private CapiMedia() {
    }

}
