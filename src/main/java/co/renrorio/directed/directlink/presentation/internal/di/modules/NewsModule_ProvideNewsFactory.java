/*
 * Gives the injector the News held by a NewsModule through the Factory interface.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.presentation.data.model.news.News;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsModule_ProvideNewsFactory implements Factory<News> {
  private final NewsModule module;

  public NewsModule_ProvideNewsFactory(NewsModule module) {
    this.module = module;
  }

  @Override
  public News get() {
    return provideNews(module);
  }

  public static NewsModule_ProvideNewsFactory create(NewsModule module) {
    return new NewsModule_ProvideNewsFactory(module);
  }

  public static News provideNews(NewsModule instance) {
    // The same object comes back on every call; if the module was built with null, this throws
    // NullPointerException rather than injecting it.
    return Preconditions.checkNotNullFromProvides(instance.provideNews());
  }
}
