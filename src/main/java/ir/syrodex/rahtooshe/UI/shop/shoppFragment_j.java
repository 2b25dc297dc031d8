/*
 * Shows books in a horizontal RecyclerView and switches between all books and free books with two
 * text buttons. Each button runs a loader that requests one service result through the application
 * object. The loader then refills the shared books list and installs a new adapter over it. A
 * request counter ties each reply to the newest load. Tapping a book builds a details fragment
 * from its fields and puts it into menu_containers after a delay.
 */
package ir.syrodex.rahtooshe.UI.shop;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.RahtooShe;
import ir.syrodex.rahtooshe.UI.BaseApplicationUi.BaseFragments;
import ir.syrodex.rahtooshe.jSource.ClsObjectu6f1_Books;
import ir.syrodex.rahtooshe.jSource.OnCompleteListener;
import ir.syrodex.rahtooshe.jSource.service11;

import java.util.ArrayList;

public class shoppFragment_j extends BaseFragments
		implements OnItemClickListener{
	TextView btn1_all,btn2_free;

	RecyclerView mRecyclerView;
	private RestaurantListAdapter mAdapter;
	public ArrayList<ClsObjectu6f1_Books.BookData> books = new ArrayList<ClsObjectu6f1_Books.BookData>();
	public static final int progress_bar_type = 0;
	private int loadRequest;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		View View = inflater.inflate(R.layout.activity_restaurants, container,
				false);
		// unbinder, activity and context are fields of the base fragment and are set here from the
		// host activity.
		this.unbinder = ButterKnife.bind(this, View);
		activity = getActivity();
		context = activity.getBaseContext();

		ButterKnife.bind(this,View);
		mRecyclerView = View.findViewById(R.id.recyclerView);

		// The all-books list loads as soon as the view exists, so the screen opens on it.
		FillListAllBook();


		btn1_all = (TextView) View.findViewById(R.id.btn1_all);
		btn1_all.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FillListAllBook();
			}
		});

		btn2_free = (TextView) View.findViewById(R.id.btn2_free);
		btn2_free.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FillListfreeBook();
			}
		});


		return View;
	}

	@Override
	public void onClick(View view, int position) {
		// The position indexes books, which is the same list instance handed to the current
		// adapter.
		ClsObjectu6f1_Books.BookData b = books.get(position);
		Fragment fragment = new viewbookjv2();
		Bundle bundle = new Bundle();
		// Details are passed as strings under the keys a1 to a4 and idid, with the id turned into
		// text.
		bundle.putString("a1", b.getfl_txt_booktitle());
		bundle.putString("a2", b.getfl_txt_bookwriter());
		bundle.putString("a3", b.getfl_txt_publisher());
		bundle.putString("a4", b.getblobvalue());
		bundle.putString("idid", String.valueOf(b.getId()));
		fragment.setArguments(bundle);

		// The transaction is begun now but committed 400 ms later, from a Handler on the calling
		// thread's looper. commitAllowingStateLoss lets the commit go ahead even if the activity's
		// state was saved during the wait.
		FragmentManager fragmentTable = getActivity().getSupportFragmentManager();
		final FragmentTransaction fragmentTransactions = fragmentTable.beginTransaction();

		// Show the book details after a short delay
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				fragmentTransactions.replace(R.id.menu_containers, fragment);
				fragmentTransactions.commitAllowingStateLoss();
			}
		}, 400);
	}
	private void FillListAllBook(){
		// The shared list is emptied and refilled from the result of the latest request in
		// onComplete.
		final int request = ++loadRequest;
		RahtooShe app = (RahtooShe) getActivity().getApplication();
		app.callServiceWrapper22(new OnCompleteListener<ClsObjectu6f1_Books>() {
			@Override
			public void onComplete(ClsObjectu6f1_Books result) {
				// Stops as well when the fragment is detached, since the adapter and layout
				// manager need the activity.
				if (request != loadRequest || getActivity() == null) {
					return;
				}
				books.clear();

				for (ClsObjectu6f1_Books.BookData Items : result.getListt()) {
					books.add(Items);
				}
				// Each load sets a new adapter, layout manager and fixed-size flag. The fragment
				// is registered as the click target, so its onClick indexes this same books list.
				mAdapter = new RestaurantListAdapter(getActivity().getApplicationContext(), books);
				mRecyclerView.setAdapter(mAdapter);
				RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
				mRecyclerView.setLayoutManager(layoutManager);
				mRecyclerView.setHasFixedSize(true);
				mAdapter.setClickListener(shoppFragment_j.this);



			}
			@Override
			public void onError(String message) {
				Log.d("AAABBBB", message);
			}

		}, service11.GetAllBooks);

	}
	private void FillListfreeBook(){
		// Uses the same request-number rule as FillListAllBook. Only the service, GetFreeBooks,
		// differs.
		final int request = ++loadRequest;
		RahtooShe app = (RahtooShe) getActivity().getApplication();
		app.callServiceWrapper22(new OnCompleteListener<ClsObjectu6f1_Books>() {
			@Override
			public void onComplete(ClsObjectu6f1_Books result) {
				if (request != loadRequest || getActivity() == null) {
					return;
				}
				books.clear();

				for (ClsObjectu6f1_Books.BookData Items : result.getListt()) {
					books.add(Items);
				}
				mAdapter = new RestaurantListAdapter(getActivity().getApplicationContext(), books);
				mRecyclerView.setAdapter(mAdapter);
				RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
				mRecyclerView.setLayoutManager(layoutManager);
				mRecyclerView.setHasFixedSize(true);
				// Without this call, taps on the new adapter's items would not reach onClick.
				mAdapter.setClickListener(shoppFragment_j.this);


			}
			@Override
			public void onError(String message) {
				Log.d("AAABBBB", message);
			}

		}, service11.GetFreeBooks);

	}
}
