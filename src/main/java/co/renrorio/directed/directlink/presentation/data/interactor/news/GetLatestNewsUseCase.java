/*
 * Loads the logged in user's news from the API and turns it into one display list, sorted newest
 * first, with a month header before each new month and year. The session and user observables are
 * zipped into a single request. Each response entry is parsed into News, and entries whose start
 * date fails to parse are dropped. The survivors are sorted and then split into sections. Any
 * error in the chain is logged, and the observable completes without emitting anything.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.news;

import android.text.format.DateFormat;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.api.request.news.FetchLatestNewsRequest;
import co.renrorio.directed.directlink.presentation.data.api.response.news.NewsResponse;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.helper.Htmls;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.presentation.data.model.DisplayableItem;
import co.renrorio.directed.directlink.presentation.data.model.news.News;
import co.renrorio.directed.directlink.presentation.data.model.news.NewsSection;
import co.renrorio.directed.directlink.presentation.data.model.session.Session;
import co.renrorio.directed.directlink.presentation.data.model.user.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeParseException;

import rx.Observable;

import timber.log.Timber;

/**
 * Use Case {@link UseCase} to get the latest news based on the current logged in user.
 */

public class GetLatestNewsUseCase extends UseCase<List<DisplayableItem>> {

    /**
     * Skeleton handed to getBestDateTimePattern, which can reorder or adjust the day and month
     * fields for the locale.
     */
    private static final String DAY_AND_MONTH_FORMAT = "dd/MM";

    private final GetSessionUseCase mGetSessionUseCase;
    private final GetLoggedInUserUseCase mGetLoggedInUserUseCase;
    private final DirectedApi mDirectedApi;

    @Inject
    public GetLatestNewsUseCase(GetSessionUseCase getSessionUseCase, GetLoggedInUserUseCase getLoggedInUserUseCase,
                                DirectedApi directedApi, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mGetSessionUseCase = getSessionUseCase;
        mGetLoggedInUserUseCase = getLoggedInUserUseCase;
        mDirectedApi = directedApi;
    }

    @Override
    public Observable<List<DisplayableItem>> buildUseCaseObservable() {
        // zip pairs one session with one user, so if either source completes empty, no request is
        // sent and nothing is emitted. Observable::from splits the response list into single
        // entries. The comparator compares right to left, so the sort is descending: an item from
        // the 5th of a month comes before one from the 20th of the previous month. toSortedList
        // waits for all entries before it emits one list.
        return Observable.zip(mGetSessionUseCase.buildUseCaseObservable(), mGetLoggedInUserUseCase.buildUseCaseObservable(), this::createLatestNewsRequest).
                flatMap(mDirectedApi.news()::fetchLatestNews).
                flatMap(Observable::from).
                map(this::createNews).
                filter(news -> news != null).
                toSortedList((left, right) -> right.getLocalDateTime().compareTo(left.getLocalDateTime())).
                flatMap(this::addSections).
                onErrorResumeNext(e -> {
                    // The error is logged here and not passed on.
                    Timber.e(e, "Error while fetching latest news.");
                    // Subscribers then get only onCompleted, with no list at all, which is
                    // different from getting an empty list.
                    return Observable.empty();
                });
    }

    /**
     * Returns null when the start date cannot be parsed; the filter in the chain removes those
     * nulls.
     */
    private News createNews(NewsResponse newsResponse) {
        LocalDateTime time;

        try {
            // ISO_LOCAL_DATE_TIME needs a date and a time joined by T, with no offset. A null
            // start date makes parse throw NullPointerException, which this catch does not handle.
            // That exception reaches onErrorResumeNext and ends the whole stream.
            time = LocalDateTime.parse(newsResponse.getStartDate(), DateTimeFormatter.ISO_LOCAL_DATE_TIME);
        } catch (DateTimeParseException e) {
            Timber.e(e, "Error while parsing news date. [%s] cannot be converted to a valid date and time.", newsResponse.getStartDate());
            return null;
        }

        // The content goes through Htmls.decode, and the title is the day and month text taken
        // from the same parsed time.
        return new News(time, newsResponse.getHeadline(), Htmls.decode(newsResponse.getContent()), getTitleFromDate(time));
    }

    private String getTitleFromDate(LocalDateTime localDateTime) {
        // The pattern is resolved again on every call, always with Locale.US, whatever the device
        // locale is.
        return localDateTime.format(DateTimeFormatter.ofPattern(
                DateFormat.getBestDateTimePattern(Locale.US, DAY_AND_MONTH_FORMAT)));
    }

    /**
     * Expects news already sorted, so that items from the same month sit next to each other. For
     * example, for March, March, February it produces a March section, item, item, a February
     * section, item. An empty input gives an empty list.
     */
    private Observable<List<DisplayableItem>> addSections(List<News> news) {
        List<DisplayableItem> list = new ArrayList<>();

        if (!news.isEmpty()) {
            // Starting from null makes isSameMonthAndYear return false, so the first item always
            // gets a section.
            News previousNews = null;
            for (News currentNews : news) {
                if (!isSameMonthAndYear(previousNews, currentNews)) {
                    list.add(getSection(currentNews));
                }
                list.add(currentNews);
                previousNews = currentNews;
            }
        }

        return Observable.just(list);
    }

    private DisplayableItem getSection(News item) {
        // The section holds the month as a number from 1 to 12, together with the year.
        return new NewsSection(item.getLocalDateTime().getMonthValue(), item.getLocalDateTime().getYear());
    }

    /**
     * Returns false if either argument is null, and true only when both the year and the month
     * match.
     */
    private boolean isSameMonthAndYear(News first, News second) {
        boolean result = false;

        if (first != null && second != null) {
            LocalDateTime firstDateTime = first.getLocalDateTime();
            LocalDateTime secondDateTime = second.getLocalDateTime();
            if(firstDateTime.getYear() == secondDateTime.getYear() &&
                    firstDateTime.getMonthValue() == secondDateTime.getMonthValue())
                result = true;

        }

        return result;
    }

    private FetchLatestNewsRequest createLatestNewsRequest(Session session, User user) {
        // zip supplies session first, but the request constructor takes the user first.
        return new FetchLatestNewsRequest(user, session);
    }
}
