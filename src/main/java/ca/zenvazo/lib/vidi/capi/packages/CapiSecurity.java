package ca.zenvazo.lib.vidi.capi.packages;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The constructor sets type to "", but a JSON null for Type still overwrites it.
 */
public class CapiSecurity implements Serializable {

    @SerializedName("Type") public final String type;

    public CapiSecurity() {
        type = "";
    }

}
