package com.sellara.xfaman.mi;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
