/*
 * Builds the query that stores a kit dump for one kit, together with a firmware name, from the
 * session, the kit id and the two strings. Simple XML later writes the one stored string into the
 * SOAP body.
 */
package co.renrorio.directed.directlink.presentation.data.api.request.installation;

import co.renrorio.directed.directlink.presentation.data.api.request.DataGatewayQuery;
import co.renrorio.directed.directlink.presentation.data.model.session.Session;
import co.renrorio.directed.directlink.presentation.data.model.user.User;
import com.ixsafen.voxxware.ble.ngmm.KitId;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

/**
 * SOAP envelope that runs the kit dump update through RunSPJSON. parmsXML carries the query as CDATA.
 */
@Root(name = "soap:Envelope")
@NamespaceList({
        // Prefixes declared on the root for PATH.
        @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "soap"),
        @Namespace(reference = "https://appservices.vendor.example/", prefix = "dir")})
public class UpdateKitDumpRequest {

    private static final String PATH = "soap:Body/dir:RunSPJSON";
    private static final String PROCEDURE = "UpdateKitDump2_AL";

    // Only this field is serialized, and it is assigned once here.
    @Element(name = "parmsXML", data = true)
    @Path(value = PATH)
    @Namespace(reference = "https://appservices.vendor.example/")
    private String mQuery;

    public UpdateKitDumpRequest(User user, Session session, KitId kitId, String kitDump, String firmwareName) {
        // kitId is unwrapped with getValue, so it must be non-null. kitDump and firmwareName are
        // handed on unchanged.
        mQuery = DataGatewayQuery.start(PROCEDURE, session)
                .parameter("REP", true, DataGatewayQuery.Usage.STORED_PROCEDURE)
                .parameter(DataGatewayQuery.PARAMETER_KIT_ID, kitId.getValue())
                .parameter(DataGatewayQuery.PARAMETER_KIT_DUMP, kitDump)
                .parameter(DataGatewayQuery.PARAMETER_FIRMWARE_NAME, firmwareName)
                .build();
    }
}
