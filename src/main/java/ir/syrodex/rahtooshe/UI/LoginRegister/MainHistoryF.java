/*
 * Shows the user's login history as a list. When the view is built, it asks the application's
 * service wrapper for service11.GetUserHistory and turns the reply's entries into rows of
 * listhistory, one login time per row. ButterKnife binding in onCreateView fills listhistory and
 * the base class's unbinder, activity and context fields before the request goes out. Rows
 * alternate between two background and text color pairs by position, and errors raise a toast only
 * while the fragment is still attached.
 */
package ir.syrodex.rahtooshe.UI.LoginRegister;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.RahtooShe;
import ir.syrodex.rahtooshe.UI.BaseApplicationUi.BaseFragments;
import ir.syrodex.rahtooshe.jSource.ClsObjectu6f1_Books_History;
import ir.syrodex.rahtooshe.jSource.OnCompleteListener;
import ir.syrodex.rahtooshe.jSource.service11;

import java.util.ArrayList;
import java.util.List;

public class MainHistoryF extends BaseFragments {


    /**
     * Filled by ButterKnife in onCreateView; the reply callback checks it for null before setting
     * the adapter.
     */
    @BindView(R.id.listhistory)
    ListView listhistory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_main_history, container, false);

        // Kept in the base class's unbinder field so the bindings can be released later.
        unbinder = ButterKnife.bind(this, view);
        activity = getActivity();
        // The fragment must be attached here, since getActivity() is used without a null check.
        this.context = activity.getBaseContext();
        ButterKnife.bind(this, view);
        // The request starts on every view creation, so coming back to this fragment fetches the
        // history again.
        final RahtooShe app = (RahtooShe) getActivity().getApplication();
        app.callServiceWrapper33(new OnCompleteListener<ClsObjectu6f1_Books_History>() {
                                     @Override
                                     public void onComplete(ClsObjectu6f1_Books_History result) {
                                         // The reply can arrive after the fragment has left its
                                         // activity or lost its view; in either case the result is
                                         // dropped.
                                         if (getActivity() == null || listhistory == null) {
                                             return;
                                         }

                                         List<ClsObjectu6f1_Books_History.HisData> its = new ArrayList<>();
                                         // The list from getListt replaces the empty one just
                                         // made. Each entry contributes only its login time
                                         // string, in the order of the reply.
                                         its=result.getListt();
                                         List<String> lstStr = new ArrayList<String>();
                                         for (ClsObjectu6f1_Books_History.HisData item : its) {
                                             lstStr.add(item.getlogintime());
                                         }

                                         ArrayAdapter arrayAdapter
                                                 = new ArrayAdapter<String>(
                                                 getActivity(),
                                                 android.R.layout.simple_list_item_1,
                                                 lstStr) {
                                             @Override
                                             public View getView(int position, View convertView, ViewGroup parent) {
                                                 // simple_list_item_1 has a TextView as its root, so
                                                 // the cast holds; super.getView has already put the
                                                 // text from lstStr into it.
                                                 TextView text_view = (TextView) super.getView(position, convertView, parent);
                                                 // Rows alternate by position: 0, 2, 4 get white with
                                                 // one text color, and 1, 3, 5 get light gray with
                                                 // another. Recycled views keep old colors, so each
                                                 // branch sets both background and text every time.
                                                 if (position % 2 == 1) {
                                                     // Set the background color of ODD colored list view items.
                                                     text_view.setBackgroundColor(Color.LTGRAY);
                                                     text_view.setTextColor(Color.parseColor("#FF831952"));
                                                 } else {
                                                     // Set the background color of EVEN colored list view items.
                                                     text_view.setBackgroundColor(Color.WHITE);
                                                     text_view.setTextColor(Color.parseColor("#FF005BA1"));
                                                 }

                                                 return text_view;
                                             }
                                         };


                                         // finally, set the adapter to the default ListView
                                         listhistory.setAdapter(arrayAdapter);
                                     }

                                     @Override
                                     public void onError(String message) {
                                         // With no activity there is nothing to show a toast on,
                                         // so the error is dropped.
                                         if (getActivity() != null)
                                             Toast.makeText(getActivity(), " اشکال در عملیات",Toast.LENGTH_LONG).show();
                                     }
                                 }
                , service11.GetUserHistory);

        // Returned before the reply arrives, so the list stays empty until onComplete sets the
        // adapter.
        return view;


    }



}
