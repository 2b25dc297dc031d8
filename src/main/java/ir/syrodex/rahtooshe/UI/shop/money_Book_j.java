/*
 * Shows the list of books returned by GetNonFreeBooks. When the view is created, the fragment
 * requests that result through the application object and sets a row adapter over the returned
 * list when it arrives. getView styles each row, fills title, writer and publisher, and decodes
 * the Base64 cover. Tapping a row's menu view packs the book into a string list and opens
 * ActivityAddBookJ. The fragment's view fields are reassigned per row, so they hold the views of
 * the row built last.
 */
package ir.syrodex.rahtooshe.UI.shop;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import ir.syrodex.rahtooshe.CoreApplication.Commons.PersianFontType;
import ir.syrodex.rahtooshe.CoreApplication.Commons.Utils;
import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.RahtooShe;
import ir.syrodex.rahtooshe.jSource.ClsObjectu6f1_Books;
import ir.syrodex.rahtooshe.jSource.OnCompleteListener;
import ir.syrodex.rahtooshe.jSource.SamtaArrayAdapter;
import ir.syrodex.rahtooshe.jSource.service11;

import java.util.ArrayList;

public class money_Book_j extends Fragment {
	public static final int progress_bar_type = 0;


	private TextView book_name_value_j;
	private ImageView book_header_image_j;
	private TextView author_name_value_j;
	private TextView nasher_name_value_j;
	private TextView money_name_value_j;
	private ListView listView;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_money_book_j, container,
				false);

		listView = view.findViewById(R.id.listallj3);
		// Loading starts once per view creation. Until the call completes the list shows nothing,
		// and on error only a debug line is logged.
		FillList2();

		return view;
	}

	private void FillList2() {
		RahtooShe app = (RahtooShe) getActivity().getApplication();
		app.callServiceWrapper22(new OnCompleteListener<ClsObjectu6f1_Books>() {
			@Override
			public void onComplete(ClsObjectu6f1_Books result) {

				// The adapter is built over whatever list the result holds, so an empty list gives
				// a ListView with no rows.
				final ReportAdapter adapter = new ReportAdapter(result);
				listView.setAdapter(adapter);

			}
			@Override
			public void onError(String message) {
				Log.d("AAABBBB", message);
			}

		}, service11.GetNonFreeBooks);

	}
	private class ReportAdapter extends
			SamtaArrayAdapter<ClsObjectu6f1_Books.BookData> {
		public ReportAdapter(ClsObjectu6f1_Books r) {
			// The base adapter receives the result's list and book_name_value_j as the row text
			// view id.
			super(getActivity(), R.layout.books_rows_as_list_j,
					R.id.book_name_value_j, r.getListt());
		}
		/**
		 * Returns the book's id for the row, not the row index.
		 */
		public long getItemId(int position){

			ClsObjectu6f1_Books.BookData certify = getItem(position);
			return certify.getId();

		}
		private void setText(View parent, int id, Spanned html) {
			TextView tv = (TextView) parent.findViewById(id);
			tv.setText(html);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			// Every font and value below is set again on each call, so a reused row view gets this
			// book's data rather than an earlier one's.
			View v = super.getView(position, convertView, parent);

			// Label views use the bold face and value views the regular face. Each lookup expects
			// these ids in books_rows_as_list_j.
			Utils.overrideFonts(getActivity(),
					v.findViewById(R.id.book_name_label_j),
					PersianFontType.SHABNAM_BOLD);
			Utils.overrideFonts(getActivity(),
					v.findViewById(R.id.author_name_label_j),
					PersianFontType.SHABNAM_BOLD);
			Utils.overrideFonts(getActivity(),
					v.findViewById(R.id.nasher_name_label_j),
					PersianFontType.SHABNAM_BOLD);
			Utils.overrideFonts(getActivity(),
					v.findViewById(R.id.money_name_label_j),
					PersianFontType.SHABNAM_BOLD);

			Utils.overrideFonts(getActivity(),
					v.findViewById(R.id.book_name_value_j),
					PersianFontType.SHABNAM);
			Utils.overrideFonts(getActivity(),
					v.findViewById(R.id.author_name_value_j),
					PersianFontType.SHABNAM);
			Utils.overrideFonts(getActivity(),
					v.findViewById(R.id.nasher_name_value_j),
					PersianFontType.SHABNAM);
			Utils.overrideFonts(getActivity(),
					v.findViewById(R.id.money_name_value_j),
					PersianFontType.SHABNAM);

			book_name_value_j = (TextView) v.findViewById(R.id.book_name_value_j);
			book_header_image_j = (ImageView) v.findViewById(R.id.book_header_image_j);
			author_name_value_j = (TextView) v.findViewById(R.id.author_name_value_j);
			nasher_name_value_j = (TextView) v.findViewById(R.id.nasher_name_value_j);
			money_name_value_j = (TextView) v.findViewById(R.id.money_name_value_j);


			final ClsObjectu6f1_Books.BookData certify = getItem(position);

			book_name_value_j.setText(certify.getfl_txt_booktitle());
			author_name_value_j.setText(certify.getfl_txt_bookwriter());
			nasher_name_value_j.setText(certify.getfl_txt_publisher());
			// The price value shows one fixed text for every book. The real price is only sent on
			// in the click extras.
			money_name_value_j.setText("....");

			// Cover image arrives as a Base64-encoded blob
			byte[] decodedString = Base64.decode(certify.getblobvalue(), Base64.DEFAULT);
			// decodeByteArray returns null for bytes that are not an image, which clears the
			// cover. Base64.decode throws IllegalArgumentException on malformed input.
			Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
			book_header_image_j.setImageBitmap(decodedByte);


			// Each row gets its own listener holding its position and this adapter. The book is
			// fetched only when the view is tapped.
			final money_Book_j.ReportAdapter.AllOnClickListener clickedListener = new money_Book_j.ReportAdapter.AllOnClickListener(position, this);

			View option = v.findViewById(R.id.book_item_menu_j);
			option.setOnClickListener(clickedListener);

			return v;

		}

		private class AllOnClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
			int position = 0;
			money_Book_j.ReportAdapter adapter;
			public AllOnClickListener(int position, money_Book_j.ReportAdapter adapter) {
				this.position=position;
				this.adapter = adapter;
			}
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}

			@Override
			public void onClick(View v) {
				ClsObjectu6f1_Books.BookData ord = this.adapter.getItem(this.position);
				ArrayList<String> arTemp = new ArrayList<>();
				// Entries are added in a fixed order: id, free flag, price, title, writer,
				// publisher, getflTvzihatktab, cover text. Only that position tells them apart in
				// the "item" extra.
				arTemp.add( String.valueOf(ord.getId())   );

				arTemp.add( String.valueOf(ord.getfl_chk_free())   );
				arTemp.add( String.valueOf(ord.getfl_txt_bookprice())   );
				arTemp.add( ord.getfl_txt_booktitle()   );
				arTemp.add( ord.getfl_txt_bookwriter())  ;
				arTemp.add( ord.getfl_txt_publisher()   );
				arTemp.add( ord.getflTvzihatktab()   );
				arTemp.add( ord.getblobvalue()   );

				// getActivity and startActivity resolve to the enclosing fragment's methods.
				final Intent intent = new Intent(getActivity(), ActivityAddBookJ.class);
				intent.putExtra("item", (ArrayList<String>)arTemp );
				startActivity(intent);

			}
		}
	}
}
