package com.weldato.xgassistant.common.config;

public final class BuildConfig {
    public static final boolean isDebug = false;
}
