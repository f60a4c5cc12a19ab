/*
 * Generic RecyclerView adapter that keeps its own copy of the elements and passes each one to its
 * holder's bindElement. setElements replaces the whole list, while updateElement swaps one
 * matching item in place.
 */
package co.renrorio.directed.directlink.presentation.view.widgets.list;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public abstract class RecyclerViewListAdapter<T, VH extends RecyclerViewHolder<T>> extends RecyclerView.Adapter<VH> {
    private static final int NOT_FOUND = -1;

    private List<T> mElements = new ArrayList<>();

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.bindElement(mElements.get(position));
    }

    @Override
    public int getItemCount() {
        return mElements.size();
    }

    public T getElement(int position) {
        return mElements.get(position);
    }

    public void updateElement(T inElement) {
        // Matching uses equals, so the incoming element replaces the stored one it equals and only
        // that row is redrawn; unmatched elements are ignored.
        int index = mElements.indexOf(inElement);
        if (index == NOT_FOUND) return;

        mElements.set(index, inElement);
        notifyItemChanged(index);
    }

    public void setElements(List<T> elements) {
        Timber.d("APP RCV set elements %s", elements.size());
        // The list is copied, so later edits to the caller's list do not reach the adapter.
        mElements = new ArrayList<>(elements);

        notifyDataSetChanged();
    }
}
