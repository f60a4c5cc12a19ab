/*
 * Base holder for list rows: it binds the row's annotated views with ButterKnife when constructed,
 * and it reports taps to an optional listener by adapter position. Subclasses fill their views in
 * bindElement and call notifyClickListener from their own click handlers.
 */
package co.renrorio.directed.directlink.presentation.view.widgets.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class RecyclerViewHolder<T> extends RecyclerView.ViewHolder {
    public interface ClickListener {
        void onClick(int position);
    }

    private final ClickListener mClickListener;

    public RecyclerViewHolder(View itemView) {
        this(itemView, null);
    }

    public RecyclerViewHolder(View itemView, ClickListener clickListener) {
        super(itemView);
        mClickListener = clickListener;

        ButterKnife.bind(this, itemView);
    }

    protected void notifyClickListener() {
        notifyClickListener(mClickListener);
    }

    protected void notifyClickListener(ClickListener clickListener) {
        if (clickListener == null) return;
        // The position is read at tap time, so it reflects any moves made after the row was bound.
        clickListener.onClick(getAdapterPosition());
    }

    public abstract void bindElement(T element);
}
