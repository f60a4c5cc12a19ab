/*
 * Loads the chat page for the chat screen. When the view is created, the presenter runs the
 * chat-URL use case. On success the returned URL replaces the static PAGE_URL and the view is told
 * to load it; on error the view loads whatever PAGE_URL holds at that moment. Because PAGE_URL is
 * static, a URL fetched by one presenter becomes the fallback for every later presenter in the
 * same process.
 */
package co.renrorio.directed.directlink.presentation.screen.other.chat;

import android.content.Context;

import co.renrorio.directed.directlink.presentation.data.api.response.other.ChatUrlResponse;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.other.GetChatUrlUseCase;
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.presenter.BasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import javax.inject.Inject;

import timber.log.Timber;

@PerActivity
public class ChatPresenter extends BasePresenter<ChatView> {

    private GetSessionUseCase mGetSessionUseCase;
    private GetLoggedInUserUseCase mGetLoggedInUserUseCase;

    /**
     * Starts as a built-in chat start page and is overwritten by each successful fetch. Being
     * static, it is shared by all instances.
     */
    public static String PAGE_URL = "https://server4.clickandchat.com/chat/chatstart.htm?domain=www.kitvendor.example_mobile";

    private GetChatUrlUseCase mGetChatUrlUseCase;


    @Inject
    public ChatPresenter(GetLoggedInUserUseCase getLoggedInUserUseCase, GetChatUrlUseCase getChatUrlUseCase) {

        mGetLoggedInUserUseCase = getLoggedInUserUseCase;
        mGetChatUrlUseCase = getChatUrlUseCase;
    }

    @Override
    public void onViewCreated(ChatView view) {
        super.onViewCreated(view);

        Context context = view.context();

        // Both the success path and the error path end in initializeView, so the view is asked to
        // load a page whichever way the fetch resolves.
        mGetChatUrlUseCase.execute(onSubscriber(new GetChatUrleSubscriber(context)));

    }

    /**
     * getView() is read when the subscriber fires, not when the fetch starts, so it returns
     * whatever view is attached at callback time.
     */
    private void initializeView() {
        getView().loadWebPage(PAGE_URL);
    }

    private final class GetChatUrleSubscriber extends ErrorReportingSubscriber<ChatUrlResponse> {

        public GetChatUrleSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            // On failure the last known chat URL is loaded.
            super.onError(e);
            Timber.e(e, "An error occurred while fetching Url.");
            initializeView();
        }

        @Override
        public void onNext(ChatUrlResponse fetchChatUrlResponse) {

            // The URL is stored before loading, so if a later fetch fails, the fallback is this
            // URL rather than the built-in one.
            PAGE_URL = fetchChatUrlResponse.getmUrl();
            System.out.println("URL "+PAGE_URL);

            initializeView();


        }
    }
}
