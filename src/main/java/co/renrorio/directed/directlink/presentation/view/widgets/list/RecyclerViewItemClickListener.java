/*
 * Callback that hands back the tapped list element itself rather than its position.
 */
package co.renrorio.directed.directlink.presentation.view.widgets.list;

public interface RecyclerViewItemClickListener<T> {
    void onClick(T element);
}
