package rs.telnet.dexpress;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
