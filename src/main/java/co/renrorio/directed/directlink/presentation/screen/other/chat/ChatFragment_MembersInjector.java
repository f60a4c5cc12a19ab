/*
 * Dagger members injector that assigns a ChatPresenter to ChatFragment's mPresenter field. It
 * takes one value from the provider per injectMembers call, and injectMPresenter performs the same
 * assignment with a presenter obtained elsewhere.
 */
package co.renrorio.directed.directlink.presentation.screen.other.chat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  private final Provider<ChatPresenter> mPresenterProvider;

  public ChatFragment_MembersInjector(Provider<ChatPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChatFragment> create(
      Provider<ChatPresenter> mPresenterProvider) {
    return new ChatFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChatFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ChatFragment instance, ChatPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
