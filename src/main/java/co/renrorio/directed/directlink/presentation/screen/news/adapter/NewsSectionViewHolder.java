/*
 * Holds one section header row. The constructor binds the title TextView with ButterKnife, and
 * displayNewsSection writes a section's title into it, which is how a recycled row takes on a new
 * header.
 */
package co.renrorio.directed.directlink.presentation.screen.news.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.data.model.news.NewsSection;

public class NewsSectionViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.section_text) TextView mTitle;

    public NewsSectionViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void displayNewsSection(NewsSection item) {
        mTitle.setText(item.getTitle());
    }
}
