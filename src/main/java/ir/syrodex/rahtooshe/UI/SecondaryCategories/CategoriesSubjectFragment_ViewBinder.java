/*
 * Binds a CategoriesSubjectFragment's views by handing the target, finder and source to
 * CategoriesSubjectFragment_ViewBinding, whose Unbinder later releases them.
 */
package ir.syrodex.rahtooshe.UI.SecondaryCategories;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CategoriesSubjectFragment_ViewBinder implements ViewBinder<CategoriesSubjectFragment> {
  @Override
  public Unbinder bind(Finder finder, CategoriesSubjectFragment target, Object source) {
    return new CategoriesSubjectFragment_ViewBinding<>(target, finder, source);
  }
}
