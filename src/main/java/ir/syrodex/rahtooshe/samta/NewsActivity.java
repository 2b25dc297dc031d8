/*
 * Lists news items page by page through an endless adapter, and opens a chosen item in
 * BrowsAkhbar. onStart creates the NewsAdapter once, over an empty list. Whenever the adapter asks
 * for more items, the listener requests the next range of MESSAGE_LIMIT items from the service,
 * appends the results to that list and refreshes the view. A click builds a page address from the
 * username and the encrypted news id, then starts BrowsAkhbar with that address and the item's
 * title.
 */
package ir.syrodex.rahtooshe.samta;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import ir.syrodex.BrowsAkhbar;
import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.RahtooShe;
import ir.syrodex.rahtooshe.samta.domain.NewsList;

import java.util.ArrayList;
import java.util.List;

public class NewsActivity extends AppCompatActivity  implements AdapterView.OnItemClickListener {
	RahtooShe app;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mylistviewww);
		app = (RahtooShe) this.getApplication();
		ListView listView = (ListView) findViewById(R.id.list22j);
		listView.setDivider(new ColorDrawable(Color.TRANSPARENT));

	}

	/**
	 * Page size for each request; a page with fewer items than this marks the end of the data.
	 */
	private static final int MESSAGE_LIMIT = 10;
	private SamtaEndlessArrayAdapter2<NewsList.News> newsAdapter;

	@Override
	protected void onStart() {
		super.onStart();
		final List<NewsList.News> list = new ArrayList<NewsList.News>();
		// The if guards only this assignment, so an adapter kept across restarts keeps its loaded
		// items, while the list view is set up again on every onStart.
		if (newsAdapter == null)

		newsAdapter = new NewsAdapter(list,
				new SamtaEndlessArrayAdapter2.OnProgressListener() {

					@Override
					public void onProgress() {
						try {
						app.callServiceWrapper2_S(
								new OnCompleteListener<NewsList>() {
									@Override
									public void onComplete(NewsList result) {
										// A short page means the service has no more items: 7
										// results stop paging, and those 7 are still appended
										// below.
										if (result.getList().size() < MESSAGE_LIMIT) {
											newsAdapter.notifyDataSetEnd();
										}
										list.addAll(result.getList());
										newsAdapter.notifyDataSetChanged();
									}

									@Override
									public void onError(String errorMessage) {
										// Paging is stopped on error, so the adapter stops asking
										// for more items after a failed request.
										newsAdapter.notifyDataSetEnd();
										Toast.makeText(NewsActivity.this, errorMessage, Toast.LENGTH_LONG).show();
									}
								}, Service.NewsList, String.valueOf(list.size()),
								String.valueOf(list.size() + MESSAGE_LIMIT));
					}
					catch (Exception e) {
						Toast.makeText(NewsActivity.this, "er:163", Toast.LENGTH_LONG).show();
					}
					}
				});

		ListView listView = (ListView) findViewById(R.id.list22j);
		listView.setOnItemClickListener(this);
		listView.setAdapter(newsAdapter);
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Negative ids are skipped, and getItemId returns -1 when getItem yields null.
		if (id >= 0) {
			try {
				NewsList.News news = newsAdapter.getItem(position);
				String decryptComment = String.valueOf(news.getId());

				String addr = "http://mobile.news-portal.example/news.aspx?username=%s&newsid=%s";
				// Fills the query with the username and the encrypted news id.
				String format = String.format(addr,
						app.getUsername_S(),
						app.doEncrypt_S(decryptComment));

				Intent i = new Intent(this, BrowsAkhbar.class);
				i.putExtra("ADDRESS_KEY", format);
				i.putExtra("TITLE_KEY", news.getTitle());

				startActivity(i);
			}
			catch (Exception e) {
				Toast.makeText(NewsActivity.this, "اطلاعات خبر قابل بازیابی نیست", Toast.LENGTH_LONG).show();
			}
		}
	}
	private class NewsAdapter extends SamtaEndlessArrayAdapter2<NewsList.News> {
		public NewsAdapter(List<NewsList.News> list, SamtaEndlessArrayAdapter2.OnProgressListener onProgressListener) {
			super(NewsActivity.this, R.layout.news_row, R.layout.news_progress,
					list, onProgressListener);
		}
		@Override
		public long getItemId(int position) {
			NewsList.News item = getItem(position);
			return item == null?-1:item.getId();
		}
@Override
		public View getView(int position, View convertView, ViewGroup parent,
				boolean mobile) {
			View view = super.getView(position, convertView, parent, mobile);
			// Text and colours are applied only when mobile is false; otherwise the base view is
			// returned unchanged.
			if (!mobile) {
				NewsList.News news = getItem(position);
				TextView text = (TextView) view.findViewById(R.id.textRow);
				text.setText(news.getTitle());
				text= (TextView)view.findViewById(R.id.newsSummeryText);
				text.setTextColor(Color.BLACK);
				text.setText(news.getSummery());	
				
				// Rows alternate background shades: odd positions get one shade, even positions
				// the other.
				if (position % 2 == 1) {
					view.setBackgroundColor(Color.argb(255, 28, 181, 194));

				} else {
					view.setBackgroundColor(Color.argb(255, 92, 221, 232));
				}
			}
			return view;
		}
		
	}
}
