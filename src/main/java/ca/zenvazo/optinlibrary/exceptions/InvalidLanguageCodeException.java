package ca.zenvazo.optinlibrary.exceptions;

import androidx.annotation.Nullable;

/**
 * Checked exception thrown when no text exists for the requested language code.
 */
public final class InvalidLanguageCodeException extends Exception {

  public InvalidLanguageCodeException() {
    super();
  }

  public InvalidLanguageCodeException(@Nullable final String message) {
    super(message);
  }

  public InvalidLanguageCodeException(@Nullable final Throwable cause) {
    super(cause);
  }

  public InvalidLanguageCodeException(@Nullable final String message, @Nullable final Throwable cause) {
    super(message, cause);
  }
}
