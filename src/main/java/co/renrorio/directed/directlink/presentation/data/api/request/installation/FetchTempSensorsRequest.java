/*
 * Builds the query for the temperature sensors procedure from the session alone, adding no
 * parameter beyond REP. Simple XML places the stored string inside soap:Body/dir:RunSPJSON when
 * the envelope is serialized.
 */
package co.renrorio.directed.directlink.presentation.data.api.request.installation;

import co.renrorio.directed.directlink.presentation.data.api.request.DataGatewayQuery;
import co.renrorio.directed.directlink.presentation.data.model.session.Session;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

/**
 * SOAP envelope that runs the temperature sensors procedure through RunSPJSON. parmsXML carries the query as CDATA.
 */
@Root(name = "soap:Envelope")
@NamespaceList({
        // Declared on the root so that the prefixes in PATH resolve.
        @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "soap"),
        @Namespace(reference = "https://appservices.vendor.example/", prefix = "dir")})
public class FetchTempSensorsRequest {

    private static final String PATH = "soap:Body/dir:RunSPJSON";
    private static final String PROCEDURE = "GetTempSensors_AL";

    @Element(name = "parmsXML", data = true)
    @Path(value = PATH)
    @Namespace(reference = "https://appservices.vendor.example/")
    private String mQuery;

    public FetchTempSensorsRequest(Session session) {
        // The only input is the session, so this request can be built as soon as a session exists.
        mQuery = DataGatewayQuery.start(PROCEDURE, session)
                .parameter("REP", true, DataGatewayQuery.Usage.STORED_PROCEDURE)

                .build();
    }
}
