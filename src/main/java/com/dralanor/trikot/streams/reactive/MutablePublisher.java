package com.dralanor.trikot.streams.reactive;

import org.reactivestreams.Publisher;

/**
 * A publisher that is fed by hand (value, setValue). A null value is "no value": setting it emits nothing.
 * Setting an error, or calling complete, ends the stream for every subscriber.
 */
public interface MutablePublisher<T> extends Publisher<T> {
    T getValue();

    void setValue(T value);

    Throwable getError();

    /**
     * Ends the stream with this error for all current subscribers.
     */
    void setError(Throwable error);

    void complete();
}
