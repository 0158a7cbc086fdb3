package com.melbevio.ramadanmubarakphotoframesnew;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
