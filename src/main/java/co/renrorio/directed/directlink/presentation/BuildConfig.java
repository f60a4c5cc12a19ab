package co.renrorio.directed.directlink.presentation;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.norlera.android.directlink.retrax";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "retrax";
  public static final int VERSION_CODE = 421;
  public static final String VERSION_NAME = "1.0.3";
  public static final String BASE_URL = "https://appservices.vendor.example/";
  public static final String LOGON_PAGE_URL = "https://vendor.example/Account/Login?";
  public static final int REALM_SCHEMA = 1;
  public static final boolean FAKE_VIN = false;
  public static final String REALM = "release.realm";
  public static final String PAGE_URL_GUIDES = "https://vendor.example/Resources/Guides";
  public static final String PAGE_URL_SS = "https://vendor.example/Account/Login?ReturnUrl=/SmartStart/InstallSmartStart";
  public static final String PAGE_URL_SEARCHSOL = "https://guidefeedback.vendor.example/CompatibilityChart.aspx?productid=%d&c=38&firmwareid=%s&firmwarename=%s&firmwareversion=%s";
  public static final String PAGE_URL_CHAT = "https://server4.clickandchat.com/chat/chatstart.htm?domain=www.kitbrand.example_mobile";
  public static final String VEHICLE_IMAGE_URL_BASE = "https://blob.vendor.example/vehiclephotosgray/vehiclephoto%d_0.jpg";
  public static final String IMAGE_BASE_URL_DWR = "https://blob.vendor.example/wirephotos/";
  public static final String IMAGE_URI_FORMAT_REMOTES = "https://www.vendor.example/repository/productlines/s/%s";
  public static final String IMAGE_URI_FORMAT = "https://www.vendor.example/images/v1/flashfirmware/%s";
  public static final String IMAGE_URI_FORMAT_VMODEL = "https://blob.vendor.example/vehiclephotosgray/%s";
  public static final String IMAGE_URI_FORMAT_VMAKE = "https://www.vendor.example/images/v1/v/%s.gif";
}
