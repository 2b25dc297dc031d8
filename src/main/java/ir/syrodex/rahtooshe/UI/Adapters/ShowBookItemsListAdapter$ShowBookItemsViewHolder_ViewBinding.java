/*
 * Fills the five heading fields of a ShowBookItemsListAdapter holder and clears them on unbind.
 * Each lookup is optional, so a row inflated from one heading layout leaves any ids it lacks null
 * without failing.
 */
package ir.syrodex.rahtooshe.UI.Adapters;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import ir.syrodex.rahtooshe.R;

public class ShowBookItemsListAdapter$ShowBookItemsViewHolder_ViewBinding<T extends ShowBookItemsListAdapter.ShowBookItemsViewHolder> implements Unbinder {
  protected T target;

  public ShowBookItemsListAdapter$ShowBookItemsViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.heading_one = finder.findOptionalViewAsType(source, R.id.heading_one, "field 'heading_one'", TextView.class);
    target.heading_two = finder.findOptionalViewAsType(source, R.id.heading_two, "field 'heading_two'", TextView.class);
    target.heading_three = finder.findOptionalViewAsType(source, R.id.heading_three, "field 'heading_three'", TextView.class);
    target.heading_four = finder.findOptionalViewAsType(source, R.id.heading_four, "field 'heading_four'", TextView.class);
    target.heading_five = finder.findOptionalViewAsType(source, R.id.heading_five, "field 'heading_five'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws if unbind runs twice, since the first call sets target to null after clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.heading_one = null;
    target.heading_two = null;
    target.heading_three = null;
    target.heading_four = null;
    target.heading_five = null;

    this.target = null;
  }
}
