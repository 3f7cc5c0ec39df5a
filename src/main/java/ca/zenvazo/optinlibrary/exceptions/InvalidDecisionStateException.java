package ca.zenvazo.optinlibrary.exceptions;

import androidx.annotation.Nullable;

/**
 * Checked exception for a stored decision state that is absent or cannot be parsed.
 */
public final class InvalidDecisionStateException extends Exception {

  public InvalidDecisionStateException() {
    super();
  }

  public InvalidDecisionStateException(@Nullable final String message) {
    super(message);
  }

  public InvalidDecisionStateException(@Nullable final Throwable cause) {
    super(cause);
  }

  public InvalidDecisionStateException(@Nullable final String message,
      @Nullable final Throwable cause) {
    super(message, cause);
  }
}
