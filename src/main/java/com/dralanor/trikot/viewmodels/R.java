package com.dralanor.trikot.viewmodels;

public final class R {
}
