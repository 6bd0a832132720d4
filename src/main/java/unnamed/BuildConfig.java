package unnamed;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String VERSION_NAME = StringDecryptor.decode(
      new byte[]{}, 
      new byte[]{}
  );

  public static final String BUILD_TYPE = StringDecryptor.decode(
      new byte[]{}, 
      new byte[]{}
  );

  public static final String FLAVOR_NAME = StringDecryptor.decode(
      new byte[]{}, 
      new byte[]{}
  );

  public static final int VERSION_CODE = 3010103;
}
