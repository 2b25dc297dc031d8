/*
 * Wires FragmentSecondaryCategories to its inflated layout. The constructor looks up each view by
 * id in source and stores it in the target's matching field. For views with an @OnClick method it
 * installs a debounced listener that calls that method, and it keeps the view in a private field
 * here. unbind nulls the target's view fields, detaches each kept listener and drops the target;
 * it must follow the constructor and may run only once.
 */
package ir.syrodex.rahtooshe.UI.MenuItems;

import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import ir.syrodex.rahtooshe.CoreApplication.Libraries.SlidingLayer.SlidingLayer;
import ir.syrodex.rahtooshe.R;

public class FragmentSecondaryCategories_ViewBinding<T extends FragmentSecondaryCategories> implements Unbinder {
  /**
   * Held until unbind; the click listeners capture the constructor's final target parameter, not
   * this field.
   */
  protected T target;

  /**
   * Each view field below carries a listener set by the constructor; keeping the view lets unbind
   * remove that listener.
   */
  private View categoriesBookmarksView;

  private View categoriesContentNameView;

  private View categoriesAuthorView;

  private View categoriesMonasebatView;

  private View categoriesSubjectView;

  private View addNewCategoryView;

  private View fabCreateNewCategoryView;

  private View categoryByDescriptionView;

  private View categoryByRelationView;

  private View categoryByAuthorView;

  private View categoryByTitleView;

  private View closeNewCategorySliderView;

  public FragmentSecondaryCategories_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Views with both a field and a click method are fetched once with findRequiredView, and
    // castView then checks the type. The message names both field and method, so a missing id or a
    // wrong type reports both.
    view = finder.findRequiredView(source, R.id.categories_bookmarks, "field 'categories_bookmarks' and method 'categories_bookmarks'");
    target.categories_bookmarks = finder.castView(view, R.id.categories_bookmarks, "field 'categories_bookmarks'", TextView.class);
    categoriesBookmarksView = view;
    // DebouncingOnClickListener passes a click to doClick, then ignores clicks on every such
    // listener until a re-enable posted to the main thread runs. A fast double tap therefore runs
    // a handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.categories_bookmarks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.categories_content_name, "field 'categories_content_name' and method 'categories_content_name'");
    target.categories_content_name = finder.castView(view, R.id.categories_content_name, "field 'categories_content_name'", TextView.class);
    categoriesContentNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.categories_content_name(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.categories_author, "field 'categories_author' and method 'categories_author'");
    target.categories_author = finder.castView(view, R.id.categories_author, "field 'categories_author'", TextView.class);
    categoriesAuthorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.categories_author(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.categories_monasebat, "field 'categories_monasebat' and method 'categories_monasebat'");
    target.categories_monasebat = finder.castView(view, R.id.categories_monasebat, "field 'categories_monasebat'", TextView.class);
    categoriesMonasebatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.categories_monasebat(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.categories_subject, "field 'categories_subject' and method 'categories_subject'");
    target.categories_subject = finder.castView(view, R.id.categories_subject, "field 'categories_subject'", TextView.class);
    categoriesSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.categories_subject(p0);
      }
    });
    // Views with only a field use findRequiredViewAsType, which looks up and casts in one call and
    // attaches no listener.
    target.enter_category_title = finder.findRequiredViewAsType(source, R.id.enter_category_title, "field 'enter_category_title'", TextView.class);
    target.enter_category_content = finder.findRequiredViewAsType(source, R.id.enter_category_content, "field 'enter_category_content'", EditText.class);
    view = finder.findRequiredView(source, R.id.add_new_category, "field 'add_new_category' and method 'add_new_category'");
    target.add_new_category = finder.castView(view, R.id.add_new_category, "field 'add_new_category'", TextView.class);
    addNewCategoryView = view;
    // This listener runs the save handler, so debouncing also keeps a quick double tap from
    // inserting and replacing the page twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add_new_category(p0);
      }
    });
    // The pager, panel and tab strip are bound as fields only; their behavior is set up in
    // onCreateView.
    target.categories_tab_lists = finder.findRequiredViewAsType(source, R.id.categories_tab_lists, "field 'categories_tab_lists'", ViewPager.class);
    view = finder.findRequiredView(source, R.id.fab_create_new_category, "field 'fab_create_new_category' and method 'fab_create_new_category'");
    target.fab_create_new_category = finder.castView(view, R.id.fab_create_new_category, "field 'fab_create_new_category'", FloatingActionButton.class);
    fabCreateNewCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fab_create_new_category(p0);
      }
    });
    // The layout must declare this view as the app's own SlidingLayer class, or the cast check
    // throws.
    target.sliding_create_new_category = finder.findRequiredViewAsType(source, R.id.sliding_create_new_category, "field 'sliding_create_new_category'", SlidingLayer.class);
    view = finder.findRequiredView(source, R.id.category_by_description, "field 'category_by_description' and method 'category_by_description'");
    target.category_by_description = finder.castView(view, R.id.category_by_description, "field 'category_by_description'", RadioButton.class);
    categoryByDescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.category_by_description(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.category_by_relation, "field 'category_by_relation' and method 'category_by_relation'");
    target.category_by_relation = finder.castView(view, R.id.category_by_relation, "field 'category_by_relation'", RadioButton.class);
    categoryByRelationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.category_by_relation(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.category_by_author, "field 'category_by_author' and method 'category_by_author'");
    target.category_by_author = finder.castView(view, R.id.category_by_author, "field 'category_by_author'", RadioButton.class);
    categoryByAuthorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.category_by_author(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.category_by_title, "field 'category_by_title' and method 'category_by_title'");
    target.category_by_title = finder.castView(view, R.id.category_by_title, "field 'category_by_title'", RadioButton.class);
    categoryByTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.category_by_title(p0);
      }
    });
    target.categoriesTabsLayout = finder.findRequiredViewAsType(source, R.id.categoriesTabsLayout, "field 'categoriesTabsLayout'", TabLayout.class);
    // close_new_category_slider has a click method but no field, so its view is fetched without a
    // cast and kept only for unbinding.
    view = finder.findRequiredView(source, R.id.close_new_category_slider, "method 'close_new_category_slider'");
    closeNewCategorySliderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close_new_category_slider(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these lines the fragment no longer holds its views, and any code reading these fields
    // after unbind gets null.
    target.categories_bookmarks = null;
    target.categories_content_name = null;
    target.categories_author = null;
    target.categories_monasebat = null;
    target.categories_subject = null;
    target.enter_category_title = null;
    target.enter_category_content = null;
    target.add_new_category = null;
    target.categories_tab_lists = null;
    target.fab_create_new_category = null;
    target.sliding_create_new_category = null;
    target.category_by_description = null;
    target.category_by_relation = null;
    target.category_by_author = null;
    target.category_by_title = null;
    target.categoriesTabsLayout = null;

    // Each listener holds the target, so removing them cuts that link; clicks on these views then
    // no longer reach the fragment.
    categoriesBookmarksView.setOnClickListener(null);
    categoriesBookmarksView = null;
    categoriesContentNameView.setOnClickListener(null);
    categoriesContentNameView = null;
    categoriesAuthorView.setOnClickListener(null);
    categoriesAuthorView = null;
    categoriesMonasebatView.setOnClickListener(null);
    categoriesMonasebatView = null;
    categoriesSubjectView.setOnClickListener(null);
    categoriesSubjectView = null;
    addNewCategoryView.setOnClickListener(null);
    addNewCategoryView = null;
    fabCreateNewCategoryView.setOnClickListener(null);
    fabCreateNewCategoryView = null;
    categoryByDescriptionView.setOnClickListener(null);
    categoryByDescriptionView = null;
    categoryByRelationView.setOnClickListener(null);
    categoryByRelationView = null;
    categoryByAuthorView.setOnClickListener(null);
    categoryByAuthorView = null;
    categoryByTitleView.setOnClickListener(null);
    categoryByTitleView = null;
    closeNewCategorySliderView.setOnClickListener(null);
    closeNewCategorySliderView = null;

    // Clearing target last lets the null check at the top catch any later call.
    this.target = null;
  }
}
