package com.app.pamb;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
