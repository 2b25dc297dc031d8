/*
 * Fills every view field of a ShowBooksAdapter.ViewHolder from its item layout when constructed,
 * and nulls them all again in unbind. The only state is the target reference. The constructor sets
 * it, and the first unbind clears it, which marks the binding as used up.
 */
package ir.syrodex.rahtooshe.UI.Adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import ir.syrodex.rahtooshe.R;

public class ShowBooksAdapter$ViewHolder_ViewBinding<T extends ShowBooksAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ShowBooksAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup finds the view by id under source and casts it to the given class. A
    // missing view makes ButterKnife throw, and the quoted text names the field in that error.
    target.book_header_image = finder.findRequiredViewAsType(source, R.id.book_header_image, "field 'book_header_image'", ImageView.class);
    target.book_name_label = finder.findRequiredViewAsType(source, R.id.book_name_label, "field 'book_name_label'", TextView.class);
    target.book_name_value = finder.findRequiredViewAsType(source, R.id.book_name_value, "field 'book_name_value'", TextView.class);
    target.author_name_label = finder.findRequiredViewAsType(source, R.id.author_name_label, "field 'author_name_label'", TextView.class);
    target.author_name_value = finder.findRequiredViewAsType(source, R.id.author_name_value, "field 'author_name_value'", TextView.class);
    target.nasher_name_label = finder.findRequiredViewAsType(source, R.id.nasher_name_label, "field 'nasher_name_label'", TextView.class);
    target.nasher_name_value = finder.findRequiredViewAsType(source, R.id.nasher_name_value, "field 'nasher_name_value'", TextView.class);
    target.book_item_menu = finder.findRequiredViewAsType(source, R.id.book_item_menu, "field 'book_item_menu'", TextView.class);
    target.book_item_root = finder.findRequiredViewAsType(source, R.id.book_item_root, "field 'book_item_root'", LinearLayout.class);
    // Only root_menu is optional, so a layout without this id leaves the field null instead of
    // failing; the ViewHolder constructor checks for that null before hiding it.
    target.root_menu = finder.findOptionalViewAsType(source, R.id.root_menu, "field 'root_menu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.book_header_image = null;
    target.book_name_label = null;
    target.book_name_value = null;
    target.author_name_label = null;
    target.author_name_value = null;
    target.nasher_name_label = null;
    target.nasher_name_value = null;
    target.book_item_menu = null;
    target.book_item_root = null;
    target.root_menu = null;

    // Dropping the reference makes any later unbind fail fast through the check above.
    this.target = null;
  }
}
