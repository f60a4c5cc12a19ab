/*
 * Operations the presenter calls on the SmartStart screen: loading a URL and running a JavaScript
 * snippet in the displayed page.
 */
package co.renrorio.directed.directlink.presentation.screen.other.smartstart;

import co.renrorio.directed.directlink.presentation.view.LoadDataView;

public interface SmartStartActivationView extends LoadDataView {

    void displayWebPage(String url);

    void executeJavascriptCode(String script);

}
