/*
 * Dagger factory that builds ChatPresenter from providers of the logged-in-user use case and the
 * chat-URL use case. create only stores the providers; nothing is obtained from them until get()
 * runs. get() then asks each provider once per call, so each presenter receives whatever those
 * bindings supply at that moment. newInstance accepts ready-made use cases for direct
 * construction.
 */
package co.renrorio.directed.directlink.presentation.screen.other.chat;

import co.renrorio.directed.directlink.presentation.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.other.GetChatUrlUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatPresenter_Factory implements Factory<ChatPresenter> {
  private final Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;

  private final Provider<GetChatUrlUseCase> getChatUrlUseCaseProvider;

  public ChatPresenter_Factory(
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<GetChatUrlUseCase> getChatUrlUseCaseProvider) {
    this.getLoggedInUserUseCaseProvider = getLoggedInUserUseCaseProvider;
    this.getChatUrlUseCaseProvider = getChatUrlUseCaseProvider;
  }

  @Override
  public ChatPresenter get() {  
    // Arguments follow the constructor's order: the logged-in-user use case first, then the
    // chat-URL use case.
    return newInstance(getLoggedInUserUseCaseProvider.get(), getChatUrlUseCaseProvider.get());
  }

  public static ChatPresenter_Factory create(
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<GetChatUrlUseCase> getChatUrlUseCaseProvider) {
    return new ChatPresenter_Factory(getLoggedInUserUseCaseProvider, getChatUrlUseCaseProvider);
  }

  public static ChatPresenter newInstance(GetLoggedInUserUseCase getLoggedInUserUseCase,
      GetChatUrlUseCase getChatUrlUseCase) {
    return new ChatPresenter(getLoggedInUserUseCase, getChatUrlUseCase);
  }
}
