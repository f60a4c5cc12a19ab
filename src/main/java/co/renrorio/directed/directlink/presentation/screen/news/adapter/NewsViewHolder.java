/*
 * Holds one news row. Its headline TextView is bound once in the constructor, and displayNews only
 * swaps the text, so a recycled row shows whichever News entry it was given last.
 */
package co.renrorio.directed.directlink.presentation.screen.news.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.data.model.news.News;

public class NewsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.news_headline) TextView mHeadline;

    public NewsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void displayNews(News item) {
        mHeadline.setText(item.getHeadline());
    }
}
