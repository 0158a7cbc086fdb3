package com.weltaza.ramadanprofilemaker;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
