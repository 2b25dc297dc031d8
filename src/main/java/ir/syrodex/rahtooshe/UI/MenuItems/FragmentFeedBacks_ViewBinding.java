/*
 * Connects the annotated fields of FragmentFeedBacks to views. The constructor looks up each id in
 * source and assigns the view with its type, and unbind sets all six fields back to null. Each
 * instance serves one bind, and unbind may run only once.
 */
package ir.syrodex.rahtooshe.UI.MenuItems;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import ir.syrodex.rahtooshe.R;

public class FragmentFeedBacks_ViewBinding<T extends FragmentFeedBacks> implements Unbinder {
  /**
   * Cleared by unbind; a null here is how a second unbind is detected.
   */
  protected T target;

  public FragmentFeedBacks_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.enter_feedback_title = finder.findRequiredViewAsType(source, R.id.enter_feedback_title, "field 'enter_feedback_title'", TextView.class);
    target.feedback_content_text = finder.findRequiredViewAsType(source, R.id.feedback_content_text, "field 'feedback_content_text'", EditText.class);
    target.enter_feedback_phone_number = finder.findRequiredViewAsType(source, R.id.enter_feedback_phone_number, "field 'enter_feedback_phone_number'", TextView.class);
    target.enter_feedback_content = finder.findRequiredViewAsType(source, R.id.enter_feedback_content, "field 'enter_feedback_content'", TextView.class);
    target.enter_feedback_text = finder.findRequiredViewAsType(source, R.id.enter_feedback_text, "field 'enter_feedback_text'", EditText.class);
    target.send_feedback = finder.findRequiredViewAsType(source, R.id.send_feedback, "field 'send_feedback'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.enter_feedback_title = null;
    target.feedback_content_text = null;
    target.enter_feedback_phone_number = null;
    target.enter_feedback_content = null;
    target.enter_feedback_text = null;
    target.send_feedback = null;

    this.target = null;
  }
}
