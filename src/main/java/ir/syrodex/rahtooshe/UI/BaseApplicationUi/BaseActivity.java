package ir.syrodex.rahtooshe.UI.BaseApplicationUi;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.kogitune.activity_transition.ExitActivityTransition;

/**
 * Common base of the app's activities. It only holds the references its subclasses assign after
 * setContentView (activity, context, unbinder, exitTransition) and the toolbar views that
 * BaseActivity_ViewBinding binds.
 */
public class BaseActivity extends AppCompatActivity {

    protected Activity activity;
    protected Context context;
    protected Unbinder unbinder;
    protected ExitActivityTransition exitTransition;

    // Bound by BaseActivity_ViewBinding; null when the layout lacks the view.
    protected TextView activity_title;
    protected ImageView toolbar_book_header_image;
    protected TextView drawer_menu_icon;

}
