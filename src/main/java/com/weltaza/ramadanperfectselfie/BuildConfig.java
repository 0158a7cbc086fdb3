package com.weltaza.ramadanperfectselfie;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
