package co.renrorio.directed.directlink.presentation.screen.news;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * Builds the intent for the news screen, which takes no extras.
 */
public class NewsActivity$$IntentBuilder {

    private Bundler bundler = Bundler.create();
    private Intent intent;

    public NewsActivity$$IntentBuilder(Context context) {
        intent = new Intent(context, NewsActivity.class);
    }

    public Intent build() {
        intent.putExtras(bundler.get());
        return intent;
    }
}
