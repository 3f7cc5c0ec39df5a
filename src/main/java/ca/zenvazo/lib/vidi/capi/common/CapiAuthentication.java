package ca.zenvazo.lib.vidi.capi.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Says whether content requires authentication and which resources grant it.
 */
public class CapiAuthentication implements Serializable {

  public static class Resources  implements Serializable {
    @SerializedName("ResourceCode")
    public final String resource_code;

    private Resources() {
      resource_code = null;
    }
  }

  @SerializedName("Required")
  public final boolean is_required;

  @SerializedName("Resources")
  public final List<Resources> resources;

  /**
   * resources starts as an empty list. A response that omits "Resources" leaves it empty, but an
   * explicit JSON null makes it null.
   */
  private CapiAuthentication() {
    is_required = false;
    resources = new ArrayList<>();
  }
}
