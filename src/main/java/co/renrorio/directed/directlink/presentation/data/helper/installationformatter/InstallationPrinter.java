/*
 * Holds one InstallationFormatter chosen at construction and returns its output on each print
 * call, so the format can be swapped without changing callers.
 */
package co.renrorio.directed.directlink.presentation.data.helper.installationformatter;

public class InstallationPrinter {

    InstallationFormatter mStrategy;

    public InstallationPrinter(InstallationFormatter strategy){
        mStrategy = strategy;
    }

    public String print(){
        return mStrategy.format();
    }

}
