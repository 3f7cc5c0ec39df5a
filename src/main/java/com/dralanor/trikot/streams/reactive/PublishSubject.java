package com.dralanor.trikot.streams.reactive;

/** Sends only the values set after a subscriber joined. */
public interface PublishSubject<T> extends MutablePublisher<T> {
}
