package de.belsanex.busguide;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "de.torvero.muenster";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "muenster";
  public static final int VERSION_CODE = 263;
  public static final String VERSION_NAME = "3.5.6";
  public static final String BRANCH = "prod";
  public static final String SRS_VERSION = "prod";
  public static final boolean RELEASE = true;
}
