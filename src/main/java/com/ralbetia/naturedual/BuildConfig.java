package com.ralbetia.naturedual;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
