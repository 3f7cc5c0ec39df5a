package ca.zenvazo.optinlibrary.config;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import ca.zenvazo.optinlibrary.common.helpers.GsonHelper;
import ca.zenvazo.optinlibrary.exceptions.InvalidConfigurationException;
import ca.zenvazo.optinlibrary.exceptions.InvalidLanguageCodeException;

import com.google.gson.JsonObject;

/**
 * Colors and a two-language label for one button, parsed from JSON or given directly.
 */
final class ButtonConfig implements Parcelable {

  @ColorInt
  private final int backgroundColor;

  @ColorInt
  private final int textColor;

  private final LocalizedText label;

  /**
   * Expects "backgroundColor", "textColor" and a "label" object. Any runtime failure, such as a
   * missing "label", is rethrown as InvalidConfigurationException.
   */
  ButtonConfig(JsonObject objectToUse) throws InvalidConfigurationException {
    try {
      // A null default turns a missing or unparseable color into a null value here, which then
      // raises an error.
      Integer value = GsonHelper.getAsColorObjectSafe(objectToUse,"backgroundColor", null);
      if (value == null)
        throw new InvalidConfigurationException("Field backgroundColor cannot be null or invalid");
      backgroundColor = value;

      value = GsonHelper.getAsColorObjectSafe(objectToUse,"textColor", null);
      if (value == null)
        throw new InvalidConfigurationException("Field textColor cannot be null or invalid");
      textColor = value;

      label = new LocalizedText(objectToUse.get("label").getAsJsonObject());
    } catch (RuntimeException ex) {
      throw new InvalidConfigurationException(ex);
    }
  }
  public ButtonConfig(int backgroundColor, int textColor, String englishLabel, String frenchLabel) {
    this.backgroundColor = backgroundColor;
    this.textColor = textColor;
    this.label = new LocalizedText(englishLabel, frenchLabel);
  }

  /**
   * Field order here must match the Parcel constructor.
   */
  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.backgroundColor);
    dest.writeInt(this.textColor);
    dest.writeParcelable(label, flags);
  }

  protected ButtonConfig(Parcel in) {
    this.backgroundColor = in.readInt();
    this.textColor = in.readInt();
    this.label = in.readParcelable(LocalizedText.class.getClassLoader());
  }

  @Override
  public final int describeContents() { return 0; }
  public final int getBackgroundColor() { return backgroundColor; }
  public final int getTextColor() { return textColor; }
  public final String getLabel(OptInConfig.LanguageCode language) throws InvalidLanguageCodeException {
    return label.getText(language);
  }

  @NonNull
  public static final Creator<ButtonConfig> CREATOR = new Creator<ButtonConfig>() {
    @Override
    public final ButtonConfig createFromParcel(Parcel in) {
      return new ButtonConfig(in);
    }

    @Override
    public final ButtonConfig[] newArray(int size) {
      return new ButtonConfig[size];
    }
  };
}
