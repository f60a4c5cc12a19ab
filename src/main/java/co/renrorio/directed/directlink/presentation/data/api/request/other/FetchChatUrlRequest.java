/*
 * Builds the chat query for the user's language and region, once, in the constructor, and keeps it
 * as one string that Simple XML writes into the envelope body. Its parameters match the
 * latest-news request; only the procedure differs.
 */
package co.renrorio.directed.directlink.presentation.data.api.request.other;

import co.renrorio.directed.directlink.presentation.data.api.request.DataGatewayQuery;
import co.renrorio.directed.directlink.presentation.data.model.session.Session;
import co.renrorio.directed.directlink.presentation.data.model.user.User;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

/**
 * SOAP envelope that runs the chat address procedure through RunSPJSON. parmsXML carries the query as CDATA.
 */
@Root(name = "soap:Envelope")
@NamespaceList({
        @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "soap"),
        @Namespace(reference = "https://appservices.vendor.example/", prefix = "dir")})
public class FetchChatUrlRequest {

    // A compile-time constant, as @Path requires; its prefixes resolve through the NamespaceList
    // above.
    private static final String PATH = "soap:Body/dir:RunSPJSON";
    // Procedure name passed to DataGatewayQuery.start with the session.
    private static final String PROCEDURE = "GetChat_AL";

    // Read by Simple XML through reflection and not reassigned after construction.
    @Element(name = "parmsXML", data = true)
    @Path(value = PATH)
    @Namespace(reference = "https://appservices.vendor.example/")
    private String mQuery;

    // The settings, language and region are each dereferenced, so user needs all three present or
    // a NullPointerException is thrown.
    public FetchChatUrlRequest(User user, Session session) {
        mQuery = DataGatewayQuery.start(PROCEDURE, session)
                .parameter("REP", true, DataGatewayQuery.Usage.STORED_PROCEDURE)
                .parameter(DataGatewayQuery.PARAMETER_LANGUAGE_ID, user.getSettings().getLanguage().getId())
                .parameter(DataGatewayQuery.PARAMETER_REGION_ID, user.getSettings().getRegion().getId())
                .build();
    }
}
