/*
 * Builds a SOAP envelope that runs the gateway's RunSPJSON operation to look up a product from its
 * platform, kit, brand, system type and UPC, in the user's language and region. Absent optional
 * inputs are swapped for fallback values before sending, so the query gets all eight parameters
 * whether or not they are present. The constructor stores the built query in the only serialized
 * field, which Simple XML writes as CDATA under soap:Body/dir:RunSPJSON.
 */
package co.renrorio.directed.directlink.presentation.data.api.request.device;

import co.renrorio.directed.directlink.presentation.data.api.request.DataGatewayQuery;
import co.renrorio.directed.directlink.presentation.data.model.session.Session;
import co.renrorio.directed.directlink.presentation.data.model.user.User;

import com.google.common.base.Optional;
import com.ixsafen.voxxware.ble.ngmm.KitId;
import com.ixsafen.voxxware.ble.ngmm.ProductBrand;
import com.ixsafen.voxxware.ble.ngmm.SystemType;
import com.ixsafen.voxxware.directLink.enums.Platform;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "soap:Envelope")
@NamespaceList({
        @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "soap"),
        @Namespace(reference = "https://appservices.vendor.example/", prefix = "dir")})
public class FetchProductRequest {

    private static final String PATH = "soap:Body/dir:RunSPJSON";
    private static final String PROCEDURE = "FLASH_GetProductByPlatformKitBrandSystemTypeUPC4_AN";

    @Element(name = "parmsXML", data = true)
    @Path(value = PATH)
    @Namespace(reference = "https://appservices.vendor.example/")
    private String mQuery;

    // KITID is always sent, using KitId.DEFAULT when kitId is absent; BRAND and SYSTEMTYPE send
    // NOT_SET (-1) when absent. Platform is sent by name. LANGUAGEID and COUNTRYID need user
    // settings with a language and a region. The upc is passed through unchanged.
    public FetchProductRequest(Session session, User user, Optional<KitId> kitId, Optional<ProductBrand> productBrand, Platform platform, Optional<SystemType> systemType, String upc) {
        // Guava's Optional.or returns the held value when present and the fallback otherwise, so
        // Optional.of(brand) sends that brand's id; the brand and system-type keys come from
        // DataGatewayQuery constants rather than literals.
        this.mQuery = DataGatewayQuery.start(PROCEDURE, session)
                .parameter("REP", true, DataGatewayQuery.Usage.STORED_PROCEDURE)
                .parameter("LANGUAGEID", user.getSettings().getLanguage().getId())
                .parameter("PLATFORMNAME", platform.getName())
                .parameter("KITID", kitId.or(KitId.DEFAULT).getValue())
                .parameter(DataGatewayQuery.PARAMETER_BRAND, productBrand.or(ProductBrand.NOT_SET).getId())
                .parameter(DataGatewayQuery.PARAMETER_SYSTEM_TYPE, systemType.or(SystemType.NOT_SET).getValue())
                .parameter("COUNTRYID", user.getSettings().getRegion().getId())
                .parameter("UPC", upc)
                .build();
    }
}
