/*
 * Builds the query that lists the remotes of one brand for a product, system type and platform.
 * The brand supplies its RF product line id, and the product supplies both its own id and its
 * platform's id. Simple XML later writes the stored string into the SOAP body.
 */
package co.renrorio.directed.directlink.presentation.data.api.request.installation;

import co.renrorio.directed.directlink.presentation.data.api.request.DataGatewayQuery;
import co.renrorio.directed.directlink.presentation.data.model.installation.remote.RemoteBrand;
import co.renrorio.directed.directlink.presentation.data.model.session.Session;
import co.renrorio.directed.directlink.presentation.data.model.user.User;
import com.ixsafen.voxxware.ble.ngmm.SystemType;
import com.ixsafen.voxxware.directLink.data.database.models.Product;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

/**
 * SOAP envelope that runs the remotes of a brand procedure through RunSPJSON. parmsXML carries the query as CDATA.
 */
@Root(name = "soap:Envelope")
@NamespaceList({
        // Root-level prefix declarations that make the soap: and dir: steps in PATH resolvable.
        @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "soap"),
        @Namespace(reference = "https://appservices.vendor.example/", prefix = "dir")})
public class FetchRemotesRequest {

    private static final String PATH = "soap:Body/dir:RunSPJSON";
    private static final String PROCEDURE = "GetRemotesByProductLinePlatformSystemTypeUser_AL";

    // Set only by the constructor and read by Simple XML at serialization.
    @Element(name = "parmsXML", data = true)
    @Path(value = PATH)
    @Namespace(reference = "https://appservices.vendor.example/")
    private String mQuery;

    public FetchRemotesRequest(User user, Session session, Product product, RemoteBrand remoteBrand, SystemType systemType) {
        // product, product.getPlatform(), remoteBrand and systemType are all dereferenced, so a
        // null in any of them throws before the request exists.
        mQuery = DataGatewayQuery.start(PROCEDURE, session)
                .parameter("REP", true, DataGatewayQuery.Usage.STORED_PROCEDURE)
                .parameter("PRODUCTID", product.getId())
                .parameter(DataGatewayQuery.PARAMETER_RF_PRODUCT_LINE_ID, remoteBrand.getProductLineId())
                .parameter(DataGatewayQuery.PARAMETER_SYSTEM_TYPE, systemType.getValue())
                .parameter(DataGatewayQuery.PARAMETER_PLATFORM_ID, product.getPlatform().getId())
                .build();
    }
}
