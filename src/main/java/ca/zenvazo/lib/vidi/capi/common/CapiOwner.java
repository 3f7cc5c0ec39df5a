package ca.zenvazo.lib.vidi.capi.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CapiOwner implements Serializable {

  @SerializedName("Id")
  public final int ownerId;

  @SerializedName("Name")
  public final String ownerName;

  /**
   * An ownerId of -1 marks a missing "Id".
   */
  private CapiOwner() {
    ownerId = -1;
    ownerName = null;
  }
}
