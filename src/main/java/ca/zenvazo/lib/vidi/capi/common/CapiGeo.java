package ca.zenvazo.lib.vidi.capi.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CapiGeo implements Serializable {

  @SerializedName("Allowed")
  public final boolean isAllowed;

  /**
   * A missing "Allowed" key reads as not allowed.
   */
  public CapiGeo() {
    isAllowed = false;
  }
}
