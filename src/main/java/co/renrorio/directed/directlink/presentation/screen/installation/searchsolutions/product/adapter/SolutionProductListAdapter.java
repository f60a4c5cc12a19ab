/*
 * Shows each Solution as a row whose menu item text is the solution name, and reports a tapped row
 * to the caller as its Solution. onCreateViewHolder inflates the row layout and gives each holder
 * a lambda that turns the holder's index into an element with getElement and passes it to the
 * listener given at construction. The holder's onProductClicked, wired to the menu item, calls
 * notifyClickListener, which fires that lambda.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.product.adapter;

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
 * Adapter for {@link Solution} list.
 */
public class SolutionProductListAdapter
    extends RecyclerViewListAdapter<Solution, SolutionProductListAdapter.SolutionProductViewHolder> {
  /**
   * Receives the Solution of each tapped row; set only in the constructor.
   */
  private RecyclerViewItemClickListener<Solution> mItemClickListener;

  public SolutionProductListAdapter(RecyclerViewItemClickListener<Solution> itemClickListener) {
    mItemClickListener = itemClickListener;
  }

  @Override
  public SolutionProductViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    // attachToRoot is false because RecyclerView attaches item views itself.
    View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_solution_product, viewGroup, false);

    // The index is turned into a Solution only when the click happens, so the element is the one
    // at that position at click time.
    return new SolutionProductViewHolder(view, index -> mItemClickListener.onClick(getElement(index)));
  }

  public static class SolutionProductViewHolder extends RecyclerViewHolder<Solution> {
    @BindView(R.id.product_menu_item)
    MenuItem mMenuItem;

    public SolutionProductViewHolder(View itemView, ClickListener listener) {
      super(itemView, listener);
    }

    @OnClick(R.id.product_menu_item)
    public void onProductClicked() {
      notifyClickListener();
    }

    @Override
    public void bindElement(Solution element) {
      // Only the solution name is shown; binding fails if the element is null.
      mMenuItem.setText(element.getName());
    }
  }
}
