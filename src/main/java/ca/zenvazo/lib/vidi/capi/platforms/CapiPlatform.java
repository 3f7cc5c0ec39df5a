package ca.zenvazo.lib.vidi.capi.platforms;

import ca.zenvazo.lib.vidi.capi.AbstractCapiItem;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Gson model of a platform entry; code and desc are null when their keys are absent.
 */
public class CapiPlatform extends AbstractCapiItem {

    public static final String CODE = "Code";
    public static final String DESC = "Desc";

    @Retention(RetentionPolicy.SOURCE)
    public @interface Include {}

    @SerializedName(CODE) public final String code = null;
    @SerializedName(DESC) public final String desc = null;

    private CapiPlatform() {
    }

    @Override
    public String toString() {
        return "CapiPlatform{" +
                "code='" + code + '\'' +
                ", desc='" + desc + '\'' +
                "} " + super.toString();
    }
}
