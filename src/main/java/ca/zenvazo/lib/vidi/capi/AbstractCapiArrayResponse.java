package ca.zenvazo.lib.vidi.capi;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Base for list responses. Subclasses fix T so Gson can resolve the element type of the items
 * list.
 */
public abstract class AbstractCapiArrayResponse<T> implements Serializable {

  @SerializedName("Items")
  public final List<T> items;

  @SerializedName("ItemsType")
  public final String type;

  /**
   * Gson calls this no-arg constructor, then overwrites the fields by reflection. A missing key
   * leaves null.
   */
  protected AbstractCapiArrayResponse() {
    items = null;
    type = null;
  }

  @Override
  public String toString() {
    return "AbstractCapiArrayResponse{" +
        "items=" + items +
        ", type='" + type + '\'' +
        '}';
  }
}
