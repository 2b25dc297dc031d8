/*
 * Hosts a CrimeListFragment through SingleFragmentActivity's createFragment hook.
 */
package ir.syrodex.rahtooshe.jSource;

import android.support.v4.app.Fragment;

public class CrimeListActivity extends SingleFragmentActivity {


    @Override
    protected Fragment createFragment()
    {
        return new CrimeListFragment();
    }
}
