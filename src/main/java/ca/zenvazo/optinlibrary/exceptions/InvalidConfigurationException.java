package ca.zenvazo.optinlibrary.exceptions;

import androidx.annotation.Nullable;

/**
 * Checked exception for configuration JSON that is missing or fails validation.
 */
public final class InvalidConfigurationException extends Exception {

  public InvalidConfigurationException() {
    super();
  }

  public InvalidConfigurationException(@Nullable final String message) {
    super(message);
  }

  public InvalidConfigurationException(@Nullable final Throwable cause) {
    super(cause);
  }

  public InvalidConfigurationException(@Nullable final String message,
      @Nullable final Throwable cause) {
    super(message, cause);
  }
}
