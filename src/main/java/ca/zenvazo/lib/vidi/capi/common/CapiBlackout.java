package ca.zenvazo.lib.vidi.capi.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CapiBlackout implements Serializable {

  @SerializedName("Allowed")
  public final boolean isAllowed;

  @SerializedName("Image")
  public final CapiImage blackoutImage;

  /**
   * With no "Allowed" key, access defaults to not allowed.
   */
  public CapiBlackout() {
    isAllowed = false;
    blackoutImage = null;
  }
}
