package ir.syrodex.rahtooshe.jSource;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import ir.syrodex.rahtooshe.R;

/**
 * An activity that shows the one fragment its subclass creates.
 */
public abstract class SingleFragmentActivity extends AppCompatActivity {

    protected abstract Fragment createFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        FragmentManager fm = getSupportFragmentManager();
        // after a recreation the manager has brought the fragment back already
        if (fm.findFragmentById(R.id.fragment_container) == null)
            fm.beginTransaction().add(R.id.fragment_container, createFragment()).commit();
    }
}
