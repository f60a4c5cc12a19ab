/*
 * Builds the graph behind NewsComponent so a NewsDetailFragment can receive its presenter. The
 * Builder requires a NewsModule and an ApplicationComponent, and build passes both to
 * NewsComponentImpl. Its initialize wraps the module's News in a cached provider and feeds that
 * provider to the presenter factory. inject then writes the presenter into the fragment.
 */
package co.renrorio.directed.directlink.presentation.internal.di.components;

import co.renrorio.directed.directlink.presentation.data.model.news.News;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.NewsModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.NewsModule_ProvideNewsFactory;
import co.renrorio.directed.directlink.presentation.screen.news.detail.NewsDetailFragment;
import co.renrorio.directed.directlink.presentation.screen.news.detail.NewsDetailFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.news.detail.NewsDetailPresenter;
import co.renrorio.directed.directlink.presentation.screen.news.detail.NewsDetailPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a NewsComponent. newsModule and applicationComponent must both be set before build(), or
 * it throws IllegalStateException.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerNewsComponent {
  private DaggerNewsComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private NewsModule newsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Only null-checked, then dropped. This component takes no binding from ActivityModule.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder newsModule(NewsModule newsModule) {
      // A null module throws NullPointerException here, before build runs its own checks.
      this.newsModule = Preconditions.checkNotNull(newsModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public NewsComponent build() {
      Preconditions.checkBuilderRequirement(newsModule, NewsModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // Each build returns an independent graph with its own News and presenter.
      return new NewsComponentImpl(newsModule, applicationComponent);
    }
  }

  private static final class NewsComponentImpl implements NewsComponent {
    private final NewsComponentImpl newsComponentImpl = this;

    private Provider<News> provideNewsProvider;

    private Provider<NewsDetailPresenter> newsDetailPresenterProvider;

    private NewsComponentImpl(NewsModule newsModuleParam,
        ApplicationComponent applicationComponentParam) {

      initialize(newsModuleParam, applicationComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final NewsModule newsModuleParam,
        final ApplicationComponent applicationComponentParam) {
      // DoubleCheck calls the module once and keeps that News. This line must run before the next
      // one, whose factory is handed provideNewsProvider and would otherwise receive null.
      this.provideNewsProvider = DoubleCheck.provider(NewsModule_ProvideNewsFactory.create(newsModuleParam));
      // The presenter is cached too, so two NewsDetailFragment instances injected through one
      // component share it and the same News.
      this.newsDetailPresenterProvider = DoubleCheck.provider(NewsDetailPresenter_Factory.create(provideNewsProvider));
    }

    @Override
    public void inject(NewsDetailFragment newsDetailFragment) {
      injectNewsDetailFragment(newsDetailFragment);
    }

    private NewsDetailFragment injectNewsDetailFragment(NewsDetailFragment instance) {
      // Sets mPresenter on the fragment. The first inject on a component is what builds the News
      // and the presenter.
      NewsDetailFragment_MembersInjector.injectMPresenter(instance, newsDetailPresenterProvider.get());
      return instance;
    }
  }
}
