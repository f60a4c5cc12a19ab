/*
 * Builds the query that changes the favourite state of one earlier flashing. The flashing is
 * identified by the installation's id, and the kind of change is given by the operation type's id.
 * The string is built once in the constructor and serialized by Simple XML into the SOAP body.
 */
package co.renrorio.directed.directlink.presentation.data.api.request.installation;

import co.renrorio.directed.directlink.presentation.data.api.request.DataGatewayQuery;
import co.renrorio.directed.directlink.presentation.data.model.installation.FavoriteOperationType;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.data.model.session.Session;
import co.renrorio.directed.directlink.presentation.data.model.user.User;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

/**
 * SOAP envelope that runs the favourite update of a previous installation through RunSPJSON. parmsXML carries the query as CDATA.
 */
@Root(name = "soap:Envelope")
@NamespaceList({
        // Root-level prefixes used by PATH.
        @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "soap"),
        @Namespace(reference = "https://appservices.vendor.example/", prefix = "dir")})
public class UpdateFavoriteInstallationRequest {

    private static final String PATH = "soap:Body/dir:RunSPJSON";
    private static final String PROCEDURE = "UpdateFavoriteFlash_AL";

    // Set once here and read by Simple XML at serialization.
    @Element(name = "parmsXML", data = true)
    @Path(value = PATH)
    @Namespace(reference = "https://appservices.vendor.example/")
    private String mQuery;

    public UpdateFavoriteInstallationRequest(User user, Session session, Installation installation, FavoriteOperationType operationType) {
        // Only the ids of installation and operationType are sent, so both must be non-null. The
        // rest of the installation is not read.
        mQuery = DataGatewayQuery.start(PROCEDURE, session)
                .parameter("REP", true, DataGatewayQuery.Usage.STORED_PROCEDURE)
                .parameter(DataGatewayQuery.PARAMETER_PREVIOUS_INSTALLATION_ID, installation.getId())
                .parameter(DataGatewayQuery.PARAMETER_OPERATION_TYPE, operationType.getId())
                .build();
    }
}
