package com.dralanor.trikot.http;

public final class R {
}
