/*
 * Builds the Intent that starts PdfViewerActivity. PdfUrl stores the URL in a Bundler under the
 * "PdfUrl" key, which the activity reads. Only the AllSet it returns can build the Intent, so the
 * URL is always set before build.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.pdfviewer;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class PdfViewerActivity$$IntentBuilder {
  private Bundler bundler = Bundler.create();

  private Intent intent;

  public PdfViewerActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, PdfViewerActivity.class);
  }

  public AllSet PdfUrl(String mPdfUrl) {
    bundler.put("PdfUrl", mPdfUrl);
    return new AllSet();
  }

  public class AllSet {
    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
