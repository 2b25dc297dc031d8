/*
 * Hosts the app's main screen: a right-side drawer menu whose entries swap fragments into one
 * container, a toolbar with per-page icon groups, a book search slider and an exit-confirmation
 * slider. attachChildMenuFragment is the central switch: it maps a page number to a fragment and
 * title, resets the toolbar icons, closes the drawer and posts the fragment replace, optionally
 * delayed. Page numbers come from menu clicks, the saved instance state, a stored view name looked
 * up in applicationViews, and ChangeMainPages events received over EventBus while the activity is
 * started. Library fragments report item clicks back through static listener setters, and this
 * class launches the reader or the search-results activity with intent extras. Back presses run a
 * two-press exit window and close open sliders or the drawer first.
 */
package ir.syrodex.rahtooshe;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.balysv.materialripple.MaterialRippleLayout;
import com.kogitune.activity_transition.ActivityTransitionLauncher;
import com.kogitune.activity_transition.ExitActivityTransition;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.syrodex.rahtooshe.CoreApplication.Commons.PersianFontType;
import ir.syrodex.rahtooshe.CoreApplication.Commons.SP;
import ir.syrodex.rahtooshe.CoreApplication.Commons.Utils;
import ir.syrodex.rahtooshe.CoreApplication.Events.ChangeMainPages;
import ir.syrodex.rahtooshe.CoreApplication.Events.EventChangeUserNotesIconsVisibility;
import ir.syrodex.rahtooshe.CoreApplication.Events.EventCloseSliders;
import ir.syrodex.rahtooshe.CoreApplication.Events.EventOpeningSlides;
import ir.syrodex.rahtooshe.CoreApplication.Events.IonBackPressed;
import ir.syrodex.rahtooshe.CoreApplication.Events.Listeners.ChangeContentDisplayOption;
import ir.syrodex.rahtooshe.CoreApplication.Events.Listeners.IclickOnBookItems;
import ir.syrodex.rahtooshe.CoreApplication.Events.Listeners.IclickOnDocumentItems;
import ir.syrodex.rahtooshe.CoreApplication.Events.ReloadLibraryList;
import ir.syrodex.rahtooshe.CoreApplication.Libraries.SlidingLayer.SlidingLayer;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentInformation;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentInformation_Table;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentNoteInformation;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentNoteInformation_Table;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Contents;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Contents_Table;
import ir.syrodex.rahtooshe.UI.ActivityShowBookContent;
import ir.syrodex.rahtooshe.UI.ActivityShowSearchData;
import ir.syrodex.rahtooshe.UI.FragmentLibraries.FragmentAllLibraryItems;
import ir.syrodex.rahtooshe.UI.FragmentLibraries.FragmentBooks;
import ir.syrodex.rahtooshe.UI.FragmentLibraries.FragmentDocuments;
import ir.syrodex.rahtooshe.UI.FragmentLibraries.FragmentJournals;
import ir.syrodex.rahtooshe.UI.LoginRegister.ChangePasswordF;
import ir.syrodex.rahtooshe.UI.LoginRegister.EditProfile;
import ir.syrodex.rahtooshe.UI.LoginRegister.MainHistoryF;
import ir.syrodex.rahtooshe.UI.MenuItems.FragmentAboutUs;
import ir.syrodex.rahtooshe.UI.MenuItems.FragmentFeedBacks;
import ir.syrodex.rahtooshe.UI.MenuItems.FragmentLibrary;
import ir.syrodex.rahtooshe.UI.MenuItems.FragmentNotes;
import ir.syrodex.rahtooshe.UI.MenuItems.FragmentReadContents;
import ir.syrodex.rahtooshe.UI.MenuItems.FragmentReportBugs;
import ir.syrodex.rahtooshe.UI.MenuItems.FragmentSearch;
import ir.syrodex.rahtooshe.UI.MenuItems.FragmentSecondaryCategories;
import ir.syrodex.rahtooshe.UI.MenuItems.FragmentSettings;
import ir.syrodex.rahtooshe.UI.MenuItems.FragmentUpdates;
import ir.syrodex.rahtooshe.UI.SecondaryCategories.FavoritesFragment;
import ir.syrodex.rahtooshe.UI.shop.shoppFragment_j_v2;
import ir.syrodex.rahtooshe.jSource.ClsObjectu6f1;
import ir.syrodex.rahtooshe.jSource.ImageConverter;
import ir.syrodex.rahtooshe.jSource.OnCompleteListener;
import ir.syrodex.rahtooshe.jSource.service11;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ActivityMain extends AppCompatActivity implements View.OnClickListener, IclickOnBookItems, IclickOnDocumentItems {
	/**
	 * Static, so one listener is shared by every instance of this activity; setIonContentsOptions
	 * replaces whatever was set before.
	 */
	public static IonContentsOptions ionContentsOptions;
	/**
	 * Static like ionContentsOptions and set through setIonBackPressed; each call replaces the
	 * previous listener.
	 */
	public static IonBackPressed ionBackPressed;
	/**
	 * Callbacks for the three row layouts that the content toggle buttons cycle through: list,
	 * grid and two columns.
	 */
	public interface IonContentsOptions {
		void viewRowsAsList();

		void viewRowsAsGrid();

		void viewRowsAsTwoColumn();
	}
	
	private Activity activity;
	private Context context;
	
	/**
	 * Begun fresh on every attachChildMenuFragment call and committed later from a posted
	 * runnable, so this field only ever holds the most recent transaction.
	 */
	private FragmentTransaction transaction;
	/**
	 * Overwritten on each page change like transaction; the posted runnable captures its own copy,
	 * so a later call cannot swap in a different fragment.
	 */
	private Fragment fragment;
	
	/**
	 * View ids of the drawer entries; onCreate walks this array to apply the SHABNAM font to each
	 * one, so a new menu entry needs its id added here to get that font.
	 */
	private int[] menuItems = {R.id.library_title, R.id.category_title, R.id.notebooks_title, R.id.shopping_title, R.id.unread_contents, R.id.settings_title, R.id.search_title, R.id.feed_backs_title, R.id.report_bugs_title, R.id.update_software_title, R.id.about_us_title, R.id.exit_application_text, R.id.settings_profiles_user, R.id.settings_user_histor_t, R.id.settings_change_pass_t};
	
	/**
	 * Page number last accepted by attachChildMenuFragment; saved in onSaveInstanceState and read
	 * by onBackPressed to decide whether to open the drawer.
	 */
	private int selectedMenuItem = 0;
	/**
	 * Set by attachChildMenuFragment to the page shown; page 11 and any unknown number land in
	 * that method's default branch and record 1 here.
	 */
	private int currentFragment = 1;
	/**
	 * Delay in milliseconds before a fragment swap requested with timeOut true, giving the drawer
	 * time to close first.
	 */
	private int duration = 400;
	private String title = "";
	/**
	 * Maps the view names that may be stored under SP currentView to page numbers for
	 * attachChildMenuFragment; filled in onCreate before the first lookup.
	 */
	private HashMap<String, Integer> applicationViews = new HashMap<>();
	/**
	 * True for 2000 ms after a first back press; a second press inside that window exits.
	 */
	boolean doubleBackToExitPressedOnce = false;
	/**
	 * Backgrounds of the three colour circles in the search slider; each is cast to
	 * GradientDrawable, so those views must keep shape drawables as backgrounds.
	 */
	private GradientDrawable circleShapeSearch1, circleShapeSearch2, circleShapeSearch3;
	/**
	 * Colour string of the circle tapped last; used as the backgroundColor filter and passed as
	 * the extra when searching notes by colour. It stays set after resetSearchShapes clears the
	 * outlines.
	 */
	private String selectedSearchShapeBackgroundColor;
	/**
	 * When null, exit_from_application falls back to super.onBackPressed instead of running an
	 * exit transition.
	 */
	private ExitActivityTransition exitTransition;
	@BindView(R.id.drawer_layout) DrawerLayout drawer_layout;
	@BindView(R.id.activity_title) TextView activity_title;
	@BindView(R.id.slide_menu) LinearLayout slide_menu;
	@BindView(R.id.drawer_menu_icon) TextView drawer_menu_icon;
	@BindView(R.id.about_us_title) TextView about_us_title;
	@BindView(R.id.library_title) TextView library_title;
	@BindView(R.id.category_title) TextView category_title;
	@BindView(R.id.notebooks_title) TextView notebooks_title;
	@BindView(R.id.shopping_title) TextView shopping_title;
	@BindView(R.id.settings_title) TextView settings_title;
	@BindView(R.id.search_title) TextView search_title;
	@BindView(R.id.feed_backs_title) TextView feed_backs_title;
	@BindView(R.id.report_bugs_title) TextView report_bugs_title;
	@BindView(R.id.update_software_title) TextView update_software_title;
	@BindView(R.id.exit_application_icon) TextView exit_application_icon;
	@BindView(R.id.slidingLayer) SlidingLayer slidingLayer;
	@BindView(R.id.slider_exit_from_application) SlidingLayer slider_exit_from_application;
	@BindView(R.id.exit_from_application_text) TextView exit_from_application_text;
	@BindView(R.id.exit_from_application) TextView exit_from_application;
	@BindView(R.id.cancel_exit_from_application) TextView cancel_exit_from_application;
	@BindView(R.id.sliding_search_on_books) SlidingLayer sliding_search_on_books;
	@BindView(R.id.note_tools) LinearLayout note_tools;
	@BindView(R.id.fragment_library_more_icons) LinearLayout fragment_library_more_icons;
	@BindView(R.id.content_search) TextView content_search;
	@BindView(R.id.content_as_vertical) TextView content_as_vertical;
	@BindView(R.id.content_as_grid) TextView content_as_grid;
	@BindView(R.id.content_as_two_column) TextView content_as_two_column;
	@BindView(R.id.fragment_contents_more_icons) LinearLayout fragment_contents_more_icons;
	@BindView(R.id.fragment_notes_more_icons) LinearLayout fragment_notes_more_icons;
	@BindView(R.id.transparent_background) FrameLayout transparent_background;
	@BindView(R.id.search_from_content) TextView search_from_content;
	@BindView(R.id.search_book_action) TextView search_book_action;
	@BindView(R.id.toolbar_book_header_image) ImageView toolbar_book_header_image;
	@BindView(R.id.radioSearchOnTitles) RadioButton radioSearchOnTitles;
	@BindView(R.id.radioSearchOnContent) RadioButton radioSearchOnContent;
	@BindView(R.id.radioSearchOnAuthor) RadioButton radioSearchOnAuthor;
	@BindView(R.id.radioSearchOnNotes) RadioButton radioSearchOnNotes;
	@BindView(R.id.radioSearchOnColors) RadioButton radioSearchOnColors;
	@BindView(R.id.search_circle_shape_1) TextView search_circle_shape_1;
	@BindView(R.id.search_circle_shape_2) TextView search_circle_shape_2;
	@BindView(R.id.search_circle_shape_3) TextView search_circle_shape_3;
	@BindView(R.id.save_user_note) TextView save_user_note;
	@BindView(R.id.close_note_slide) TextView close_note_slide;
	@BindView(R.id.telegram_link) CircleImageView telegram_link;
	@BindView(R.id.aparat_link) CircleImageView aparat_link;
	@BindView(R.id.facebook_link) CircleImageView facebook_link;
	@BindView(R.id.instagram_link) CircleImageView instagram_link;
	@BindView(R.id.balagh_link) CircleImageView balagh_link;
	@BindView(R.id.settings_profiles_user) TextView settings_profiles_user;
	@BindView(R.id.settings_user_histor) MaterialRippleLayout  settings_user_histor;
	@BindView(R.id.categories) MaterialRippleLayout categories;
	@BindView(R.id.library) MaterialRippleLayout library;
	/**
	 * Mirrors EventOpeningSlides: true while a slider has reported itself open, so onBackPressed
	 * posts EventCloseSliders instead of handling this class's own views.
	 */
	private boolean slidersVisibility;
	
	/**
	 * Binds views first, since every later step uses them, then starts the profile fetch and
	 * registers the item-click listeners, then picks the first page: the saved menu item after
	 * recreation, else the stored view name, else the library (page 1). Permission checks run
	 * last.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);


		ButterKnife.bind(this);
		activity = this;

		context = getBaseContext();

		// The library fragment's add-content action opens the shop page (4) without delay; like a
		// menu click it still needs a network connection.
		FragmentLibrary.setIonAddNewContent(new FragmentLibrary.IonAddNewContent() {
			@Override
			public void onClick() {
				attachChildMenuFragment(4, false);
			}
		});
		ImageView img=(ImageView)findViewById(R.id.profilee);
		RahtooShe app = (RahtooShe) getApplication();
		// Fetches user data asynchronously; on success only the first record of the returned list
		// is read, so that list must hold at least one entry. Errors from the call are ignored.
		app.callServiceWrapper2(new OnCompleteListener<ClsObjectu6f1>() {
			@Override
			public void onComplete(ClsObjectu6f1 result) {
				ClsObjectu6f1.UserData resul=result.getListt().get(0);
				TextView namej=(TextView)findViewById(R.id. name_jj);
				// First and last name joined by three spaces.
				namej.setText(resul.getUFname()+"   "+resul.getULname());
             try {
				 // The picture arrives as Base64 text; it is decoded to bytes, then to a Bitmap,
				 // then rounded with a corner value of 100 before display. Any exception along the
				 // way leaves the image view as it was.
				 byte[] decodedString = Base64.decode(resul.getUPic(), Base64.DEFAULT);
				 Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
				 Bitmap circularBitmap = ImageConverter.getRoundedCornerBitmap(decodedByte, 100);
				 img.setImageBitmap(circularBitmap);
			 }
			 catch (Exception ww)
			 {

			 }

			}
			@Override
			public void onError(String message) {

			}


		},service11.GetUserData );

		
		// Each fragment keeps its listener statically, so item clicks in any of them reach
		// onItemClicked and the other reader-launching methods here.
		FragmentBooks.setOnIclickOnBookItems(this);
		FragmentJournals.setOnIclickOnBookItems(this);
		FragmentDocuments.setOnIclickOnDocumentItems(this);
		FragmentAllLibraryItems.setOnIclickOnBookItems(this);
		FavoritesFragment.setOnIclickOnBookItems(this);
		FragmentReadContents.setOnIclickOnBookItems(this);
		
		// Sliding is turned off on both sliders; they open and close only through the openLayer
		// and closeLayer calls in this class.
		slider_exit_from_application.setSlidingEnabled(false);
		slider_exit_from_application.setStickTo(-4);
		
		sliding_search_on_books.setSlidingEnabled(false);
		sliding_search_on_books.setStickTo(-3);
		
		// Keys are names that may be stored under SP currentView; values are the page numbers
		// attachChildMenuFragment switches on. Page 11 lands in that method's default branch.
		applicationViews.put("fragmentLibrary", 1);
		applicationViews.put("fragmentCategory", 2);
		applicationViews.put("fragmentNotebooks", 3);
		applicationViews.put("shoppFragment_j_v2", 4);
		applicationViews.put("fragmentSettings", 5);
		applicationViews.put("fragmentSearch", 6);
		applicationViews.put("fragmentFeedBacks", 7);
		applicationViews.put("fragmentReportBugs", 8);
		applicationViews.put("fragmentUpdateSoftware", 9);
		applicationViews.put("fragmentAboutUs", 10);
		applicationViews.put("FragmentReadContents", 11);
		applicationViews.put("EditProfile", 12);
		applicationViews.put("MainHistoryF", 13);
		applicationViews.put("ChangePasswordF", 14);

		Utils.overrideFonts(this, activity_title, PersianFontType.SHABNAM_BOLD);
		Utils.overrideFonts(this, exit_from_application_text, PersianFontType.SHABNAM);
		Utils.overrideFonts(this, exit_from_application, PersianFontType.SHABNAM_BOLD);
		Utils.overrideFonts(this, cancel_exit_from_application, PersianFontType.SHABNAM_BOLD);
		Utils.overrideFonts(this, search_from_content, PersianFontType.SHABNAM);
		Utils.overrideFonts(this, search_book_action, PersianFontType.SHABNAM_BOLD);
		
		// Initial title only; attachChildMenuFragment overwrites it with the chosen page's title.
		activity_title.setText(Utils.getString(R.string.library, context));
		
		// Each circle gets its fixed fill colour and a zero-width outline; the same colour strings
		// are stored by the circle click handlers and matched against note colours, so the two
		// places must change together.
		circleShapeSearch1 = (GradientDrawable) search_circle_shape_1.getBackground();
		circleShapeSearch1.setColor(Color.parseColor("#FF9955"));
		circleShapeSearch1.setStroke(0, Color.WHITE);
		
		circleShapeSearch2 = (GradientDrawable) search_circle_shape_2.getBackground();
		circleShapeSearch2.setColor(Color.parseColor("#DE8787"));
		circleShapeSearch2.setStroke(0, Color.WHITE);
		
		circleShapeSearch3 = (GradientDrawable) search_circle_shape_3.getBackground();
		circleShapeSearch3.setColor(Color.parseColor("#5FD38D"));
		circleShapeSearch3.setStroke(0, Color.WHITE);


		if (savedInstanceState != null) {
			// Restore last state for checked position.
			selectedMenuItem = savedInstanceState.getInt("selectedMenuItem");
			// onSaveInstanceState stored the page shown, so the recreated screen shows it again.
			attachChildMenuFragment(selectedMenuItem, false);
		} else {
			// Fresh start: a non-empty stored view name is mapped through applicationViews, for
			// example "fragmentSettings" opens page 5. Because attachChildMenuFragment stores an
			// empty name every time it runs, this branch only takes effect when a name was stored
			// after the last page change.
			String currentView = SP.getInstance().getString(SP.SharedPrefsTypes.currentView);
			
			if (currentView.length() > 0) {
				attachChildMenuFragment(applicationViews.get(currentView), false);
			} else {
				attachChildMenuFragment(1, false);
			}
		}
		
		// Fonts for the drawer entries are applied after the first page is chosen; the fragment
		// swap itself is posted to the handler, so it runs after onCreate returns.
		for (int p = 0; p < menuItems.length; p++) {
			Utils.overrideFonts(this, findViewById(menuItems[p]), PersianFontType.SHABNAM);
		}
		
		// Requests storage read and write permissions; a refusal finishes the activity in
		// onRequestPermissionsResult.
		checkPermissions();
	}
	
	/**
	 * Clears the outline on all three colour circles, so at most one shows the selected outline
	 * after a circle click.
	 */
	private void resetSearchShapes() {
		circleShapeSearch1.setStroke(0, Color.WHITE);
		circleShapeSearch2.setStroke(0, Color.WHITE);
		circleShapeSearch3.setStroke(0, Color.WHITE);
	}
	/**
	 * The profile picture opens the edit-profile page (12) after the 400 ms delay, as do the
	 * settings_profiles and settingsprf entries.
	 */
	@OnClick(R.id.profilee)
	public void profilee(View view) {
		attachChildMenuFragment(12, true);
	}
	/**
	 * Choosing a search mode clears any circle outline; the colour radio does the same, so after
	 * picking it directly no circle is outlined until one is tapped.
	 */
	@OnClick(R.id.radioSearchOnTitles)
	public void radioSearchOnTitles(View view) {
		resetSearchShapes();
	}
	
	@OnClick(R.id.radioSearchOnContent)
	public void radioSearchOnContent(View view) {
		resetSearchShapes();
	}
	
	@OnClick(R.id.radioSearchOnAuthor)
	public void radioSearchOnAuthor(View view) {
		resetSearchShapes();
	}
	
	@OnClick(R.id.radioSearchOnNotes)
	public void radioSearchOnNotes(View view) {
		resetSearchShapes();
	}
	
	@OnClick(R.id.radioSearchOnColors)
	public void radioSearchOnColors(View view) {
		resetSearchShapes();
	}
	
	/**
	 * Outlines this circle with a 4 px black stroke, remembers its colour for the colour search
	 * and switches the search mode to colours.
	 */
	@OnClick(R.id.search_circle_shape_1)
	public void search_circle_shape_1(View view) {
		resetSearchShapes();
		circleShapeSearch1.setStroke(4, Color.BLACK);
		selectedSearchShapeBackgroundColor = "#FF9955";
		radioSearchOnColors.setChecked(true);
	}
	
	@OnClick(R.id.search_circle_shape_2)
	public void search_circle_shape_2(View view) {
		resetSearchShapes();
		circleShapeSearch2.setStroke(4, Color.BLACK);
		selectedSearchShapeBackgroundColor = "#DE8787";
		radioSearchOnColors.setChecked(true);
	}
	
	@OnClick(R.id.search_circle_shape_3)
	public void search_circle_shape_3(View view) {
		resetSearchShapes();
		circleShapeSearch3.setStroke(4, Color.BLACK);
		selectedSearchShapeBackgroundColor = "#5FD38D";
		radioSearchOnColors.setChecked(true);
	}
	
	/**
	 * The note save and delete buttons only broadcast which button was pressed; the subscribers of
	 * EventChangeUserNotesIconsVisibility act on it.
	 */
	@OnClick(R.id.save_user_note)
	public void save_user_note(View view) {
		EventBus.getDefault().post(new EventChangeUserNotesIconsVisibility(EventChangeUserNotesIconsVisibility.selectedButtons.save));
	}
	
	@OnClick(R.id.delete_user_note)
	public void delete_user_note(View view) {
		EventBus.getDefault().post(new EventChangeUserNotesIconsVisibility(EventChangeUserNotesIconsVisibility.selectedButtons.delete));
	}
	/**
	 * Each social icon opens its page with a generic ACTION_VIEW intent, so the system picks the
	 * app that handles the link.
	 */
	@OnClick(R.id.telegram_link)
	public void telegram_link(View view) {
	startActivity(new Intent("android.intent.action.VIEW",	Uri.parse("https://t.me/example_channel") ));
	}
	@OnClick(R.id.aparat_link)
	public void aparat_link(View view) {
		startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://www.aparat.com/example_channel")));
	}
	@OnClick(R.id.facebook_link)
	public void facebook_link(View view) {
		startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://sapp.ir/example_channel")));
	}
	@OnClick(R.id.instagram_link)
	public void instagram_link(View view) {
		startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.instagram.com/example_channel/")));
	}
	@OnClick(R.id.balagh_link)
	public void balagh_link(View view) {
		startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://www.publisher.example/")));
	}
	/**
	 * The drawer entries below each pass a fixed page number with timeOut true, so the swap waits
	 * 400 ms for the drawer to close.
	 */
	@OnClick(R.id.settingspass)
	public void onClicksettpass(View view) {
		attachChildMenuFragment(14, true);
	}
	@OnClick(R.id.historimenu)
	public void onClickhistor(View view) {
		attachChildMenuFragment(13, true);
	}

	@OnClick(R.id.library)
	public void onClickLibrary(View view) {
		attachChildMenuFragment(1, true);
	}
	
	@OnClick(R.id.categories)
	public void onClickCategories(View view) {
		attachChildMenuFragment(2, true);
	}
	
	@OnClick(R.id.notebooks)
	public void onClickNoteBooks(View view) {
		attachChildMenuFragment(3, true);
	}
	
	@OnClick(R.id.shopping)
	public void onClickShopping(View view) {
		attachChildMenuFragment(4, true);
	}
	
	@OnClick(R.id.unread_contents)
	public void onReadContents(View view) {
		attachChildMenuFragment(11, true);
	}
	
	@OnClick(R.id.settings)
	public void onClickSettings(View view) {
		attachChildMenuFragment(5, true);
	}
	
	@OnClick(R.id.settings_profiles)
	public void onClickSettingsProfile(View view) {
		attachChildMenuFragment(12, true);
	}
	@OnClick(R.id.search)
	public void onClickSearch(View view) {
		attachChildMenuFragment(6, true);
	}
	
	@OnClick(R.id.feed_backs)
	public void onClickFeedBacks(View view) {
		attachChildMenuFragment(7, true);
	}
	
	@OnClick(R.id.report_bugs)
	public void onClickReportBugs(View view) {
		attachChildMenuFragment(8, true);
	}
	
	@OnClick(R.id.update_software)
	public void onClickUpdateSoftware(View view) {
		attachChildMenuFragment(9, true);
	}
	
	@OnClick(R.id.about_us)
	public void onClickAboutUs(View view) {
		attachChildMenuFragment(10, true);
	}
	
	@OnClick(R.id.settingsprf)
	public void onClicksettingsprf(View view) {
		attachChildMenuFragment(12, true);
	}
	/**
	 * Toggles the drawer (closing it, since this entry sits in the open drawer), then 500 ms later
	 * opens the exit-confirmation slider if it is still closed.
	 */
	@OnClick(R.id.exit_application)
	public void onClickExitApplication(View view) {
		changeDrawerLayoutState();
		
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (slider_exit_from_application.isClosed()) {
					slider_exit_from_application.openLayer(true);
				}
			}
		}, 500);
	}
	
	@OnClick(R.id.drawer_menu_icon)
	public void drawer_menu_icon(View view) {
		changeDrawerLayoutState();
	}
	
	@OnClick(R.id.exit_from_application)
	public void exit_from_application(View view) {
		// With an exit transition set, the slider is closed and exit is handed to the transition;
		// otherwise the base back handling runs directly, skipping this class's two-press check.
		if (exitTransition != null) {
			slider_exit_from_application.closeLayer(true);
			exitTransition.exit(this);
		} else {
			super.onBackPressed();
		}
	}
	
	/**
	 * Closes the exit slider and hides transparent_background 500 ms later, once the slider has
	 * had time to close.
	 */
	@OnClick(R.id.cancel_exit_from_application)
	public void cancel_exit_from_application(View view) {
		slider_exit_from_application.closeLayer(true);
		
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				transparent_background.setVisibility(View.GONE);
			}
		}, 500);
	}
	
	/**
	 * Toggles the book search slider. The overlay is made visible first in both branches; when
	 * closing, it is hidden again 500 ms later.
	 */
	@OnClick(R.id.content_search)
	public void content_search(View view) {
		transparent_background.setVisibility(View.VISIBLE);
		
		if (sliding_search_on_books.isOpened()) {
			sliding_search_on_books.closeLayer(true);
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					transparent_background.setVisibility(View.GONE);
				}
			}, 500);
		} else {
			sliding_search_on_books.openLayer(true);
		}
	}
	
	/**
	 * The three layout buttons form a cycle in which only the next option is visible: list (1)
	 * shows grid, grid (2) shows two-column, two-column (3) shows list. Each click stores the type
	 * in SP so page 1 restores the same button, and posts ChangeContentDisplayOption for the
	 * content lists.
	 */
	@OnClick(R.id.content_as_vertical)
	public void content_as_vertical(View view) {
		SP.getInstance().setInt(SP.SharedPrefsTypes.columnType, 1);
		EventBus.getDefault().post(new ChangeContentDisplayOption(ChangeContentDisplayOption.viewOption.viewRowsAsList));
		hideColumnsTypes();
		content_as_grid.setVisibility(View.VISIBLE);
	}
	
	@OnClick(R.id.content_as_grid)
	public void content_as_grid(View view) {
		SP.getInstance().setInt(SP.SharedPrefsTypes.columnType, 2);
		EventBus.getDefault().post(new ChangeContentDisplayOption(ChangeContentDisplayOption.viewOption.viewRowsAsGrid));
		hideColumnsTypes();
		content_as_two_column.setVisibility(View.VISIBLE);
	}
	
	@OnClick(R.id.content_as_two_column)
	public void content_as_two_column(View view) {
		SP.getInstance().setInt(SP.SharedPrefsTypes.columnType, 3);
		EventBus.getDefault().post(new ChangeContentDisplayOption(ChangeContentDisplayOption.viewOption.viewRowsAsTwoColumn));
		hideColumnsTypes();
		content_as_vertical.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Runs the search chosen by the radio buttons against the local database. Each mode queries
	 * for matches first, so an empty result shows a toast instead of opening the results screen;
	 * with no radio checked nothing happens.
	 */
	@OnClick(R.id.search_book_action)
	public void search_book_action(View view) {
		String search = search_from_content.getText().toString().trim();
		
		// An empty or whitespace-only query just closes the slider and hides the overlay after 500
		// ms.
		if (search.isEmpty()) {
			sliding_search_on_books.closeLayer(true);
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					transparent_background.setVisibility(View.GONE);
				}
			}, 500);
		} else {
			if (radioSearchOnTitles.isChecked()) {
				resetSearchShapes();
				
				// Substring match: the query is wrapped in % wildcards for SQL LIKE, so "ab"
				// matches any title containing ab. The results activity receives the query and the
				// column name with an empty extra.
				List<ContentInformation> finds = SQLite.select().from(ContentInformation.class).where(ContentInformation_Table.onvan.like("%" + search + "%")).queryList();
				
				if (finds != null && finds.size() < 1) {
					Utils.toast("عنوان مورد نظر شما پیدا نشد", context);
				} else {
					redirectToShowFindData(search, "onvan", "");
				}
				
			} else if (radioSearchOnContent.isChecked()) {
				resetSearchShapes();
				
				List<Contents> finds = SQLite.select().from(Contents.class).where(Contents_Table.content.like("%" + search + "%")).queryList();
				
				if (finds != null && finds.size() < 1) {
					Utils.toast("محتوی مورد نظر شما پیدا نشد", context);
				} else {
					// the results screen lists the books of the found rows, by id
					Set<String> bookIds = new LinkedHashSet<>();
					// The LinkedHashSet drops repeated book ids and keeps first-found order;
					// matching rows from books 5, 5 and 9 give the extra "5,9".
					for (Contents find : finds)
						bookIds.add(String.valueOf(find.getBookId()));
					redirectToShowFindData(search, "titr", TextUtils.join(",", bookIds));
				}
			} else if (radioSearchOnAuthor.isChecked()) {
				resetSearchShapes();
				
				List<ContentInformation> finds = SQLite.select().from(ContentInformation.class).where(ContentInformation_Table.tadvin.like("%" + search + "%")).queryList();
				
				if (finds != null && finds.size() < 1) {
					Utils.toast("نام نویسنده مورد نظر شما پیدا نشد", context);
				} else {
					redirectToShowFindData(search, "tadvin", "");
				}
			} else if (radioSearchOnNotes.isChecked()) {
				resetSearchShapes();
				
				// Notes of any colour whose tagged text matches; the results screen filters the same way.
				List<ContentNoteInformation> finds = SQLite.select().from(ContentNoteInformation.class).where(ContentNoteInformation_Table.taggedText.like("%" + search + "%")).queryList();
				
				if (finds.size() < 1) {
					Utils.toast("موردی پیدا نشد", context);
				} else {
					redirectToShowFindData(search, "hashiyeh", "");
				}
			} else if (radioSearchOnColors.isChecked()) {
				// Same text match as the notes search, but also requires the note's
				// backgroundColor to equal the circle tapped last, and passes that colour as the
				// extra.
				List<ContentNoteInformation> contentNoteInformation = SQLite.select().from(ContentNoteInformation.class).where(ContentNoteInformation_Table.taggedText.like("%" + search + "%")).and(ContentNoteInformation_Table.backgroundColor.eq(selectedSearchShapeBackgroundColor)).queryList();
				
				if (contentNoteInformation.size() < 1) {
					Utils.toast("موردی پیدا نشد", context);
				} else {
					redirectToShowFindData(search, "hashiyeh", selectedSearchShapeBackgroundColor);
				}
			}
		}
	}
	
	/**
	 * Starts the search results activity with the query, the search type and an extra that is
	 * empty, a comma-joined list of book ids or a colour string depending on the mode;
	 * activity_title is the shared view for the transition.
	 */
	private void redirectToShowFindData(String search, String type, String extra) {
		Intent intent = new Intent(activity, ActivityShowSearchData.class);
		intent.putExtra("search", search);
		intent.putExtra("type", type);
		intent.putExtra("extra", extra);
		ActivityTransitionLauncher.with(activity).from(activity_title).launch(intent);
	}
	
	@Override
	public void onClick(View v) {
	
	}
	
	/**
	 * Switches the main container to the page numbered mSelectedMenuItem and updates title, stored
	 * view name, drawer and toolbar icons. Only page 4 can refuse: without a network connection it
	 * shows a toast and returns after the icon reset but before any other change. timeOut delays
	 * the actual swap by duration.
	 */
	private void attachChildMenuFragment(int mSelectedMenuItem, boolean timeOut) {
		// All page-specific icon groups start hidden; only page 1 turns its group back on below,
		// and the notes group is shown by events.
		fragment_contents_more_icons.setVisibility(View.GONE);
		fragment_library_more_icons.setVisibility(View.GONE);
		fragment_notes_more_icons.setVisibility(View.GONE);
		transaction = getSupportFragmentManager().beginTransaction();
		
		switch (mSelectedMenuItem) {
			// library section
			case 1:
				currentFragment = 1;
				fragment = new FragmentLibrary();
				title = Utils.getString(R.string.library, context);
				break;
			
			// category section
			case 2:
				currentFragment = 2;
				fragment = new FragmentSecondaryCategories();
				title = Utils.getString(R.string.secondary_category, context);
				break;
			
			// notebooks section
			case 3:
				currentFragment = 3;
				fragment = new FragmentNotes();
				title = Utils.getString(R.string.notebooks, context);
				break;
			
			// shopping section
			case 4:
				// The shop needs the network; when offline the method returns here, leaving the
				// current fragment, title and selectedMenuItem as they were.
				if(isnetwork2()) {
					currentFragment = 4;
					fragment = new shoppFragment_j_v2();
					title = Utils.getString(R.string.shopping, context);
				}
				else
				{
					Toast.makeText(this,"اتصال اینترنت را بررسی کنید",Toast.LENGTH_LONG).show();
				return;
				}

				break;
			
			// settings section
			case 5:
				currentFragment = 5;
				fragment = new FragmentSettings();
				title = Utils.getString(R.string.settings, context);
				break;
			
			// search section
			case 6:
				currentFragment = 6;
				fragment = new FragmentSearch();
				title = Utils.getString(R.string.search, context);
				break;
			
			// feed backs section
			case 7:
				currentFragment = 7;
				fragment = new FragmentFeedBacks();
				title = Utils.getString(R.string.feed_backs, context);
				break;
			
			// report bugs section
			case 8:
				currentFragment = 8;
				fragment = new FragmentReportBugs();
				title = Utils.getString(R.string.report_bugs, context);
				break;
			
			// updates section
			case 9:
				currentFragment = 9;
				fragment = new FragmentUpdates();
				title = Utils.getString(R.string.updates, context);
				break;
			
			// about us section
			case 10:
				currentFragment = 10;
				fragment = new FragmentAboutUs();
				title = Utils.getString(R.string.about_us, context);
				break;
			case 12:
				currentFragment = 12;
				fragment = new EditProfile();
				title = Utils.getString(R.string.profiles, context);
				break;
			case 13:
				currentFragment = 13;
				fragment = new MainHistoryF();
				title = Utils.getString(R.string.histori_vorod, context);
				break;
			case 14:
				currentFragment = 14;
				fragment = new ChangePasswordF();
				title = Utils.getString(R.string.change_pass_2, context);
				break;


			// readed content section
			default:
				// Reached for page 11 (read contents) and any unlisted number; currentFragment
				// records 1 even though the read-contents list is shown.
				currentFragment = 1;
				fragment = new FragmentReadContents();
				title = "محتواهای خوانده شده";
				break;
		}
		
		// Recorded only after a page was accepted, so a refused shop request changes neither the
		// saved state nor what onBackPressed sees.
		selectedMenuItem = mSelectedMenuItem;
		activity_title.setText(title);
		// Clears the stored view name on every page change, so a later fresh start opens the
		// library unless a name is stored again.
		SP.getInstance().setString(SP.SharedPrefsTypes.currentView, "");
		// Closes the drawer on the right-hand side, where the menu opens.
		drawer_layout.closeDrawer(Gravity.RIGHT);
		
		switch (mSelectedMenuItem) {
			case 1:
				// The library toolbar icons appear only when at least one content row has type
				// "book"; the visible toggle is the one after the stored column type, which
				// defaults to 1 (list) and so shows the grid button.
				List<ContentInformation> items = SQLite.select().from(ContentInformation.class).where(ContentInformation_Table.type.eq("book")).queryList();
				
				if (items.size() > 0) {
					fragment_contents_more_icons.setVisibility(View.VISIBLE);
					int columnType = SP.getInstance().getInt(SP.SharedPrefsTypes.columnType, 1);
					
					if (columnType == 1) {
						hideColumnsTypes();
						content_as_grid.setVisibility(View.VISIBLE);
					} else if (columnType == 2) {
						hideColumnsTypes();
						content_as_two_column.setVisibility(View.VISIBLE);
					} else if (columnType == 3) {
						hideColumnsTypes();
						content_as_vertical.setVisibility(View.VISIBLE);
					}
				}
				break;
		}
		
		// The fragment and transaction are captured when this runnable is posted, so each call
		// commits its own transaction. With timeOut the
		// swap waits duration (400 ms), which lets the drawer close first. Otherwise it is posted
		// with 0 ms and still runs after the current message.
		final FragmentTransaction pendingTransaction = transaction;
		final Fragment pendingFragment = fragment;
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				pendingTransaction.replace(R.id.menu_containers, pendingFragment);
				pendingTransaction.commitAllowingStateLoss();
			}
		}, (timeOut ? duration : 0));
	}
	
	/**
	 * Hides all three layout toggles so the caller can show just the next one in the cycle.
	 */
	private void hideColumnsTypes() {
		content_as_vertical.setVisibility(View.GONE);
		content_as_grid.setVisibility(View.GONE);
		content_as_two_column.setVisibility(View.GONE);
	}
	
	/**
	 * Only the page number is kept; onCreate reattaches that page without delay after recreation.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("selectedMenuItem", selectedMenuItem);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/*
		change visibility for slide menu (drawer_layout)
	 */
	private void changeDrawerLayoutState() {
		// When the exit slider is open, it is closed first and the drawer opens 500 ms later,
		// after the slider's close has had time to run.
		if (drawer_layout.isDrawerOpen(slide_menu)) {
			drawer_layout.closeDrawers();
		} else {
			if (slider_exit_from_application.isOpened()) {
				slider_exit_from_application.closeLayer(true);
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						drawer_layout.openDrawer(slide_menu);
					}
				}, 500);
			} else {
				drawer_layout.openDrawer(slide_menu);
			}
		}
	}

	/*
		implement listener from click on book listener
		go to book reader activity
	 */
	@Override
	public void onItemClicked(int bookId) {
		// Opens the reader for bookId with showNotes false; the other three launchers differ only
		// in which boolean extra they set, and the bookmarks and list variants leave showNotes
		// unset.
		Intent intent = new Intent(activity, ActivityShowBookContent.class);
		intent.putExtra("bookId", bookId);
		intent.putExtra("showNotes", false);
		ActivityTransitionLauncher.with(activity).from(activity_title).launch(intent);
	}

	/*
		implement listener for show book notes listener
		go to book reader activity
	 */
	@Override
	public void onShowBookNotes(int selectedBook) {
		Intent intent = new Intent(activity, ActivityShowBookContent.class);
		intent.putExtra("bookId", selectedBook);
		intent.putExtra("showNotes", true);
		ActivityTransitionLauncher.with(activity).from(activity_title).launch(intent);
	}

	/*
	implement listener for show book bookmarks listener
	go to book reader activity
 */
	@Override
	public void onShowBookBookmarks(int selectedBook) {
		Intent intent = new Intent(activity, ActivityShowBookContent.class);
		intent.putExtra("bookId", selectedBook);
		intent.putExtra("showBookmarks", true);
		ActivityTransitionLauncher.with(activity).from(activity_title).launch(intent);
	}

	@Override
	public void onShowBookListItems(int selectedBook) {
		Intent intent = new Intent(activity, ActivityShowBookContent.class);
		intent.putExtra("bookId", selectedBook);
		intent.putExtra("showListItems", true);
		ActivityTransitionLauncher.with(activity).from(activity_title).launch(intent);
	}


	/**
	 * Two-press exit: the first press arms doubleBackToExitPressedOnce for 2000 ms and still
	 * closes whatever is open; a second press in that window calls the base handler. Presses at 0
	 * ms and 1500 ms exit, while presses at 0 ms and 2500 ms only repeat the toast and the closing
	 * step.
	 */
	@Override
	public void onBackPressed() {
		if (doubleBackToExitPressedOnce) {
			super.onBackPressed();
			return;
		}

		doubleBackToExitPressedOnce = true;
		Toast.makeText(this, "برای خروج کلید بازگشت را مجددا فشار دهید", Toast.LENGTH_SHORT).show();

		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				doubleBackToExitPressedOnce = false;
			}
		}, 2000);

		// While a slider reports itself open, closing is left to the subscribers of
		// EventCloseSliders and this class's overlay and drawer are not touched.
		if (slidersVisibility) {
			EventBus.getDefault().post(new EventCloseSliders());
		} else {
			// Otherwise the overlay is hidden, then the first open item among drawer and search
			// slider is closed; with neither open, pages other than 1 and 4 open the drawer.
			transparent_background.setVisibility(View.GONE);

			if (drawer_layout.isDrawerOpen(slide_menu)) {
				drawer_layout.closeDrawers();
			} else if (sliding_search_on_books.isOpened()) {
				sliding_search_on_books.closeLayer(true);
			} else if (selectedMenuItem != 1 && selectedMenuItem != 4 && selectedMenuItem != 1) {
				changeDrawerLayoutState();
			}
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Registered in onStart and unregistered in onStop, so the @Subscribe handlers below only
		// run while the activity is started.
		EventBus.getDefault().register(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
	}
	
	/**
	 * Stores the layout listener in the static field, replacing any previous one.
	 */
	public static void setIonContentsOptions(IonContentsOptions l) {
		ionContentsOptions = l;
	}
	
	public static void setIonBackPressed(IonBackPressed l) {
		ionBackPressed = l;
	}
	
	/**
	 * Wraps the base context with Calligraphy so inflated views pick up its font handling; this
	 * has to happen here, before any view is inflated.
	 */
	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
	}
	
	/**
	 * Tracks whether a slider elsewhere is open; read by onBackPressed.
	 */
	@Subscribe
	public void onEvent(EventOpeningSlides event) {
		if (event.getState() == EventOpeningSlides.slideState.opened) {
			slidersVisibility = true;
		} else {
			slidersVisibility = false;
		}
	}
	
	/**
	 * Shows or hides the notes toolbar icons as the event requests; attachChildMenuFragment hides
	 * them again on every page change.
	 */
	@Subscribe
	public void onEvent(EventChangeUserNotesIconsVisibility event) {
		Log.e("event ", "" + event.isShow());
		if (event.isShow()) {
			fragment_notes_more_icons.setVisibility(View.VISIBLE);
		} else {
			fragment_notes_more_icons.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Lets other screens switch the main page; the swap is delayed by duration like a menu click,
	 * while ReloadLibraryList is posted immediately, before the new fragment is attached.
	 */
	@Subscribe
	public void onEvent(ChangeMainPages event) {
		attachChildMenuFragment(event.getPage(), true);
		EventBus.getDefault().post(new ReloadLibraryList());
	}



	/**
	 * Returns true when either the mobile or the wifi network reports CONNECTED; other network
	 * types are not checked.
	 */
	private boolean isnetwork2() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		boolean connected = false;

		// network types 0 and 1 are mobile and wifi; either may be absent on a device
		if (cm.getNetworkInfo(0) != null && cm.getNetworkInfo(0).getState() == NetworkInfo.State.CONNECTED) {
			//we are connected to a network
			connected = true;
		} else if (cm.getNetworkInfo(1) != null && cm.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTED) {
			//we are connected to a network
			connected = true;
		} else {
			connected = false;
		}


		return connected;
	}
	/**
	 * Collects the required permissions not yet granted and requests them in one call. When
	 * nothing is missing it builds an all-granted result array and calls
	 * onRequestPermissionsResult itself, so both cases end in the same check.
	 */
	protected void checkPermissions() {
		final List<String> missingPermissions = new ArrayList<String>();
		// check all required dynamic permissions
		for (final String permission : REQUIRED_SDK_PERMISSIONS) {
			final int result = ContextCompat.checkSelfPermission(this, permission);
			if (result != PackageManager.PERMISSION_GRANTED) {
				missingPermissions.add(permission);
			}
		}
		if (!missingPermissions.isEmpty()) {
			// request all missing permissions
			final String[] permissions = missingPermissions
					.toArray(new String[missingPermissions.size()]);
			ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_ASK_PERMISSIONS);
		} else {
			final int[] grantResults = new int[REQUIRED_SDK_PERMISSIONS.length];
			Arrays.fill(grantResults, PackageManager.PERMISSION_GRANTED);
			onRequestPermissionsResult(REQUEST_CODE_ASK_PERMISSIONS, REQUIRED_SDK_PERMISSIONS,
					grantResults);
		}
	}

	/**
	 * Scans the results from last to first and finishes the activity at the first refusal found,
	 * after a toast naming that permission; with all granted nothing further happens. Other
	 * request codes are ignored here.
	 */
	@Override
	public void onRequestPermissionsResult(final int requestCode,
										   @NonNull final String[] permissions, @NonNull final int[] grantResults) {
		// A fragment's own request is handed on to that fragment here.
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case REQUEST_CODE_ASK_PERMISSIONS:
				for (int index = permissions.length - 1; index >= 0; --index) {
					if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
						// exit the app if one permission is not granted
						Toast.makeText(this, "Required permission '" + permissions[index]
								+ "' not granted, exiting", Toast.LENGTH_LONG).show();
						// finish ends this activity only; the return stops the scan so a single
						// toast is shown.
						finish();
						return;
					}
				}
				break;
			default:
				break;
		}
	}
	/**
	 * permissions request code
	 */
	private final static int REQUEST_CODE_ASK_PERMISSIONS = 1;

	/**
	 * Manifest permissions
	 */
	private static final String[] REQUIRED_SDK_PERMISSIONS = new String[] {
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE};
}
