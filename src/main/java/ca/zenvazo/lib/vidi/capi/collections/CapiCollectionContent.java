package ca.zenvazo.lib.vidi.capi.collections;

import ca.zenvazo.lib.vidi.capi.AbstractCapiItem;
import ca.zenvazo.lib.vidi.capi.common.CapiAuthentication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An item in a collection, with its authentication rules and tags.
 */
public class CapiCollectionContent extends AbstractCapiItem {

  public static final String AUTHENTICATION = "Authentication";
  public static final String TAGS = "Tags";

  @SerializedName(AUTHENTICATION)
  public final CapiAuthentication authentication;

  @SerializedName(TAGS)
  public final List<CapiTagItem> tags;

  /**
   * Both fields stay null when the response omits them. Callers must null-check tags.
   */
  private CapiCollectionContent() {
      authentication = null;
      tags = null;
  }
}
