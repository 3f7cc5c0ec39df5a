package ca.zenvazo.lib.vidi.capi;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Base for items carrying an Id and a Name.
 */
public abstract class AbstractCapiItem implements Serializable {

  @SerializedName("Id")
  public final int id;

  @SerializedName("Name")
  public final String name;

  /**
   * An id of -1 means the response had no "Id" key.
   */
  protected AbstractCapiItem() {
    id = -1;
    name = null;
  }

  @Override
  public String toString() {
    return "AbstractCapiItem{" +
        "id=" + id +
        ", name='" + name + '\'' +
        '}';
  }
}
