package kr.co.belbemex.player;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String APPLICATION_ID = "kr.co.belbemex.player";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 154;

  public static final String VERSION_NAME = "1.5.4";
}
