package com.milalio.downloadvideofromFB;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
