package ca.zenvazo.optinlibrary.config;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import ca.zenvazo.optinlibrary.common.utils.LogUtils;
import ca.zenvazo.optinlibrary.exceptions.InvalidConfigurationException;
import ca.zenvazo.optinlibrary.exceptions.InvalidLanguageCodeException;

import com.google.gson.JsonObject;

/**
 * Holds the English and French terms-and-conditions URLs.
 */
final class WebviewConfig implements Parcelable {
  private static final String LOG_TAG = "c";

  private final LocalizedText termsAndConditions;

  /**
   * A missing or non-object "termsAndConditions" entry is wrapped as
   * InvalidConfigurationException.
   */
  WebviewConfig(JsonObject objectToUse) throws InvalidConfigurationException {
    try {
      termsAndConditions = new LocalizedText(objectToUse.get("termsAndConditions").getAsJsonObject());
    } catch (RuntimeException ex) {
      throw new InvalidConfigurationException(ex);
    }

    // Re-apply the parsed URLs through the setters
    try {
      termsAndConditions.setEnglish(termsAndConditions.getText(OptInConfig.LanguageCode.ENGLISH));
    } catch (InvalidLanguageCodeException e) {
      LogUtils.LOGE(LOG_TAG, "Unable to set terms and conditions url for English");
    }

    try {
      termsAndConditions.setFrench(termsAndConditions.getText(OptInConfig.LanguageCode.FRENCH));
    } catch (InvalidLanguageCodeException e) {
      LogUtils.LOGE(LOG_TAG, "Unable to set terms and conditions url for French");
    }
  }

  public WebviewConfig(String englishUrl, String frenchUrl) {
    this.termsAndConditions = new LocalizedText(englishUrl, frenchUrl);
  }

  @Override
  public final int describeContents() { return 0; }
  public final String getTermsAndConditionsUrl(OptInConfig.LanguageCode code)
      throws InvalidLanguageCodeException {
    return this.termsAndConditions.getText(code);
  }

  /**
   * Writes only the localized text, and the Parcel constructor reads exactly that one value back.
   */
  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.termsAndConditions, flags);
  }

  protected WebviewConfig(Parcel in) {
    this.termsAndConditions = in.readParcelable(LocalizedText.class.getClassLoader());
  }

  @NonNull
  public static final Parcelable.Creator<WebviewConfig> CREATOR = new Parcelable.Creator<WebviewConfig>() {
    @Override
    public final WebviewConfig createFromParcel(Parcel source) {
      return new WebviewConfig(source);
    }

    @Override
    public final WebviewConfig[] newArray(int size) {
      return new WebviewConfig[size];
    }
  };
}
