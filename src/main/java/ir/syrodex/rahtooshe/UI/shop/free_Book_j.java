/*
 * Shows the free-book list. When the view is created, the fragment asks the application object for
 * the GetFreeBooks result. When that result arrives, its book list is wrapped in a row adapter and
 * set on the ListView. Each row shows fonts, text fields and a cover decoded from Base64 text.
 * Tapping a row's menu view starts ActivityAddBookJ with that book's fields. The view fields of
 * the fragment are reassigned on every getView call, so they point at the row built last.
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

public class free_Book_j extends Fragment {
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

		View view = inflater.inflate(R.layout.fragment_free_book_j, container,
				false);

		listView = view.findViewById(R.id.listallj2);
		// The list is filled once per view creation. The ListView stays empty until the call
		// completes, and an error only writes a debug log line.
		FillList2();


		return view;
	}

	private void FillList2() {
		RahtooShe app = (RahtooShe) getActivity().getApplication();
		app.callServiceWrapper22(new OnCompleteListener<ClsObjectu6f1_Books>() {
			@Override
			public void onComplete(ClsObjectu6f1_Books result) {

				// The reply can come back after the fragment is detached, when getActivity() is
				// null. The adapter needs the activity as its context, so the result is dropped in
				// that case.
				if (getActivity() == null) {
					return;
				}
				final ReportAdapter adapter = new ReportAdapter(result);
				listView.setAdapter(adapter);

			}
			@Override
			public void onError(String message) {
				Log.d("AAABBBB", message);
			}

		}, service11.GetFreeBooks);

	}
	private class ReportAdapter extends
			SamtaArrayAdapter<ClsObjectu6f1_Books.BookData> {
		/**
		 * Rows come straight from the result's list. book_name_value_j is given to the base
		 * adapter as the row's text view id.
		 */
		public ReportAdapter(ClsObjectu6f1_Books r) {
			super(getActivity(), R.layout.books_rows_as_list_j,
					R.id.book_name_value_j, r.getListt());
		}
		/**
		 * Item ids are the books' own ids, not their positions.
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

			// Fonts and values are applied on every call, so a row view passed back in as
			// convertView shows the current book's data.
			View v = super.getView(position, convertView, parent);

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
			// The price value is always set to the same fixed text. The book's price only travels
			// in the click extras.
			money_name_value_j.setText("....");

			// Cover image arrives as a Base64-encoded blob
			byte[] decodedString = Base64.decode(certify.getblobvalue(), Base64.DEFAULT);
			// If the bytes are not an image, decodeByteArray returns null and the cover is
			// cleared. Malformed Base64 text makes Base64.decode throw IllegalArgumentException.
			Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
			book_header_image_j.setImageBitmap(decodedByte);


			// A new listener is made on each call. It captures this row's position and the
			// adapter, and looks up the book only when tapped.
			final AllOnClickListener clickedListener = new AllOnClickListener(position, this);

			View option = v.findViewById(R.id.book_item_menu_j);
			option.setOnClickListener(clickedListener);

			return v;

		}

		private class AllOnClickListener implements android.view.View.OnClickListener, DialogInterface.OnClickListener {
			int position = 0;
			ReportAdapter adapter;
			public AllOnClickListener(int position, ReportAdapter adapter) {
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
				// The eight entries go in a fixed order: id, free flag, price, title, writer,
				// publisher, getflTvzihatktab, then the cover text. That order is all that tells
				// the values apart in the "item" extra.
				arTemp.add( String.valueOf(ord.getId())   );

				arTemp.add( String.valueOf(ord.getfl_chk_free())   );
				arTemp.add( String.valueOf(ord.getfl_txt_bookprice())   );
				arTemp.add( ord.getfl_txt_booktitle()   );
				arTemp.add( ord.getfl_txt_bookwriter())  ;
				arTemp.add( ord.getfl_txt_publisher()   );
				arTemp.add( ord.getflTvzihatktab()   );
				arTemp.add( ord.getblobvalue()   );

				final Intent intent = new Intent(getActivity(), ActivityAddBookJ.class);
				intent.putExtra("item", (ArrayList<String>)arTemp );
				startActivity(intent);

			}
		}
	}
}
