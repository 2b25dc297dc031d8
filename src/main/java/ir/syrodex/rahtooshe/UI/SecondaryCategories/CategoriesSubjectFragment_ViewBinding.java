/*
 * An unbinder with nothing to bind: it only records the target so that a second unbind can be
 * detected.
 */
package ir.syrodex.rahtooshe.UI.SecondaryCategories;

import butterknife.Unbinder;
import butterknife.internal.Finder;

/**
 * CategoriesSubjectFragment binds no views; this only satisfies its checked-in binder.
 */
public class CategoriesSubjectFragment_ViewBinding<T extends CategoriesSubjectFragment> implements Unbinder {
  protected T target;

  public CategoriesSubjectFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;
  }

  @Override
  public void unbind() {
    // Calling unbind twice throws an IllegalStateException.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
