/*
 * Four possible states of a key's completion, from not applicable to complete.
 */
package co.renrorio.directed.directlink.presentation.data.model.installation.key2go;

public enum Key2GoCompletionStatus {
    NOT_APPLICABLE, ABSENT, INCOMPLETE, COMPLETE
}
