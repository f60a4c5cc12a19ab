/*
 * Assembles an XML parameter list for a named stored procedure on the Data Gateway. start creates
 * a query that already holds five stored-procedure entries: user id and token from the session,
 * the Android application id, the version name and the procedure name. Callers then chain
 * parameter overloads, each appending one entry, and finally call build. Every entry keeps its
 * name, its value as text, a type tag chosen by the overload and a Usage that defaults to
 * INTERNAL. build writes the entries in insertion order inside a <ps> element, and names are not
 * de-duplicated, so adding a name twice yields two entries.
 */
package co.renrorio.directed.directlink.presentation.data.api.request;

import co.renrorio.directed.directlink.presentation.data.VersionProvider;
import co.renrorio.directed.directlink.presentation.data.model.Application;
import co.renrorio.directed.directlink.presentation.data.model.session.Session;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Builds a parameterized query for the Data Gateway.
 */
public final class DataGatewayQuery {
    /**
     * Public wire names for caller-supplied parameters; the quoted text, not the constant's name,
     * is what appears inside <i>.
     */
    public static final String PARAMETER_KEY2GO_REQUEST = "REQUEST";
    public static final String PARAMETER_FLASH_IS_WRITE_SUCCESS = "ISWRITESUCCESS";
    public static final String PARAMETER_FLASH_WRITE_FAIL_DETAILS = "WRITEFAILDETAILS";
    public static final String PARAMETER_FLASH_FW_FAIL_DETAILS = "FLASHFIRMWAREFAILDETAILS";
    public static final String PARAMETER_APPLICATION = "TOOL";
    public static final String PARAMETER_FLASHED = "FLASHED";
    public static final String PARAMETER_IP = "IP";
    public static final String PARAMETER_KIT_ID = "KITID";
    public static final String PARAMETER_FLASHING_TYPE = "FLASHINGTYPE";
    public static final String PARAMETER_OPERATION_TYPE = "OPERATIONTYPE";
    public static final String PARAMETER_KIT_DUMP = "KITDUMP";
    public static final String PARAMETER_NGRF_REMOTE = "NGRFREMOTE";
    public static final String PARAMETER_REGION = "COUNTRY";
    public static final String PARAMETER_REP = "REP";
    public static final String PARAMETER_VERSION_MAJOR = "MAJORVERSION";
    public static final String PARAMETER_VERSION_MINOR = "MINORVERSION";
    public static final String PARAMETER_VERSION_PATCH = "BUILDVERSION";
    public static final String PARAMETER_FIRMWARE_PREFIX = "FIRMWAREPREFIX";
    public static final String PARAMETER_FAVORITE_DETAILS = "FAVORITEDETAILS";
    public static final String PARAMETER_FIRMWARE_NAME = "FIRMWARENAME";
    public static final String PARAMETER_VIP = "VIP";
    public static final String PARAMETER_CACHE = "CACHE";
    public static final String PARAMETER_LANGUAGE_ID = "LANGUAGEID";
    public static final String PARAMETER_MESSAGE = "MESSAGE";
    public static final String PARAMETER_STACKTRACE = "STACKTRACE";
    public static final String PARAMETER_LOCATION = "LOCATION";
    public static final String PARAMETER_PAGE_NUMBER = "PAGENUM";
    public static final String PARAMETER_ROW_COUNT_PER_PAGE = "ROWSPERPAGE";
    public static final String PARAMETER_PLATFORM_ID = "PLATFORMID";
    public static final String PARAMETER_PLATFORM_NAME = "PLATFORMNAME";
    public static final String PARAMETER_REGION_ID = "COUNTRYID";
    public static final String PARAMETER_TEMPERATURE_SENSOR = "TEMP";
    public static final String PARAMETER_ACCOUNT_TYPE = "ACCOUNTTYPE";
    public static final String PARAMETER_BRAND = "BRAND";
    public static final String PARAMETER_CUSTOMER_ID = "CUSTOMERID";
    public static final String PARAMETER_UPC = "UPC";
    public static final String PARAMETER_USER_ID = "USERID";
    public static final String PARAMETER_VEHICLE_YEAR = "VEHICLEYEAR";
    public static final String PARAMETER_VEHICLE_ID = "VEHICLEID";
    public static final String PARAMETER_VEHICLE_MAKE_ID = "VEHICLEMAKEID";
    public static final String PARAMETER_KEY2GO_TYPE_ID = "KEY2GOTYPE";
    public static final String PARAMETER_CHAT_ID = "CHATID";
    public static final String PARAMETER_FIRMWARE_ID = "FIRMWAREID";
    public static final String PARAMETER_PRODUCT_LINE_ID = "PRODUCTLINEID";
    public static final String PARAMETER_PRODUCT_LINE_GROUP_ID = "PRODUCTLINEGROUPID";
    public static final String PARAMETER_RF_ID = "RFID";
    public static final String PARAMETER_RF_FIRMWARE_ID = "RFFIRMWAREID";
    public static final String PARAMETER_RF_PRODUCT_LINE_ID = "RFPRODUCTLINEID";
    public static final String PARAMETER_TEMPSENSOR = "NVFSVARIABLENAME";
    public static final String PARAMETER_TEMPSENSOR_VALUE = "TEMPSENS";
    public static final String PARAMETER_PREVIOUS_INSTALLATION_ID = "AUTONUM";
    public static final String PARAMETER_SYSTEM_TYPE = "SYSTEMTYPE";
    public static final String PARAMETER_THIRD_PARTY = "THIRDPARTY";
    public static final String PARAMETER_USED_BP_THIRD_PARTY = "USEDBPTHIRDPARTY";
    public static final String PARAMETER_USED_D2DI = "USEDD2DI";
    public static final String PARAMETER_USED_MY_START = "USEDMYSTART";
    public static final String PARAMETER_USED_3X_LOCK_START = "USED3XLOCKSTART";
    public static final String PARAMETER_USED_MANUAL = "USEDMANUAL";
    public static final String PARAMETER_USED_RF = "USEDRF";
    public static final String PARAMETER_USED_RSR = "USEDRSR";
    public static final String PARAMETER_USED_RXT = "USEDRXT";
    public static final String PARAMETER_USED_SHOCK = "USEDSHOCK";
    public static final String PARAMETER_USED_SMARTSTART = "USEDSMARTSTART";
    public static final String PARAMETER_USED_STANDARD = "USEDSTANDARD";
    public static final String PARAMETER_USED_THIRD_PARTY = "USEDTHIRDPARTY";
    public static final String PARAMETER_APPLICATION_ID = "APPID";
    public static final String PARAMETER_APPLICATION_VERSION = "TOOLVERSION";
    /**
     * The procedure, session id and version names stay private because only the constructor adds
     * them.
     */
    private static final String PARAMETER_PROCEDURE = "NAME";
    private static final String PARAMETER_SESSION_ID = "SID";
    private static final String PARAMETER_VER = "VER";
    /**
     * Entries in the order added; build emits them in exactly this order.
     */
    private List<Parameter> mParameters = new ArrayList<Parameter>();

    /**
     * The five fixed entries always come first, so a query with no extra parameters still builds
     * to five <p> lines, USERID through NAME.
     */
    private DataGatewayQuery(String procedure, Session session) {
        parameter(PARAMETER_USER_ID, session.getUserId(), Usage.STORED_PROCEDURE);
        parameter(PARAMETER_SESSION_ID, session.getToken(), Usage.STORED_PROCEDURE);
        parameter(PARAMETER_APPLICATION, Application.ANDROID.getId(), Usage.STORED_PROCEDURE);
        parameter(PARAMETER_VER, VersionProvider.getVersionName(), Usage.STORED_PROCEDURE);
        parameter(PARAMETER_PROCEDURE, procedure, Usage.STORED_PROCEDURE);
    }

    /**
     * Starts new {@link DataGatewayQuery}.
     */
    public static DataGatewayQuery start(String procedureName, Session session) {
        // The constructor is private, so this is the only way to begin a query.
        return new DataGatewayQuery(procedureName, session);
    }

    /**
     * Adds string parameter.
     */
    public DataGatewayQuery parameter(String name, String value) {
        // The two-argument overloads mark the entry INTERNAL; pass a Usage explicitly to send it
        // as STORED_PROCEDURE or both.
        return parameter(name, value, Usage.INTERNAL);
    }

    /**
     * Adds string parameter.
     */
    public DataGatewayQuery parameter(String name, String value, Usage usage) {
        // A null value is accepted here; escapeXml later returns null and String.format prints the
        // text null inside <v>.
        mParameters.add(new Parameter(name, value, ParameterType.STRING, usage));
        return this;
    }

    /**
     * Adds long parameter.
     */
    public DataGatewayQuery parameter(String name, long value) {
        return parameter(name, value, Usage.INTERNAL);
    }

    /**
     * Adds long parameter.
     */
    public DataGatewayQuery parameter(String name, long value, Usage usage) {
        // Long.toString writes plain decimal digits, with a leading minus for negatives, and the
        // entry is tagged with type id 3.
        mParameters.add(new Parameter(name, Long.toString(value), ParameterType.LONG, usage));
        return this;
    }

    /**
     * Adds integer parameter.
     */
    public DataGatewayQuery parameter(String name, int value) {
        return parameter(name, value, Usage.INTERNAL);
    }

    /**
     * Adds integer parameter.
     */
    public DataGatewayQuery parameter(String name, int value, Usage usage) {
        // For example, parameter("kitid", 42) adds value 42 with type id 0 and usage id 0.
        mParameters.add(new Parameter(name, Integer.toString(value), ParameterType.INTEGER, usage));
        return this;
    }

    /**
     * Adds boolean parameter.
     */
    public DataGatewayQuery parameter(String name, boolean value) {
        return parameter(name, value, Usage.INTERNAL);
    }

    /**
     * Adds boolean parameter.
     */
    public DataGatewayQuery parameter(String name, boolean value, Usage usage) {
        // Booleans are sent as the lowercase words true or false, with type id 2.
        mParameters.add(new Parameter(name, Boolean.toString(value), ParameterType.BOOLEAN, usage));
        return this;
    }

    /**
     * Builds parameterized query for Data Gateway.
     */
    public String build() {
        // Output shape: a <ps> line, one <p> line per entry indented by two spaces, then </ps>,
        // each line ending in a newline.
        StringBuilder query = new StringBuilder();
        query.append("<ps>").append("\n");

        for (Parameter parameter : mParameters) {
            query.append("  ").append(parameter.format()).append("\n");
        }

        query.append("</ps>").append("\n");

        return query.toString();
    }

    /**
     * Usage of parameter within Data Gateway.
     */
    public enum Usage {
        /**
         * These ids are written into the <sp> element of each entry, so changing them changes what
         * the gateway receives.
         */
        INTERNAL(0),
        STORED_PROCEDURE(1),
        INTERNAL_AND_STORED_PROCEDURE(2);

        private final int mId;

        Usage(int id) {
            mId = id;
        }

        int getId() {
            return mId;
        }
    }

    /**
     * Type of parameter within Data Gateway.
     */
    private enum ParameterType {
        /**
         * These ids are written into the <t> element; each parameter overload picks one, so the
         * tag follows the Java type used, not the content of the value.
         */
        INTEGER(0),
        STRING(1),
        BOOLEAN(2),
        LONG(3);

        private final int mId;

        ParameterType(int id) {
            mId = id;
        }

        int getId() {
            return mId;
        }
    }

    /**
     * Parameter within Data Gateway.
     */
    private static class Parameter {
        private String mName;
        private String mValue;
        private ParameterType mType;
        private Usage mUsage;

        /**
         * Fields are assigned once here and never changed afterward.
         */
        protected Parameter(String name, String value, ParameterType type, Usage usage) {
            mName = name;
            mValue = value;
            mType = type;
            mUsage = usage;
        }

        public String format() {
            // Locale.US keeps upper-casing and %d digits independent of the device locale; under a
            // Turkish locale, for example, "vip" would otherwise upper-case with a dotted capital
            // I. Traced: name "kitid", value "42", INTEGER, INTERNAL gives
            // <p><i>KITID</i><t>0</t><v>42</v><sp>0</sp></p>. A null name throws
            // NullPointerException from toUpperCase.
            return String.format(Locale.US, "<p><i>%s</i><t>%d</t><v>%s</v><sp>%d</sp></p>", escapeXml(mName.toUpperCase(Locale.US)), mType.getId(), escapeXml(mValue), mUsage.getId());
        }

        /**
         * Replaces only &, < and >, which is enough for element text; quotes pass unchanged. For
         * example, A&B<1> becomes A&amp;B&lt;1&gt;. Each character is handled once, so input that
         * already holds &amp; becomes &amp;amp;.
         */
        private static String escapeXml(String text) {
            if (text == null) {
                return null;
            }

            StringBuilder escaped = new StringBuilder(text.length());
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                switch (c) {
                    case '&':
                        escaped.append("&amp;");
                        break;
                    case '<':
                        escaped.append("&lt;");
                        break;
                    case '>':
                        escaped.append("&gt;");
                        break;
                    default:
                        escaped.append(c);
                        break;
                }
            }
            return escaped.toString();
        }
    }
}
