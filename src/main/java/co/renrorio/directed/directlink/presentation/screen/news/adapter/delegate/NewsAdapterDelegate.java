/*
 * Renders the News entries of a mixed DisplayableItem list inside a delegating RecyclerView
 * adapter. For each position, isForViewType decides whether this delegate owns the row. When it
 * does, onCreateViewHolder inflates the row layout and onBindViewHolder later fills it from the
 * same list and position. Every row created here shares the single click listener passed to the
 * constructor.
 */
package co.renrorio.directed.directlink.presentation.screen.news.adapter.delegate;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.data.model.DisplayableItem;
import co.renrorio.directed.directlink.presentation.data.model.news.News;
import co.renrorio.directed.directlink.presentation.screen.news.adapter.NewsViewHolder;

import com.hannesdorfmann.adapterdelegates2.AdapterDelegate;

import java.util.List;

public class NewsAdapterDelegate implements AdapterDelegate<List<DisplayableItem>> {
    private LayoutInflater mLayoutInflater;
    private View.OnClickListener mOnClickListener;

    public NewsAdapterDelegate(Activity activity, View.OnClickListener onClickListener) {
        mLayoutInflater = activity.getLayoutInflater();
        mOnClickListener = onClickListener;
    }

    @Override
    public boolean isForViewType(List<DisplayableItem> items, int position) {
        // Ownership is decided purely by runtime type. A null element fails instanceof, so this
        // delegate never claims it.
        return items.get(position) instanceof News;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = mLayoutInflater.inflate(R.layout.item_news, parent, false);
        // The listener is attached once, when the view is created rather than on each bind, so a
        // recycled row keeps it.
        view.setOnClickListener(mOnClickListener);
        return new NewsViewHolder(view);
    }

    /**
     * The casts hold only when this delegate is asked to bind positions it claimed in
     * isForViewType; any other element would throw ClassCastException.
     */
    @Override
    public void onBindViewHolder(List<DisplayableItem> items, int position, RecyclerView.ViewHolder holder) {
        ((NewsViewHolder) holder).displayNews((News) items.get(position));
    }
}
