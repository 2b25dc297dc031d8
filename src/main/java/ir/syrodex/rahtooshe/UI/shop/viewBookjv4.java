/*
 * Sets the activity_view_bookjv4 layout and nothing more; no views are filled and no listeners are
 * attached.
 */
package ir.syrodex.rahtooshe.UI.shop;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import ir.syrodex.rahtooshe.R;

public class viewBookjv4 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_bookjv4);
    }

}
