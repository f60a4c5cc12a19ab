/*
 * Serializes, through Simple XML, to a SOAP envelope that calls the gateway's RunSPJSON operation
 * with one stored-procedure query. The constructor builds that query with DataGatewayQuery from
 * the Android app id and the major, minor and patch numbers of the given version, and stores it in
 * the only serialized field.
 */
package co.renrorio.directed.directlink.presentation.data.api.request.app.version;

import co.renrorio.directed.directlink.presentation.data.api.request.DataGatewayQuery;
import co.renrorio.directed.directlink.presentation.data.model.Application;
import co.renrorio.directed.directlink.presentation.data.model.app.version.AppVersion;
import co.renrorio.directed.directlink.presentation.data.model.session.Session;
import co.renrorio.directed.directlink.presentation.data.model.user.User;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "soap:Envelope")
@NamespaceList({
        @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "soap"),
        @Namespace(reference = "https://appservices.vendor.example/", prefix = "dir")})
public class FetchAppUpgradeVersionRequest {

    private static final String PATH = "soap:Body/dir:RunSPJSON";
    private static final String PROCEDURE = "GetAppUpgradeByApp_AN";

    // Written as CDATA because data is true, so characters in the built query are not escaped;
    // @Path places the element inside soap:Body/dir:RunSPJSON.
    @Element(name = "parmsXML", data = true)
    @Path(value = PATH)
    @Namespace(reference = "https://appservices.vendor.example/")
    private String mQuery;

    // appVersion must be non-null; its patch number goes out under the BUILDVERSION key.
    public FetchAppUpgradeVersionRequest(User user, Session session, AppVersion appVersion) {
        mQuery = DataGatewayQuery.start(PROCEDURE, session)
                .parameter("APPID", Application.ANDROID.getId())
                .parameter("MAJORVERSION", appVersion.getMajor())
                .parameter("MINORVERSION", appVersion.getMinor())
                .parameter("BUILDVERSION", appVersion.getPatch())
                .build();
    }
}
