package ca.talveno.mobile.android.domain.common;

import io.reactivex.annotations.NonNull;

/**
 * Result of a use case: a state, with data on success or a throwable on error.
 */
public class Response<T> {

    public enum State {
        SUCCESS, ERROR, LOADING;
    }

    private State state;
    /**
     * Stored as Object so one private constructor serves every factory; getData casts it back to T
     * unchecked.
     */
    private Object data;
    private Throwable throwable;

    private Response(State state, Object data, Throwable throwable) {
        this.state = state;
        this.data = data;
        this.throwable = throwable;
    }

    /**
     * Data is always null here, so callers must check the state before reading data.
     */
    public static <T> Response<T> error(@NonNull Throwable throwable) {
        return new Response<>(State.ERROR, null, throwable);
    }

    /**
     * Both data and throwable are null; only the state carries meaning.
     */
    public static <T> Response<T> loading() {
        return new Response<>(State.LOADING, null, null);
    }

    public static <T> Response<T> success(@NonNull T data) {
        return new Response<>(State.SUCCESS, data, null);
    }

    /**
     * Unchecked cast; returns null unless the state is SUCCESS.
     */
    public T getData() {
        return (T) data;
    }

    @NonNull
    public State getState() {
        return state;
    }

    /**
     * Non-null only for ERROR responses built through error().
     */
    public Throwable getThrowable() {
        return throwable;
    }
}
