/*
 * Turns a DirectedException into a SOAP call of the gateway's RunSPJSON operation that reports the
 * error through a stored procedure. The constructor first overwrites the exception's stack trace
 * with the one passed in, then derives the trace text and the first frame's class from it. It
 * escapes quotes and angle brackets in the message, trace and class name with sanitizeXml, and
 * packs them with the user id and app id into the single CDATA field.
 */
package co.renrorio.directed.directlink.presentation.data.api.request.core;

import co.renrorio.directed.directlink.presentation.data.api.request.DataGatewayQuery;
import co.renrorio.directed.directlink.presentation.data.model.Application;
import co.renrorio.directed.directlink.presentation.data.model.session.Session;
import co.renrorio.directed.directlink.presentation.data.model.user.User;

import com.google.common.base.Throwables;
import com.google.common.collect.ImmutableMap;
import com.ixsafen.voxxware.ble.exceptions.DirectedException;

import java.util.Map;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "soap:Envelope")
@NamespaceList({
        @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "soap"),
        @Namespace(reference = "https://appservices.vendor.example/", prefix = "dir")})
public class ReportErrorRequest {

    // Entity for each character that sanitizeXml replaces, e.g. a<b becomes a&lt;b. Order does not
    // matter, since no replacement text contains any of the keys.
    private final Map<String, String> XML_REPLACEMENT_MAP
        = ImmutableMap.of("\'", "&apos;", "\"", "&quot;", "<", "&lt;", ">", "&gt;");

    private static final String PATH = "soap:Body/dir:RunSPJSON";
    private static final String PROCEDURE = "InsertsaException_AN";

    @Element(name = "parmsXML", data = true)
    @Path(value = PATH)
    @Namespace(reference = "https://appservices.vendor.example/")
    private String mQuery;

    public ReportErrorRequest(User user,
                              Session session,
                              DirectedException exception,
                              String overrideErrorMessage,
                              StackTraceElement[] stackTraceElements) {
        // Fill the actual stack trace stored in the exception with the passed in stack trace.
        exception.setStackTrace(stackTraceElements);

        // Both this trace text and the location below read the stack set on the exception just
        // above, so the setStackTrace call must stay first.
        String stackTrace = Throwables.getStackTraceAsString(exception);
        String location = getThrowingClassName(exception);
        // overrideErrorMessage must be non-null because sanitizeXml calls replace on it; e.g.
        // Can't read <x> becomes Can&apos;t read &lt;x&gt;.
        overrideErrorMessage = sanitizeXml(overrideErrorMessage);
        stackTrace = sanitizeXml(stackTrace);


        // A null user is accepted here and reported with id -1.
        int id = user != null ? user.getId() : -1;

        // REP is false and tagged Usage.STORED_PROCEDURE; the report fields are tagged
        // Usage.INTERNAL, and IP is sent as the string "0".
        mQuery = DataGatewayQuery.start(PROCEDURE, session)
                .parameter("REP", false, DataGatewayQuery.Usage.STORED_PROCEDURE)
                .parameter("USERID", id, DataGatewayQuery.Usage.INTERNAL)
                .parameter("APPID", Application.ANDROID.getId(), DataGatewayQuery.Usage.INTERNAL)
                .parameter("LOCATION", sanitizeXml(location), DataGatewayQuery.Usage.INTERNAL)
                .parameter("MESSAGE", overrideErrorMessage, DataGatewayQuery.Usage.INTERNAL)
                .parameter("STACKTRACE", stackTrace, DataGatewayQuery.Usage.INTERNAL)
                .parameter("IP", "0", DataGatewayQuery.Usage.INTERNAL)
                .build();
    }

    // Uses the class of frame 0 of the passed-in trace, e.g. a first frame in a.b.Foo gives
    // "a.b.Foo"; an empty stackTraceElements array gives "Unknown".
    private String getThrowingClassName(Throwable throwable) {
        if (throwable.getStackTrace().length > 0) {
            return throwable.getStackTrace()[0].getClassName();
        } else {
            return "Unknown";
        }
    }

    // Replaces each map key with its entity, e.g. say "hi" becomes say &quot;hi&quot;. Input must
    // be non-null.
    private String sanitizeXml(String badXmlPortal) {
        for(Map.Entry<String, String> replacement :XML_REPLACEMENT_MAP.entrySet()) {
            badXmlPortal = badXmlPortal.replace(replacement.getKey(), replacement.getValue());
        }

        return badXmlPortal;
    }


}
