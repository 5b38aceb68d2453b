package com.soltanix.youhuigo;

/**
 * Build settings. IS_DEBUG_MODE picks the test host and the test policy pages.
 */
public final class BuildConfig {
    public static final boolean IS_DEBUG_MODE = true;
}
