/*
 * Binds the bug-report page's views into the fields of a FragmentReportBugs: the constructor looks
 * up each view by id in source, casts it to the type shown and stores it on the target. unbind
 * later clears those fields. It must run after the constructor and only once.
 */
package ir.syrodex.rahtooshe.UI.MenuItems;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import ir.syrodex.rahtooshe.R;

public class FragmentReportBugs_ViewBinding<T extends FragmentReportBugs> implements Unbinder {
    protected T target;

    public FragmentReportBugs_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the
        // view has another type, so the layout must hold all six ids.
        target.your_name_family = finder.findRequiredViewAsType(source, R.id.your_name_family, "field 'your_name_family'", TextView.class);
        target.enter_feedback_phone_number_or_email = finder.findRequiredViewAsType(source, R.id.enter_feedback_phone_number_or_email, "field 'enter_feedback_phone_number_or_email'", TextView.class);
        target.whats_problem = finder.findRequiredViewAsType(source, R.id.whats_problem, "field 'whats_problem'", TextView.class);
        target.your_name_family_value = finder.findRequiredViewAsType(source, R.id.your_name_family_value, "field 'your_name_family_value'", EditText.class);
        target.whats_problem_value = finder.findRequiredViewAsType(source, R.id.whats_problem_value, "field 'whats_problem_value'", EditText.class);
        target.send_whats_error = finder.findRequiredViewAsType(source, R.id.send_whats_error, "field 'send_whats_error'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.your_name_family = null;
        target.enter_feedback_phone_number_or_email = null;
        target.whats_problem = null;
        target.your_name_family_value = null;
        target.whats_problem_value = null;
        target.send_whats_error = null;

        this.target = null;
    }
}
