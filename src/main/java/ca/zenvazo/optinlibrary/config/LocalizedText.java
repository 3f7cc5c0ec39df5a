package ca.zenvazo.optinlibrary.config;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import ca.zenvazo.optinlibrary.exceptions.InvalidConfigurationException;
import ca.zenvazo.optinlibrary.exceptions.InvalidLanguageCodeException;

import com.google.gson.JsonObject;

final class LocalizedText implements Parcelable {

  // Fields
  private String english;
  private String french;

  LocalizedText(final JsonObject jsonObject) throws InvalidConfigurationException {
    try {
      // A missing "en" key makes get return null, so getAsString throws NullPointerException,
      // which the catch below wraps; an empty string is rejected explicitly.
      final String english = jsonObject.get("en").getAsString();
      if (!TextUtils.isEmpty(english)) {
        this.english = english;
      } else {
        throw new InvalidConfigurationException("en field cannot be null or empty");
      }

      // Same rule as "en": both languages must be present and non-empty.
      final String french = jsonObject.get("fr").getAsString();
      if (!TextUtils.isEmpty(french)) {
        this.french = french;
      } else {
        throw new InvalidConfigurationException("fr field cannot be null or empty");
      }

    } catch (final RuntimeException e) {
      throw new InvalidConfigurationException(e);
    }
  }

  /**
   * Unlike the JSON constructor, this one and the setters accept null or empty text.
   */
  public LocalizedText(final String english, final String french) {
    this.english = english;
    this.french = french;
  }

  /**
   * Read order must match writeToParcel: English first, then French.
   */
  protected LocalizedText(final Parcel in) {
    this.english = in.readString();
    this.french = in.readString();
  }

  // Parcelable Interface ======================================================================== //
  public static final Creator<LocalizedText> CREATOR = new Creator<LocalizedText>() {
    @Override
    public LocalizedText createFromParcel(final Parcel source) {
      return new LocalizedText(source);
    }

    @Override
    public LocalizedText[] newArray(int size) {
      return new LocalizedText[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    dest.writeString(english);
    dest.writeString(french);
  }

  // Helper Methods ============================================================================== //
  public String getText(final OptInConfig.LanguageCode languageCode) throws InvalidLanguageCodeException {
    // A null languageCode throws NullPointerException from the switch, not
    // InvalidLanguageCodeException.
    switch (languageCode) {
      case ENGLISH:
        return english;
      case FRENCH:
        return french;
      default:
        throw new InvalidLanguageCodeException("Cannot find value for language code \"" +
            languageCode.toString() + "\"");
    }
  }

  public void setEnglish(final String english) {
    this.english = english;
  }

  public void setFrench(final String french) {
    this.french = french;
  }
}
