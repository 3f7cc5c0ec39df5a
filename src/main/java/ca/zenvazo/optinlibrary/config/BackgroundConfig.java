package ca.zenvazo.optinlibrary.config;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import ca.zenvazo.optinlibrary.common.helpers.GsonHelper;
import ca.zenvazo.optinlibrary.exceptions.InvalidConfigurationException;

import com.google.gson.JsonObject;

final class BackgroundConfig implements Parcelable {

  // Fields
  private final int backgroundColor;

  /**
   * A null result from the color helper means the field is absent or not a valid color, and is
   * rejected.
   */
  BackgroundConfig(final JsonObject jsonObject) throws InvalidConfigurationException {
    try {
      final Integer backgroundColor = GsonHelper.getAsColorObjectSafe(jsonObject, "backgroundColor", null);
      if(backgroundColor != null) {
        this.backgroundColor = backgroundColor;
      } else {
        throw new InvalidConfigurationException("backgroundColor must be a valid hex color format");
      }

    } catch (final RuntimeException e) {
      // Runtime failures from Gson are rethrown as the checked configuration exception.
      throw new InvalidConfigurationException(e);
    }
  }

  public BackgroundConfig(@ColorInt final int backgroundColor) {
    this.backgroundColor = backgroundColor;
  }

  /**
   * Must read exactly the single int that writeToParcel writes.
   */
  protected BackgroundConfig(final Parcel in) {
    backgroundColor = in.readInt();
  }

  @NonNull
  public static final Creator<BackgroundConfig> CREATOR = new Creator<BackgroundConfig>() {
    @Override
    public BackgroundConfig createFromParcel(final Parcel in) {
      return new BackgroundConfig(in);
    }

    @Override
    public BackgroundConfig[] newArray(final int size) {
      return new BackgroundConfig[size];
    }
  };

  public int getBackgroundColor() {
    return backgroundColor;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    dest.writeInt(backgroundColor);
  }
}
