/*
 * Fills the four view fields of a SecondaryCategoriesAdapter row holder from its layout and clears
 * them on unbind. The lookups are required, so a missing id or wrong view type fails at holder
 * creation with an exception naming the field, rather than leaving a null.
 */
package ir.syrodex.rahtooshe.UI.Adapters;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import ir.syrodex.rahtooshe.R;

public class SecondaryCategoriesAdapter$ShowBookContentsViewHolder_ViewBinding<T extends SecondaryCategoriesAdapter.ShowBookContentsViewHolder> implements Unbinder {
  protected T target;

  public SecondaryCategoriesAdapter$ShowBookContentsViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.book_name_value = finder.findRequiredViewAsType(source, R.id.book_name_value, "field 'book_name_value'", TextView.class);
    target.author_name_value = finder.findRequiredViewAsType(source, R.id.author_name_value, "field 'author_name_value'", TextView.class);
    target.nasher_name_value = finder.findRequiredViewAsType(source, R.id.nasher_name_value, "field 'nasher_name_value'", TextView.class);
    target.secondary_root_layout = finder.findRequiredViewAsType(source, R.id.secondary_root_layout, "field 'secondary_root_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.book_name_value = null;
    target.author_name_value = null;
    target.nasher_name_value = null;
    target.secondary_root_layout = null;

    this.target = null;
  }
}
