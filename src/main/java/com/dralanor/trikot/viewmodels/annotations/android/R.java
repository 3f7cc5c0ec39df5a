package com.dralanor.trikot.viewmodels.annotations.android;

public final class R {
}
