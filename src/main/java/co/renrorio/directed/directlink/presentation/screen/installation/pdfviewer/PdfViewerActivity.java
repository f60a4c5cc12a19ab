/*
 * Hosts the PDF viewer screen. The activity receives the PDF URL as the "PdfUrl" extra and passes
 * it into PdfViewerModule when it builds the screen's component. It then adds a PdfViewerFragment,
 * which does the actual display.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.pdfviewer;

import android.os.Bundle;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.DaggerPdfViewerComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.PdfViewerComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.PdfViewerModule;
import co.renrorio.directed.directlink.presentation.view.activity.BaseActivity;

import com.f2prateek.dart.InjectExtra;

/**
 * Activity displaying a PDF file with the Google Docs online viewer.
 */
public class PdfViewerActivity extends BaseActivity<PdfViewerComponent> {

    @InjectExtra("PdfUrl")
    String mPdfUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment is added only on a fresh start. After recreation the saved state brings the
        // existing fragment back, so adding it again would stack a second copy in the container.
        if(savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, new PdfViewerFragment());
        }
    }

    @Override
    protected void inject(ApplicationComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected PdfViewerComponent createComponent(ApplicationComponent appComponent, ActivityModule activityModule) {
        // The component is built from mPdfUrl, so the extra must already be on the field when the
        // base class calls this method. Otherwise the module receives a null URL.
        return DaggerPdfViewerComponent.builder()
                .applicationComponent(appComponent)
                .pdfViewerModule(new PdfViewerModule(mPdfUrl))
                .build();
    }
}
