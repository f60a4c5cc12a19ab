package co.renrorio.directed.directlink.presentation.internal.di.components;

import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.PdfViewerModule;
import co.renrorio.directed.directlink.presentation.screen.installation.pdfviewer.PdfViewerFragment;

import dagger.Component;

/**
 * Component that bounds objects to pdf viewer
 *
 * <p>
 * {@link PerActivity}: objects are only needed by the activities.
 *
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {ActivityModule.class, PdfViewerModule.class})
public interface PdfViewerComponent {

    // This interface declares no provision methods and extends no component interface. Listing it
    // as another component's dependency would supply no bindings.
    void inject(PdfViewerFragment fragment);

}
