package ca.zenvazo.optinlibrary.config;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import ca.zenvazo.optinlibrary.common.helpers.GsonHelper;
import ca.zenvazo.optinlibrary.exceptions.InvalidConfigurationException;

import com.google.gson.JsonObject;

final class ColorConfig implements Parcelable {

  // Fields
  private final int backgroundColor;
  private final int textColor;
  /**
   * Stays -1 when built from JSON; only the index constructor or setIndex gives it a real value.
   */
  private int index = -1;

  /**
   * Both colors are required; a missing or unparsable color, or any runtime error while reading,
   * surfaces as InvalidConfigurationException.
   */
  ColorConfig(final JsonObject jsonObject) throws InvalidConfigurationException {
    try {
      final Integer backgroundColor = GsonHelper.getAsColorObjectSafe(jsonObject, "backgroundColor", null);
      if (backgroundColor != null) {
        this.backgroundColor = backgroundColor;
      } else {
        throw new InvalidConfigurationException("backgroundColor must be a valid hex color format");
      }

      final Integer textColor = GsonHelper.getAsColorObjectSafe(jsonObject, "textColor", null);
      if (textColor != null) {
        this.textColor = textColor;
      } else {
        throw new InvalidConfigurationException("textColor must be a valid hex color format");
      }

    } catch (final RuntimeException e) {
      // Wraps unchecked Gson errors so callers only handle the checked configuration exception.
      throw new InvalidConfigurationException(e);
    }
  }

  public ColorConfig(final int index, @ColorInt final int backgroundColor,
      @ColorInt final int textColor) {
    this.index = index;
    this.backgroundColor = backgroundColor;
    this.textColor = textColor;
  }

  /**
   * Reads fields in the same order writeToParcel writes them: index, background, text. Changing
   * one order without the other swaps values silently.
   */
  protected ColorConfig(final Parcel in) {
    index = in.readInt();
    backgroundColor = in.readInt();
    textColor = in.readInt();
  }

  @NonNull
  public static final Creator<ColorConfig> CREATOR = new Creator<ColorConfig>() {
    @Override
    public ColorConfig createFromParcel(final Parcel in) {
      return new ColorConfig(in);
    }

    @Override
    public ColorConfig[] newArray(final int size) {
      return new ColorConfig[size];
    }
  };

  public int getBackgroundColor() {
    return backgroundColor;
  }

  public int getIndex() {
    return index;
  }

  public int getTextColor() {
    return textColor;
  }

  public void setIndex(final int index) {
    this.index = index;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    dest.writeInt(index);
    dest.writeInt(backgroundColor);
    dest.writeInt(textColor);
  }
}
