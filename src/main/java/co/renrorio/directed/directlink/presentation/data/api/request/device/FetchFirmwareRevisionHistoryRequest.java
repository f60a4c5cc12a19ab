/*
 * Builds a SOAP envelope that runs the gateway's RunSPJSON operation with a stored-procedure query
 * keyed by a firmware's revision-history prefix and the user's language id. The constructor builds
 * the query once with DataGatewayQuery and stores it in the only serialized field, written as
 * CDATA under soap:Body/dir:RunSPJSON.
 */
package co.renrorio.directed.directlink.presentation.data.api.request.device;

import co.renrorio.directed.directlink.presentation.data.api.request.DataGatewayQuery;
import co.renrorio.directed.directlink.presentation.data.model.device.Firmware;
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
public class FetchFirmwareRevisionHistoryRequest {

    private static final String PATH = "soap:Body/dir:RunSPJSON";
    private static final String PROCEDURE = "GetFirmwareNotesByFirmwarePrefix_AL";

    @Element(name = "parmsXML", data = true)
    @Path(value = PATH)
    @Namespace(reference = "https://appservices.vendor.example/")
    private String mQuery;

    // firmware must be non-null and user must have settings with a language, since both are
    // dereferenced; REP is sent as true, tagged Usage.STORED_PROCEDURE, while the other two go
    // through the two-argument parameter call.
    public FetchFirmwareRevisionHistoryRequest(User user, Session session, Firmware firmware) {
        mQuery = DataGatewayQuery.start(PROCEDURE, session)
                .parameter("REP", true, DataGatewayQuery.Usage.STORED_PROCEDURE)
                .parameter("FIRMWAREPREFIX", firmware.getPrefixForRevisionHistory())
                .parameter("LANGUAGEID", user.getSettings().getLanguage().getId())
                .build();
    }
}
