package ca.zenvazo.lib.vidi.capi.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CapiImage implements Serializable {

  @SerializedName("Type")
  public final String type;

  @SerializedName("Url")
  public final String url;

  @SerializedName("Width")
  public final int width;

  @SerializedName("Height")
  public final int height;

  /**
   * A width or height of -1 means the response gave no size.
   */
  private CapiImage() {
    type = null;
    url = null;
    width = -1;
    height = -1;
  }

  @Override public String toString() {
    return "CapiImage{" + "type='" + type + '\'' + ", url='" + url + '\'' + ", width=" + width + ", height="
        + height + '}';
  }
}
