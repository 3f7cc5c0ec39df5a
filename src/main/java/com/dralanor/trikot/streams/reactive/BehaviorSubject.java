package com.dralanor.trikot.streams.reactive;

/** Replays its current value to each new subscriber. */
public interface BehaviorSubject<T> extends MutablePublisher<T> {
}
