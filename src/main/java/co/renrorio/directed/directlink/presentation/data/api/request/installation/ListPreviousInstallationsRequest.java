/*
 * Builds the query for one page of earlier flashings of a product, from the session, the product
 * id and the paging values. The string is fixed in the constructor, and Simple XML writes it into
 * the SOAP body.
 */
package co.renrorio.directed.directlink.presentation.data.api.request.installation;

import co.renrorio.directed.directlink.presentation.data.api.request.DataGatewayQuery;
import co.renrorio.directed.directlink.presentation.data.model.session.Session;
import co.renrorio.directed.directlink.presentation.data.model.user.User;
import com.ixsafen.voxxware.directLink.data.database.models.Product;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

/**
 * SOAP envelope that runs the list of previous installations through RunSPJSON. parmsXML carries the query as CDATA.
 */
@Root(name = "soap:Envelope")
@NamespaceList({
        // These are the prefixes PATH resolves soap: and dir: against.
        @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "soap"),
        @Namespace(reference = "https://appservices.vendor.example/", prefix = "dir")})
public class ListPreviousInstallationsRequest {

    private static final String PATH = "soap:Body/dir:RunSPJSON";
    private static final String PROCEDURE = "GetFlashByUserProduct_AL";

    // Set only here and read by Simple XML at serialization.
    @Element(name = "parmsXML", data = true)
    @Path(value = PATH)
    @Namespace(reference = "https://appservices.vendor.example/")
    private String mQuery;

    public ListPreviousInstallationsRequest(User user, Session session, Product product, int pageIndex, int rowCountPerPage) {
        // pageIndex and rowCountPerPage go through unchanged, with no range check here. For
        // example, 2 and 20 send a page number of 2 with 20 rows per page.
        mQuery = DataGatewayQuery.start(PROCEDURE, session)
                .parameter("REP", true, DataGatewayQuery.Usage.STORED_PROCEDURE)
                .parameter("PRODUCTID", product.getId())
                .parameter(DataGatewayQuery.PARAMETER_PAGE_NUMBER, pageIndex)
                .parameter(DataGatewayQuery.PARAMETER_ROW_COUNT_PER_PAGE, rowCountPerPage)
                .build();
    }
}
