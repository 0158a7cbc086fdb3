package com.zentetix.ptiflexmaker2018bannerposter;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
}
