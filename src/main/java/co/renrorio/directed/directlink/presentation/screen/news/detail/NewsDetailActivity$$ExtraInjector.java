/*
 * Reads the required "news" extra into the detail activity and unwraps it with Parceler. A launch
 * without the extra throws IllegalStateException, so callers such as NewsFragment must supply it.
 */
package co.renrorio.directed.directlink.presentation.screen.news.detail;

import com.f2prateek.dart.Dart.Finder;

public class NewsDetailActivity$$ExtraInjector {
  public static void inject(Finder finder, final NewsDetailActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "news");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'news' for field 'mNews' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.mNews = org.parceler.Parcels.unwrap((android.os.Parcelable) object);
  }
}
