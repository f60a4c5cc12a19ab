/*
 * Shows solution categories in a RecyclerView. Each row is inflated from
 * item_search_solution_category, and its holder sets the MenuItem text to the label
 * SolutionCategoryConverter gives for the category. A click on the item calls notifyClickListener
 * on the base holder, which reaches the index lambda built here. That lambda looks up the category
 * at that position and hands it to the listener passed to the constructor.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.category.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.data.model.solution.Solution;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MenuItem;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewHolder;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewItemClickListener;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewListAdapter;

/**
 * Adapter for the list of {@link Solution.Category}, each shown under its display label.
 */
public class SolutionCategoryListAdapter
    extends RecyclerViewListAdapter<Solution.Category, SolutionCategoryListAdapter.SolutionCategoryViewHolder> {
  private RecyclerViewItemClickListener<Solution.Category> mItemClickListener;

  public SolutionCategoryListAdapter(RecyclerViewItemClickListener<Solution.Category> itemClickListener) {
    mItemClickListener = itemClickListener;
  }

  @Override
  public SolutionCategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    // attachToRoot is false because the RecyclerView adds the row view itself.
    View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_solution_category, viewGroup, false);
    // The index is turned into a category only at click time, so the lookup uses the list as it is
    // when the user taps.
    return new SolutionCategoryViewHolder(view, index -> mItemClickListener.onClick(getElement(index)));
  }

  public static class SolutionCategoryViewHolder extends RecyclerViewHolder<Solution.Category> {
    @BindView(R.id.category_menu_item)
    MenuItem mMenuItem;

    public SolutionCategoryViewHolder(View itemView, ClickListener listener) {
      super(itemView, listener);
    }

    @OnClick(R.id.category_menu_item)
    public void onCategoryClicked() {
      // Delegates to the base holder, which calls the listener given in onCreateViewHolder.
      notifyClickListener();
    }

    @Override
    public void bindElement(Solution.Category element) {
      // The label is resolved with the row's context, so it follows that context's resources.
      mMenuItem.setText(SolutionCategoryConverter.convert(element, itemView.getContext()));
    }
  }
}
