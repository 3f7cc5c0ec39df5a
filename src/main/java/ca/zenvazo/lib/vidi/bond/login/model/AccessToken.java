package ca.zenvazo.lib.vidi.bond.login.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a login token response; each field is filled from the JSON key named in its
 * annotation.
 */
public class AccessToken {

  @SerializedName("access_token")
  public String accessToken;

  @SerializedName("token_type")
  public String tokenType;

  /**
   * Filled from "expires_in"; stays 0 when the key is absent.
   */
  @SerializedName("expires_in")
  public long expiryTime;

}
