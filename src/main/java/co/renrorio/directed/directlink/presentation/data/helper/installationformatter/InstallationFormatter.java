/*
 * Strategy contract for producing a single string; each implementation decides the text and its
 * layout.
 */
package co.renrorio.directed.directlink.presentation.data.helper.installationformatter;

public interface InstallationFormatter {
    String format();
}
