/*
 * Lists all shop books in a horizontal RecyclerView. onCreateView inflates the layout and calls
 * the application's service wrapper with GetAllBooks. On completion the books list is refilled
 * from the result, a RestaurantListAdapter is built over it, and this fragment is registered as
 * its click listener. A click takes the book at that position, packs its title, writer, publisher
 * and blob into a Bundle under keys a1 to a4, and replaces menu_containers with a viewbookjv2
 * after 400 ms.
 */
package ir.syrodex.rahtooshe.UI.shop;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.RahtooShe;
import ir.syrodex.rahtooshe.jSource.ClsObjectu6f1_Books;
import ir.syrodex.rahtooshe.jSource.OnCompleteListener;
import ir.syrodex.rahtooshe.jSource.service11;

import java.util.ArrayList;

public class All_Book_j extends Fragment implements OnItemClickListener {

    private ListView listView;
    private TextView book_name_value_j, author_name_value_j, nasher_name_value_j, money_name_value_j;
    private ImageView book_header_image_j;
    private RestaurantListAdapter mAdapter;
    /**
     * The adapter is built over this list and onClick indexes into it, so changing it without a
     * new adapter puts click positions out of step with the rows.
     */
    public ArrayList<ClsObjectu6f1_Books.BookData> books = new ArrayList<ClsObjectu6f1_Books.BookData>();

    public static final int progress_bar_type = 0;
    RecyclerView mRecyclerView;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public All_Book_j() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_restaurants, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);


        RahtooShe app = (RahtooShe) getActivity().getApplication();
        app.callServiceWrapper22(new OnCompleteListener<ClsObjectu6f1_Books>()  {
            @Override
            public void onComplete(ClsObjectu6f1_Books result) {
                // The result can arrive after the fragment has left its activity; getActivity() is
                // then null and the update is skipped.
                if (getActivity() == null) {
                    return;
                }
                // Cleared first so a repeated callback replaces the list rather than adding the
                // same books twice.
                books.clear();
                for (ClsObjectu6f1_Books.BookData s : result.getListt()) {
                    books.add(s);
                }

                //recycleView
                mAdapter = new RestaurantListAdapter(getActivity().getApplicationContext(), books);
                mRecyclerView.setAdapter(mAdapter);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                mRecyclerView.setLayoutManager(layoutManager);
                // Tells RecyclerView that changes to its items do not change its own size.
                mRecyclerView.setHasFixedSize(true);
                mAdapter.setClickListener(All_Book_j.this);
            }

            @Override
            public void onError(String message) {
                Log.d("AAABBBB",message);
            }
        },service11.GetAllBooks);

        return view;
    }


    /**
     * position must be an index into books, the same list the adapter was built from.
     */
    public void onClick(View view, int position) {
         // A position outside books throws IndexOutOfBoundsException.
         ClsObjectu6f1_Books.BookData book_id = books.get(position);
        Fragment fragment = null;
        fragment = new viewbookjv2();
        Bundle bundle = new Bundle();
        bundle.putString("a1",book_id.getfl_txt_booktitle());
        bundle.putString("a2",book_id.getfl_txt_bookwriter());
        bundle.putString("a3",book_id.getfl_txt_publisher());
        bundle.putString("a4",book_id.getblobvalue());
        fragment.setArguments(bundle);

        // The transaction is begun now but committed only when the delayed runnable runs.
        final FragmentTransaction transaction = getActivity().getSupportFragmentManager()
                .beginTransaction();
        Handler handler = new Handler();
        final Fragment finalFragment = fragment;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                transaction.replace(R.id.menu_containers,
                        finalFragment);
                // The 400 ms delay means the activity may have saved its state by commit time;
                // commitAllowingStateLoss still commits, and the replacement can be lost if that
                // state is restored.
                transaction.commitAllowingStateLoss();
            }
        }, 400);

    }


    public void profilee11(View view) {
    }

    private void FillList() {
    }
}
