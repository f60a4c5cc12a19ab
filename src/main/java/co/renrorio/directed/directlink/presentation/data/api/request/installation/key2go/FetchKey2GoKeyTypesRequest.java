/*
 * Builds the query for the Key2Go key types procedure from the session alone, with no parameter
 * beyond REP. Simple XML writes the stored string into soap:Body/dir:RunSPJSON when the envelope
 * is serialized.
 */
package co.renrorio.directed.directlink.presentation.data.api.request.installation.key2go;

import co.renrorio.directed.directlink.presentation.data.api.request.DataGatewayQuery;
import co.renrorio.directed.directlink.presentation.data.model.session.Session;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

/**
 * SOAP envelope that runs the Key2Go key types procedure through RunSPJSON. parmsXML carries the query as CDATA.
 */
@Root(name = "soap:Envelope")
@NamespaceList({
        // Root-level prefixes that PATH depends on.
        @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "soap"),
        @Namespace(reference = "https://appservices.vendor.example/", prefix = "dir")})
public class FetchKey2GoKeyTypesRequest {

    private static final String PATH = "soap:Body/dir:RunSPJSON";
    private static final String PROCEDURE = "GetKey2GoKeyTypes_AK";

    // Set once here, and the only field Simple XML serializes.
    @Element(name = "parmsXML", data = true)
    @Path(value = PATH)
    @Namespace(reference = "https://appservices.vendor.example/")
    private String mQuery;

    public FetchKey2GoKeyTypesRequest(Session session) {
        // Because it needs only the session, this request can be built before any key type is
        // chosen.
        mQuery = DataGatewayQuery.start(PROCEDURE, session)
                .parameter("REP", true, DataGatewayQuery.Usage.STORED_PROCEDURE)

                .build();
    }
}
