/*
 * Shows the news list. onCreate injects the presenter from OtherComponent. onViewCreated builds a
 * delegate adapter with one delegate for news rows and one for section headers, attaches it to the
 * RecyclerView, and only then starts the presenter. The presenter later pushes items through
 * updateNews or asks for navigation. A tap is mapped back from the row view to its adapter
 * position to find the News entry.
 */
package co.renrorio.directed.directlink.presentation.screen.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.data.model.DisplayableItem;
import co.renrorio.directed.directlink.presentation.data.model.news.News;
import co.renrorio.directed.directlink.presentation.internal.di.components.OtherComponent;
import co.renrorio.directed.directlink.presentation.screen.news.adapter.delegate.NewsAdapterDelegate;
import co.renrorio.directed.directlink.presentation.screen.news.adapter.delegate.NewsSectionAdapterDelegate;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;

import com.hannesdorfmann.adapterdelegates2.AdapterDelegatesManager;
import com.hannesdorfmann.adapterdelegates2.ListDelegationAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * Lists the latest news under month sections; a tap on a news row opens its detail screen.
 */
public class NewsFragment extends LoadDataBaseFragment<NewsPresenter> implements NewsView {

    @Inject
    NewsPresenter mPresenter;

    @BindView(R.id.news_recycler_view)
    RecyclerView mRecyclerView;

    private ListDelegationAdapter<List<DisplayableItem>> mAdapter;

    public NewsFragment() {
        // The retained instance keeps the injected presenter across configuration changes. The
        // adapter is rebuilt in each onViewCreated because the views are recreated.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent(OtherComponent.class).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Section headers get no listener: only news rows open something.
        AdapterDelegatesManager<List<DisplayableItem>> delegatesManager = new AdapterDelegatesManager<>();
        delegatesManager.addDelegate(new NewsAdapterDelegate(getActivity(), this::onNewsRowClicked));
        delegatesManager.addDelegate(new NewsSectionAdapterDelegate(getActivity(), null));
        // The adapter must exist before the presenter starts, since updateNews writes into it.
        mAdapter = new ListDelegationAdapter<>(delegatesManager);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context()));
        mRecyclerView.setAdapter(mAdapter);
        mPresenter.onViewCreated(this);
    }

    private void onNewsRowClicked(View row) {
        int position = mRecyclerView.getChildAdapterPosition(row);
        // getChildAdapterPosition returns NO_POSITION for a row that no longer maps to an item,
        // for example during removal, and such taps are ignored.
        if (position != RecyclerView.NO_POSITION) {
            // The item is cast to News; only the news-row delegate was given this click listener.
            mPresenter.onNewsClicked((News) mAdapter.getItems().get(position));
        }
    }

    @Override
    protected NewsPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void updateNews(List<DisplayableItem> items) {
        mAdapter.setItems(items);
        // notifyDataSetChanged redraws the whole list, because setItems swaps the list without any
        // per-item change events.
        mAdapter.notifyDataSetChanged();
        showContentView();
    }

    @Override
    public void navigateToNewsDetail(News news) {
        navigate(state -> state.gotoNewsDetailActivity().news(news).build());
    }
}
