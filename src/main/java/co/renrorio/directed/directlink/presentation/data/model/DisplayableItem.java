/*
 * Marker interface with no members; types that implement it share only this common type.
 */
package co.renrorio.directed.directlink.presentation.data.model;

public interface DisplayableItem {
}
