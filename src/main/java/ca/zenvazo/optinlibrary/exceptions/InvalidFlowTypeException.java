package ca.zenvazo.optinlibrary.exceptions;

import androidx.annotation.Nullable;

/**
 * Checked exception signalling an unrecognized flow type in the opt-in configuration.
 */
public final class InvalidFlowTypeException extends Exception {

  public InvalidFlowTypeException() {
    super();
  }

  public InvalidFlowTypeException(@Nullable final String message) {
    super(message);
  }

  public InvalidFlowTypeException(@Nullable final Throwable cause) {
    super(cause);
  }

  public InvalidFlowTypeException(@Nullable final String message,
      @Nullable final Throwable cause) {
    super(message, cause);
  }
}
