/*
 * Builds the query that starts a Key2Go key generation from the session, key type, Key2Go log text
 * and kit id. It does this once, in the constructor, and keeps it as one string that Simple XML
 * writes into the envelope body.
 */
package co.renrorio.directed.directlink.presentation.data.api.request.installation.key2go;

import co.renrorio.directed.directlink.presentation.data.api.request.DataGatewayQuery;
import co.renrorio.directed.directlink.presentation.data.model.installation.key2go.Key2GoKeyType;
import co.renrorio.directed.directlink.presentation.data.model.session.Session;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

/**
 * SOAP envelope that runs the start of a Key2Go key generation through RunSPJSON. parmsXML carries the query as CDATA.
 */
@Root(name = "soap:Envelope")
@NamespaceList({
        @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "soap"),
        @Namespace(reference = "https://appservices.vendor.example/", prefix = "dir")})
public class StartKey2GoGenerationRequest {

    // Kept a compile-time constant because the @Path annotation needs one; its soap and dir
    // prefixes are declared by the NamespaceList on the class.
    private static final String PATH = "soap:Body/dir:RunSPJSON";
    // Procedure name given to DataGatewayQuery.start with the session.
    private static final String PROCEDURE = "StartKey2GoGeneration_AK";

    // Serialized by Simple XML through reflection; no accessor exists and nothing here reassigns
    // it after construction.
    @Element(name = "parmsXML", data = true)
    @Path(value = PATH)
    @Namespace(reference = "https://appservices.vendor.example/")
    private String mQuery;

    // keyType must be non-null because getId() is called on it; key2GoLog and kitId are passed on
    // without checks.
    public StartKey2GoGenerationRequest(Session session, Key2GoKeyType keyType, String key2GoLog, Integer kitId) {
        // The log text goes in under PARAMETER_KEY2GO_REQUEST, and "REP" is the only entry with a
        // Usage argument.
        mQuery = DataGatewayQuery.start(PROCEDURE, session)
                .parameter("REP", true, DataGatewayQuery.Usage.STORED_PROCEDURE)
                .parameter(DataGatewayQuery.PARAMETER_KEY2GO_TYPE_ID, keyType.getId())
                .parameter(DataGatewayQuery.PARAMETER_KEY2GO_REQUEST, key2GoLog)
                .parameter(DataGatewayQuery.PARAMETER_KIT_ID, kitId)
                .build();
    }
}
