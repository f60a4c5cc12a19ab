/*
 * Fetches all firmwares for one vehicle and groups them first by solution category, then by
 * solution. The session and the logged-in user are combined with the vehicle and Product.ALL into
 * a FetchFirmwaresRequest. The device API returns a firmware list, and groupSolutions turns that
 * list into an ordered map of multimaps. Each firmware is placed under the category that
 * Solution.Category.fromId gives for its category id, and under a Solution built from that
 * category and its product name.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.other;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.api.request.device.FetchFirmwaresRequest;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.presentation.data.model.device.Firmware;
import co.renrorio.directed.directlink.presentation.data.model.session.Session;
import co.renrorio.directed.directlink.presentation.data.model.solution.Solution;
import co.renrorio.directed.directlink.presentation.data.model.user.User;

import com.google.common.collect.LinkedListMultimap;
import com.google.common.collect.Multimap;
import com.ixsafen.voxxware.directLink.data.database.models.Product;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

/**
 * This class is responsible for providing the vehicle's firmwares grouped by solution category
 */

public class GetSolutionsUseCase extends UseCase<Map<Solution.Category, Multimap<Solution, Firmware>>> {

    private final DirectedApi mDirectedApi;
    private final GetSessionUseCase mGetSessionUseCase;
    private final GetLoggedInUserUseCase mGetLoggedInUserUseCase;
    private final Vehicle mVehicle;

    /**
     * The constructor is protected, yet the factory in the same package can still call it.
     */
    @Inject
    protected GetSolutionsUseCase(DirectedApi directedApi, GetSessionUseCase getSessionUseCase,
                                  GetLoggedInUserUseCase getLoggedInUserUseCase,
                                  ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread, Vehicle vehicle) {
        super(threadExecutor, postExecutionThread);
        mDirectedApi = directedApi;
        mGetSessionUseCase = getSessionUseCase;
        mGetLoggedInUserUseCase = getLoggedInUserUseCase;

        this.mVehicle = vehicle;
    }


    @Override
    protected Observable<Map<Solution.Category, Multimap<Solution, Firmware>>> buildUseCaseObservable() {

        // As in the other use cases here, zip needs one session and one user before the device API
        // is called.
        return Observable.zip(mGetSessionUseCase.buildUseCaseObservable(),
                mGetLoggedInUserUseCase.buildUseCaseObservable(), this::createFetchFirmwaresRequest)
                .flatMap(mDirectedApi.device()::fetchFirmwares)
                .map(this::groupSolutions);
    }


    private FetchFirmwaresRequest createFetchFirmwaresRequest(Session session, User user) {

        return new FetchFirmwaresRequest(user, session, Product.ALL, mVehicle);
    }

    /**
     * Example: firmwares A and C with category id 1 and B with id 2, where fromId gives different
     * categories for 1 and 2, produce a map whose first key is the category for 1, holding A then
     * C, and whose second key is the category for 2, holding B. LinkedHashMap keeps categories in
     * first-seen order, and LinkedListMultimap keeps firmwares in arrival order. An empty list
     * yields an empty map.
     */
    private Map<Solution.Category, Multimap<Solution, Firmware>> groupSolutions(List<Firmware> firmwares) {
        Map<Solution.Category, Multimap<Solution, Firmware>> groupedItems = new LinkedHashMap<>();
        for (Firmware item : firmwares) {
            Solution.Category category = Solution.Category.fromId(item.getCategoryId());
            Solution solution = new Solution(category, item.getProductName());
            Multimap<Solution, Firmware> groupedByProduct = groupedItems.get(category);
            // The first firmware of a category creates that category's multimap and the put below
            // stores it; for later firmwares the put only stores the same multimap again.
            if (groupedByProduct == null) {
                groupedByProduct = LinkedListMultimap.create();
            }

            groupedByProduct.put(solution, item);
            groupedItems.put(category, groupedByProduct);
        }

        return groupedItems;
    }

}
