/*
 * Builds the Intent that opens NewsDetailActivity. build() is reachable only through news(), so
 * this builder cannot produce an Intent without the news extra. The News is wrapped with Parceler
 * under the key "news", the same key the activity's injected extra reads.
 */
package co.renrorio.directed.directlink.presentation.screen.news.detail;

import android.content.Context;
import android.content.Intent;

import co.renrorio.directed.directlink.presentation.data.model.news.News;

import com.f2prateek.dart.henson.Bundler;

import org.parceler.Parcels;

public class NewsDetailActivity$$IntentBuilder {

    private Bundler bundler = Bundler.create();
    private Intent intent;

    public NewsDetailActivity$$IntentBuilder(Context context) {
        intent = new Intent(context, NewsDetailActivity.class);
    }

    public AllSet news(News value) {
        bundler.put("news", Parcels.wrap(value));
        return new AllSet();
    }

    /**
     * AllSet shares the outer builder's intent and bundler, so build() copies whatever the bundler
     * holds into that Intent.
     */
    public class AllSet {
        public Intent build() {
            intent.putExtras(bundler.get());
            return intent;
        }

    }
}
