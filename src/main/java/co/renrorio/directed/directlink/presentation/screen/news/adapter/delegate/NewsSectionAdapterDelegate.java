/*
 * Renders the NewsSection entries of the same mixed DisplayableItem list, working beside the News
 * delegate inside a delegating adapter. isForViewType claims a position by type,
 * onCreateViewHolder inflates the section layout and wires the shared click listener, and
 * onBindViewHolder passes the element to its holder. Items of any other type are left to the other
 * delegates.
 */
package co.renrorio.directed.directlink.presentation.screen.news.adapter.delegate;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.data.model.DisplayableItem;
import co.renrorio.directed.directlink.presentation.data.model.news.NewsSection;
import co.renrorio.directed.directlink.presentation.screen.news.adapter.NewsSectionViewHolder;

import com.hannesdorfmann.adapterdelegates2.AdapterDelegate;

import java.util.List;

public class NewsSectionAdapterDelegate implements AdapterDelegate<List<DisplayableItem>> {
    private LayoutInflater mLayoutInflater;
    private View.OnClickListener mOnClickListener;

    public NewsSectionAdapterDelegate(Activity activity, View.OnClickListener onClickListener) {
        mLayoutInflater = activity.getLayoutInflater();
        mOnClickListener = onClickListener;
    }

    @Override
    public boolean isForViewType(List<DisplayableItem> items, int position) {
        return items.get(position) instanceof NewsSection;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Passing parent with attachToRoot false gives the view the parent's layout params while
        // leaving it to RecyclerView to attach the view.
        View view = mLayoutInflater.inflate(R.layout.view_section, parent, false);
        view.setOnClickListener(mOnClickListener);
        return new NewsSectionViewHolder(view);
    }

    /**
     * Binding assumes this position was claimed as a NewsSection, so both the holder cast and the
     * item cast succeed.
     */
    @Override
    public void onBindViewHolder(List<DisplayableItem> items, int position, RecyclerView.ViewHolder holder) {
        ((NewsSectionViewHolder) holder).displayNewsSection((NewsSection) items.get(position));
    }
}
