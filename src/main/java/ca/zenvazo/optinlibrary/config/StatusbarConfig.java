package ca.zenvazo.optinlibrary.config;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import ca.zenvazo.optinlibrary.common.helpers.GsonHelper;
import ca.zenvazo.optinlibrary.exceptions.InvalidConfigurationException;

import com.google.gson.JsonObject;

/**
 * Holds only the status bar background color.
 */
final class StatusbarConfig implements Parcelable {

  @ColorInt
  private final int backgroundColor;

  /**
   * Any parse failure, including a missing "backgroundColor", becomes
   * InvalidConfigurationException.
   */
  StatusbarConfig(JsonObject objectToUse) throws InvalidConfigurationException {
    try {
      Integer value = GsonHelper.getAsColorObjectSafe(objectToUse,"backgroundColor", null);
      if (value == null)
        throw new InvalidConfigurationException("backgroundColor must be a valid hex color format");
      backgroundColor = value;
    } catch (RuntimeException ex) {
      throw new InvalidConfigurationException(ex);
    }
  }
  public StatusbarConfig(int backgroundColor) {
    this.backgroundColor = backgroundColor;
  }

  @Override
  public final int describeContents() { return 0; }
  public final int getBackgroundColor() { return backgroundColor; }

  /**
   * Writes one int, and the Parcel constructor reads exactly one back.
   */
  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.backgroundColor);
  }

  protected StatusbarConfig(Parcel in) {
    this.backgroundColor = in.readInt();
  }

  @NonNull
  public static final Creator<StatusbarConfig> CREATOR = new Creator<StatusbarConfig>() {
    @Override
    public final StatusbarConfig createFromParcel(Parcel in) {
      return new StatusbarConfig(in);
    }

    @Override
    public final StatusbarConfig[] newArray(int size) {
      return new StatusbarConfig[size];
    }
  };
}
