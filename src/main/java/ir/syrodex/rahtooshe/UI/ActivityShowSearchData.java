/*
 * Shows the results of a search as a list. onCreate reads a search term, a search type and an
 * extra value from the launching intent, sets a title saying where the search ran, queries the
 * local DBFlow tables and attaches a matching adapter to the RecyclerView. The types tadvin, onvan
 * and titr list ContentInformation rows through ShowBooksAdapter, while hashiyeh lists
 * ContentNoteInformation rows through BookContentNotesAdapter. Every tap handler ends in
 * onItemClicked, which opens ActivityShowBookContent and passes the same search term on. The
 * transition started in onCreate is played in reverse by onBackPressed.
 */
package ir.syrodex.rahtooshe.UI;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kogitune.activity_transition.ActivityTransition;
import com.kogitune.activity_transition.ActivityTransitionLauncher;
import com.kogitune.activity_transition.ExitActivityTransition;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.syrodex.rahtooshe.CoreApplication.Commons.SV;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentInformation;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentInformation_Table;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentNoteInformation;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentNoteInformation_Table;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Contents;
import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.UI.Adapters.BookContentNotesAdapter;
import ir.syrodex.rahtooshe.UI.Adapters.ShowBookContentsAdapter;
import ir.syrodex.rahtooshe.UI.Adapters.ShowBooksAdapter;

import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ActivityShowSearchData extends AppCompatActivity{

	@BindView(R.id.recycler_view_search_data)
	RecyclerView recycler_view_search_data;
	@BindView(R.id.fragment_library_more_icons)
	LinearLayout fragment_library_more_icons;

	@BindView(R.id.toolbar_book_header_image)
	CircleImageView toolbar_book_header_image;
	@BindView(R.id.drawer_menu_icon)
	TextView drawer_menu_icon;

	@BindView(R.id.activity_title)
	TextView activity_title;

	/**
	 * Filled from the intent extras in onCreate; if the intent has no extras, search, type and
	 * extra all stay null.
	 */
	private String search;
	private String type;
	/**
	 * Its meaning depends on type: for titr it is a comma separated list of ContentInformation
	 * ids, and for hashiyeh a backgroundColor value, where an empty string means no colour filter.
	 */
	private String extra;
	/**
	 * Rows returned by the tadvin, onvan or titr query, handed directly to ShowBooksAdapter.
	 */
	private List<ContentInformation> items;
	private ShowBooksAdapter bookContentsAdapter;
	private ShowBookContentsAdapter bookContentAdapter;
	private List<Contents> contentItems;
	/**
	 * Kept from the entry transition so that onBackPressed can run the exit animation.
	 */
	private ExitActivityTransition exitTransition;
	private LinearLayoutManager linearLayout;


	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_search_data);
		ButterKnife.bind(this);
		ActivityTransition.with(getIntent());
		// The transition targets the show_book_default_port view with duration 0, so the entry
		// finishes at once; the returned exit transition is stored for back navigation.
		this.exitTransition = ActivityTransition.with(getIntent()).to(findViewById(R.id.show_book_default_port)).duration(0).start(savedInstanceState);
		Bundle data = getIntent().getExtras();
		if (data != null) {
			search = data.getString("search");
			type = data.getString("type");
			extra = data.getString("extra");

		}
		// The title is a fixed prefix, then the search term in parentheses, then a suffix chosen
		// by type.
		if (type.equals("tadvin") || type.equals("onvan") || type.equals("titr")) {
			String title =
					"جستجو برای: "  + "(" + search + ")"  + "  در ";
			if (type.equals("tadvin"))
				title = title + " نام نویسنده";
			else if (type.equals("onvan"))
				title = title + " عنوان کتاب";
			else if (type.equals("titr"))
				title = title + " متن کتاب";
			activity_title.setText(title);
		} else {
			// Any type other than the three above, hashiyeh included, gets the notes-margin
			// suffix.
			activity_title.setText("جستجو برای: " + "(" + search + ")" + "  در حاشیه های کتاب");
		}
		// The toolbar's library icons, header image and drawer icon are hidden because this screen
		// has no use for them.
		fragment_library_more_icons.setVisibility(View.GONE);
		toolbar_book_header_image.setVisibility(View.GONE);
		drawer_menu_icon.setVisibility(View.GONE);

		linearLayout = new LinearLayoutManager(getBaseContext());
		recycler_view_search_data.setLayoutManager(linearLayout);

		if (type.equals("titr")) {
			// "extra" holds a comma separated list of content ids
			String[] extraIds = extra.split(",");
			// Builds one OR chain over the ids, for example extra "12,40,7" gives id = 12 OR id =
			// 40 OR id = 7. Every entry has to be a decimal integer, or Integer.valueOf throws
			// NumberFormatException.
			Where<ContentInformation> whereClause = SQLite.select().
					from(ContentInformation.class).
					where(ContentInformation_Table.id.eq(Integer.valueOf(extraIds[0])));

			for (int p = 1; p < extraIds.length; p++)
				whereClause.or(ContentInformation_Table.id.eq(Integer.valueOf(extraIds[p])));

			// The query runs only here, after all OR terms have been added to the clause.
			items = whereClause.queryList();
		} else if (type.equals("tadvin"))
			items = SQLite.select()
					.from(ContentInformation.class)
					.where(ContentInformation_Table.tadvin.like("%" + search + "%")).queryList();
		else if (type.equals("onvan"))
			items = SQLite.select().from(ContentInformation.class).where(ContentInformation_Table.onvan.like("%" + search + "%")).queryList();
		else if (type.equals("hashiyeh")) {
			// The search term is matched as a substring of taggedText, so % and _ in it act as
			// LIKE wildcards. A non-empty extra must equal backgroundColor exactly.
			Where<ContentNoteInformation> notesWhere = SQLite.select().from(ContentNoteInformation.class).where(ContentNoteInformation_Table.taggedText.like("%" + search + "%"));
			if (!extra.isEmpty())
				notesWhere.and(ContentNoteInformation_Table.backgroundColor.eq(extra));
			List<ContentNoteInformation> bookNotes = notesWhere.queryList();
			DividerItemDecoration poemsItemDecoration = new DividerItemDecoration(recycler_view_search_data.getContext(),
					DividerItemDecoration.VERTICAL);
			recycler_view_search_data.addItemDecoration(poemsItemDecoration);
			// The adapter reports the note's id rather than its book, so the click handler looks
			// the note up again to find the book id.
			BookContentNotesAdapter bookContentNotesAdapter = new BookContentNotesAdapter(bookNotes, getBaseContext()
					, false, new BookContentNotesAdapter.IclickOnNotesButtons() {
				@Override
				public void onClick(int id, int position, BookContentNotesAdapter.button btn) {
					ContentNoteInformation find = SQLite.select().from(ContentNoteInformation.class)
							.where(ContentNoteInformation_Table.id.eq(id)).querySingle();
					// When no note with that id is found, the tap is ignored.
					if (find != null)
						onItemClicked(find.getBookId(), true);
				}
			});
			recycler_view_search_data.setAdapter(bookContentNotesAdapter);
		}
		// These three types share the book-list adapter, and tap, long tap and item-menu tap all
		// open the book with notes hidden.
		if (type.equals("tadvin") || type.equals("onvan") || type.equals("titr")) {
			DividerItemDecoration poemsItemDecoration = new DividerItemDecoration(recycler_view_search_data.getContext(),
					DividerItemDecoration.VERTICAL);
			recycler_view_search_data.addItemDecoration(poemsItemDecoration);
			bookContentsAdapter = new ShowBooksAdapter(items, getBaseContext(), false, new ShowBooksAdapter.OnBookClickListener() {
				@Override
				public void onClick(int bookId) {
					onItemClicked(bookId, false);
				}
			}, new ShowBooksAdapter.OnBookLongClickListener() {
				@Override
				public void onClick(int bookId) {
					onItemClicked(bookId, false);
				}
			}, new ShowBooksAdapter.OnBookItemMenuClickListener() {
				@Override
				public void onClick(int bookId) {
					onItemClicked(bookId, false);
				}
			}, SV.ContentsShowTypes.list);
			recycler_view_search_data.setAdapter(bookContentsAdapter);
		}
	}

	/**
	 * Opens ActivityShowBookContent for the given book, passing the search term and the action
	 * "search"; showNotes is true only when the call comes from a note result.
	 */
	public void onItemClicked(int bookId, boolean showNotes) {
		final Intent intent = new Intent(this, ActivityShowBookContent.class);
		intent.putExtra("bookId", bookId);
		intent.putExtra("showNotes", showNotes);
		intent.putExtra("search", search);
		intent.putExtra("action", "search");
		// The shared-element transition starts from the title view.
		ActivityTransitionLauncher.with(this).from(activity_title).launch(intent);
	}

	@Override
	public void onBackPressed() {
		// When a transition was set up, its reverse animation closes the activity; otherwise the
		// default back handling runs.
		if (exitTransition != null) {
			exitTransition.exit(this);
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Wrapping the context with Calligraphy lets its custom fonts apply to the views this activity
	 * inflates.
	 */
	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
	}
}
