/*
 * Looks up a product on the server and turns the first reply into a Product entity. The caller
 * stores the lookup keys with prepare(). Building then takes the logged-in user, makes a request
 * from the user and the stored keys, and sends it through the device API. It maps the returned
 * list to one Product and errors with ServerFailureException when the list is null or empty.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.device;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.api.request.device.FetchProductRequest;
import co.renrorio.directed.directlink.presentation.data.api.response.device.FetchProductResponse;
import co.renrorio.directed.directlink.presentation.data.exception.api.ServerFailureException;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.presentation.data.model.session.Session;
import co.renrorio.directed.directlink.presentation.data.model.user.User;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.ixsafen.voxxware.ble.ngmm.KitId;
import com.ixsafen.voxxware.ble.ngmm.ProductBrand;
import com.ixsafen.voxxware.ble.ngmm.SystemType;
import com.ixsafen.voxxware.directLink.data.database.models.Product;
import com.ixsafen.voxxware.directLink.enums.Platform;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class GetProductUseCase extends UseCase<Product> {

    private final GetLoggedInUserUseCase mGetLoggedInUserUseCase;
    private final DirectedApi mDirectedApi;
    /**
     * Lookup keys stored by prepare(); kit id, brand and system type are wrapped as Optional so
     * that a null argument becomes absent, while platform is required.
     */
    private Optional<KitId> mKitId;
    private Optional<ProductBrand> mBrand;
    private Platform mPlatform;
    private Optional<SystemType> mSystemType;
    /**
     * Stored exactly as passed, so the upc and the session may be null in the request.
     */
    private String mUpc;
    private Session mSession;

    @Inject
    public GetProductUseCase(GetLoggedInUserUseCase getLoggedInUserUseCase, DirectedApi directedApi,
                             ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mGetLoggedInUserUseCase = getLoggedInUserUseCase;
        mDirectedApi = directedApi;
    }

    /**
     * Only platform is checked; any other argument may be null. Returns this so a caller can chain
     * buildUseCaseObservable().
     */
    public GetProductUseCase prepare(KitId kitId, ProductBrand brand, Platform platform,
                                     SystemType systemType, String upc, Session session) {
        mKitId = Optional.fromNullable(kitId);
        mBrand = Optional.fromNullable(brand);
        mPlatform = Preconditions.checkNotNull(platform, "Platform must be set.");
        mSystemType = Optional.fromNullable(systemType);
        mUpc = upc;
        mSession = session;
        return this;
    }

    @Override
    public Observable<Product> buildUseCaseObservable() {
        // Catches a build with no prior prepare(), since prepare() already rejects a null
        // platform.
        Preconditions.checkState(mPlatform != null, "Platform must be set. Did you forget to call prepare?");

        // Request fields are read when each user arrives, so a later prepare() on the same
        // instance changes requests not yet made.
        return mGetLoggedInUserUseCase.buildUseCaseObservable()
                .map(this::createFetchProduct)
                .flatMap(mDirectedApi.device()::fetchProduct)
                .flatMap(this::transformResponses);
    }

    private FetchProductRequest createFetchProduct(User user) {
        return new FetchProductRequest(mSession, user, mKitId, mBrand, mPlatform, mSystemType, mUpc);
    }

    private Observable<Product> transformResponses(List<FetchProductResponse> fetchProductResponses) {
        if (fetchProductResponses == null || fetchProductResponses.isEmpty()) {
            Timber.d("The fetch product response is empty.");
            return Observable.error(new ServerFailureException());
        }

        // Extra entries are logged and dropped; with three responses, only index 0 becomes the
        // Product.
        if (fetchProductResponses.size() > 1) {
            Timber.d("More than one response, only keeping first.");
        }

        return Observable.just(responseToProductEntity(fetchProductResponses.get(0)));
    }

    /**
     * The platform comes from the prepared value, not from the response; the other five fields are
     * copied from the chosen response.
     */
    private Product responseToProductEntity(FetchProductResponse fetchProductResponse) {
        return new Product(
                fetchProductResponse.getId(),
                fetchProductResponse.getName(),
                fetchProductResponse.getTitle(),
                mPlatform,
                fetchProductResponse.getLineId(),
                fetchProductResponse.getmLineGroupId()
        );
    }
}
