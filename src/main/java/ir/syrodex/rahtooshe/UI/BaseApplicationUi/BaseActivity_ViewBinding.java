package ir.syrodex.rahtooshe.UI.BaseApplicationUi;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import ir.syrodex.rahtooshe.R;

/**
 * Binds the toolbar views BaseActivity holds. Each lookup is optional, because not every layout of
 * a subclass has all of them; subclass bindings call this constructor first.
 */
public class BaseActivity_ViewBinding<T extends BaseActivity> implements Unbinder {
  protected T target;

  public BaseActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.activity_title = finder.findOptionalViewAsType(source, R.id.activity_title, "field 'activity_title'", TextView.class);
    target.toolbar_book_header_image = finder.findOptionalViewAsType(source, R.id.toolbar_book_header_image, "field 'toolbar_book_header_image'", ImageView.class);
    target.drawer_menu_icon = finder.findOptionalViewAsType(source, R.id.drawer_menu_icon, "field 'drawer_menu_icon'", TextView.class);
  }

  @Override public void unbind() {
    // Subclasses read this.target before calling super.unbind(), which clears it.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activity_title = null;
    target.toolbar_book_header_image = null;
    target.drawer_menu_icon = null;

    this.target = null;
  }
}
