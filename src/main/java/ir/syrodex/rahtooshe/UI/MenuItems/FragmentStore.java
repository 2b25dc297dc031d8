/*
 * Lets the user import a book file from external storage or ask for a server update, and reports
 * progress and results in a bottom sliding message panel. A pick click checks read permission and
 * shows a file picker. Choosing a file shows a wait message and, 1.5 seconds later, parses it: a
 * book whose shabek is already stored is rejected, and a failure may delete the newest stored book
 * and its related rows. Every import ends by hiding the overlay, closing the panel and posting a
 * ChangeMainPages event. The server button sends users with no stored UserInformation row to the
 * login screen after a delay, and a static listener is told to reload when a new book is accepted.
 */
package ir.syrodex.rahtooshe.UI.MenuItems;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kogitune.activity_transition.ActivityTransitionLauncher;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import ir.syrodex.rahtooshe.CoreApplication.Commons.ParseContent;
import ir.syrodex.rahtooshe.CoreApplication.Commons.PersianFontType;
import ir.syrodex.rahtooshe.CoreApplication.Commons.SP;
import ir.syrodex.rahtooshe.CoreApplication.Commons.UiHelper;
import ir.syrodex.rahtooshe.CoreApplication.Commons.Utils;
import ir.syrodex.rahtooshe.CoreApplication.Events.ChangeMainPages;
import ir.syrodex.rahtooshe.CoreApplication.Libraries.FilePicker.controller.DialogSelectionListener;
import ir.syrodex.rahtooshe.CoreApplication.Libraries.FilePicker.model.DialogProperties;
import ir.syrodex.rahtooshe.CoreApplication.Libraries.FilePicker.view.FilePickerDialog;
import ir.syrodex.rahtooshe.CoreApplication.Libraries.SlidingLayer.SlidingLayer;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.BookContentLists;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.BookContentLists_Table;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentInformation;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentInformation_Table;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Contents;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Contents_Table;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.PageFootNotes;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.PageFootNotes_Table;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Pages;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Pages_Table;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.UserInformation;
import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.RahtooShe;
import ir.syrodex.rahtooshe.UI.BaseApplicationUi.BaseFragments;
import ir.syrodex.rahtooshe.UI.LoginRegister.ActivityLogin;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class FragmentStore extends BaseFragments {

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int READ_PERMISSION = 1;
    private static final int WRITE_PERMISSION = 2;

    /**
     * The view fields below are filled by FragmentStore_ViewBinding when ButterKnife.bind runs in
     * onCreateView and are set back to null on unbind, so they can only be used between those two
     * points.
     */
    @BindView(R.id.pick_from_sdcard)
    TextView pick_from_sdcard;

    @BindView(R.id.update_list_from_web_service)
    TextView update_list_from_web_service;

    @BindView(R.id.toast_slider)
    SlidingLayer toast_slider;

    @BindView(R.id.simple_message_slider_message)
    TextView simple_message_slider_message;

    @BindView(R.id.transparent_view)
    FrameLayout transparent_view;

    @BindView(R.id.toast_slider_container)
    LinearLayout toast_slider_container;


    /**
     * Log tag; getClass() makes it follow the runtime class name.
     */
    private String TAG = getClass().getSimpleName();

    /**
     * Kept in a field so the permission callback can show the picker that was built before
     * permission was requested.
     */
    private FilePickerDialog dialog;

    public FragmentStore() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View views = inflater.inflate(R.layout.fragment_shopping, container, false);
        // The returned unbinder is stored in the inherited field, and binding must come before the
        // view calls below because the fields are null until then.
        unbinder = ButterKnife.bind(this, views);
        activity = this.getActivity();
        // Base context of the host activity, used for fonts, strings and colors throughout this
        // class.
        context = activity.getBaseContext();

        toast_slider.setStickTo(SlidingLayer.STICK_TO_BOTTOM);
        // The panel is pinned to the bottom with sliding turned off; code opens it through
        // UiHelper.showSlidingPopup and shuts it with closeLayer.
        toast_slider.setSlidingEnabled(false);

        Utils.overrideFonts(context, pick_from_sdcard, PersianFontType.SHABNAM_BOLD);
        Utils.overrideFonts(context, update_list_from_web_service, PersianFontType.SHABNAM_BOLD);
        Utils.overrideFonts(context, simple_message_slider_message, PersianFontType.SHABNAM);

        return views;
    }

    /**
     * Imports the book at filePath. The success text and primary color are set first, then
     * prepareFile turns the file into JSON text whose bookInfo.shabek identifies the book.
     * needRollBack starts false, so a failure before the duplicate check only shows the failure
     * text. It becomes true only on the new-book branch, and a failure after that point also
     * deletes the newest stored book. Bad JSON or a missing key throws JSONException, which the
     * Exception branch catches.
     */
    private void parseSelectedBookContains(String filePath) {

        boolean needRollBack = false;
        toast_slider_container.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        simple_message_slider_message.setText(Utils.getString(R.string.implementing_file_successful, context));
        try {

            ParseContent parseContent = new ParseContent();
            String jsonContent = parseContent.prepareFile(this.context, filePath, false);
            JSONObject book = new JSONObject(jsonContent);
            String shabek = book.getJSONObject("bookInfo").getString("shabek");
            ContentInformation isExist = SQLite.select().from(ContentInformation.class)
                    .where(ContentInformation_Table.shabek.eq(shabek)).querySingle();
            // An existing row with the same shabek marks the file as a duplicate: the panel turns
            // red with the exists message and no rollback is armed.
            if(isExist != null) {

                needRollBack = false;
                toast_slider_container.setBackgroundColor(Color.RED);
                simple_message_slider_message.setText(Utils.getString(R.string.book_exists_on_database, context));

            } else {
                // New book: the listener reload is requested, and any exception from onReload
                // reaches the catch with needRollBack already true.
                toast_slider_container.setBackgroundColor(context.getResources().getColor(R.color.ketabkhan_secondary_color));
                needRollBack = true;
                if(ionNewBookList != null) {
                    ionNewBookList.onReload();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            if(e != null) {
                Log.e(TAG, String.valueOf(e.getMessage()));
            }

            rollBack(needRollBack);

        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            if(e != null) {
                Log.e(TAG, String.valueOf(e.getMessage()));
            }

            rollBack(needRollBack);

        } finally {

            // Runs after success, duplicate or failure alike: the result text stays on screen for
            // 1500 ms, then the overlay is hidden, the panel closed and ChangeMainPages(1) posted
            // on the default EventBus.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    transparent_view.setVisibility(View.GONE);
                    toast_slider.closeLayer(true);

                    EventBus.getDefault().post(new ChangeMainPages(1));
                }
            }, 1500);

        }
    }

    /**
     * Always shows the failure text on red, and deletes data only when needRollBack is true. The
     * book removed is the ContentInformation row with the largest id, found by ordering id
     * descending and taking one row. Its id then keys deletions in the four book tables, and an
     * empty table means nothing is deleted.
     */
    private void rollBack(boolean needRollBack) {
        toast_slider_container.setBackgroundColor(Color.RED);
        simple_message_slider_message.setText(Utils.getString(R.string.implementing_file_faile, context));
        if(needRollBack == true) {
            ContentInformation contents = SQLite.select(ContentInformation_Table.id)
                    .from(ContentInformation.class).orderBy(ContentInformation_Table.id, false)
                    .querySingle();
            if(contents != null) {

                // The parent row goes first, then the child rows matched by bookId; each delete is
                // a separate statement with no shared transaction here.
                SQLite.delete(ContentInformation.class).where(ContentInformation_Table.id.eq(contents.getId())).execute();
                SQLite.delete(BookContentLists.class).where(BookContentLists_Table.bookId.eq(contents.getId())).execute();
                SQLite.delete(Contents.class).where(Contents_Table.bookId.eq(contents.getId())).execute();
                SQLite.delete(PageFootNotes.class).where(PageFootNotes_Table.bookId.eq(contents.getId())).execute();
                SQLite.delete(Pages.class).where(Pages_Table.bookId.eq(contents.getId())).execute();

            }
            simple_message_slider_message.setText(Utils.getString(R.string.implementing_file_faile, context));
            toast_slider_container.setBackgroundColor(Color.RED);
            // White text is set only on this branch, over the red background.
            simple_message_slider_message.setTextColor(Color.WHITE);
        }
    }

    /**
     * Callback for a listener that must refresh its book list once a new book is accepted.
     */
    public interface IonNewBookList {
        void onReload();
    }

    /**
     * Static, so one listener is shared by every instance and outlives any single fragment; a
     * later call replaces the earlier one, and passing null turns the callback off.
     */
    public static IonNewBookList ionNewBookList;
    public static void setOnNewBookList(IonNewBookList iNewBookList) {
        ionNewBookList = iNewBookList;
    }

    /**
     * Any open panel is closed first. The presence of any UserInformation row counts as logged in.
     * With no row, the overlay and login prompt appear, and 1500 ms later currentView is saved as
     * fragmentShopping before ActivityLogin is launched with a transition animating from
     * pick_from_sdcard.
     */
    @OnClick(R.id.update_list_from_web_service)
    public void onUpdateFromServer(View View) {

        toast_slider.closeLayer(false);

        UserInformation userInformations = SQLite.select().from(UserInformation.class).querySingle();
        if (userInformations == null) {

            transparent_view.setVisibility(View.VISIBLE);
            simple_message_slider_message.setText(Utils.getString(R.string.please_login_with_your_account, context));
            UiHelper.showSlidingPopup(toast_slider, 0, true);

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    SP.getInstance().setString(SP.SharedPrefsTypes.currentView, "fragmentShopping");
                    Intent intent = new Intent(activity, ActivityLogin.class);
                    ActivityTransitionLauncher.with(activity)
                            .from(pick_from_sdcard)
                            .launch(intent);
                }
            }, 1500);

        } else {

            Utils.toast("ok", context);

        }
    }

    /**
     * Builds the picker settings, creates RahtooShe.MISC if it is absent and attaches the
     * selection listener. The picker is shown only when read permission is already granted;
     * otherwise permission is requested and the picker is shown from onRequestPermissionsResult.
     */
    @OnClick(R.id.pick_from_sdcard)
    public void onPickFromSdcard(View View) {

        DialogProperties properties = new DialogProperties();
        // single selection, files only
        properties.selection_mode = 0;
        properties.selection_type = 0;

        File attachmentsDirectory = new File(RahtooShe.MISC);
        if (!attachmentsDirectory.exists()) {
            File file = new File(RahtooShe.MISC);
            file.mkdirs();
        }


        // Both error_dir and offset point at the fixed /sdcard path.
        properties.error_dir = new File("/sdcard");
        properties.offset = new File("/sdcard");
        properties.extensions = null;

        dialog = new FilePickerDialog(activity, properties);
        dialog.setDialogSelectionListener(new DialogSelectionListener() {
            @Override
            public void onSelectedFilePaths(final String[] files) {
                //files is the array of the paths of files selected by the Application User.
                if(files.length > 0) {

                    simple_message_slider_message.setText(Utils.getString(R.string.please_wait_for_implementing_book, context));
                    toast_slider_container.setBackgroundColor(context.getResources().getColor(R.color.ketabkhan_secondary_color));
                    simple_message_slider_message.setTextColor(Color.WHITE);
                    UiHelper.showSlidingPopup(toast_slider, 0, false);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            parseSelectedBookContains(files[0]);
                        }
                    }, 1500);

                } else {
                    dialog.dismiss();
                }
            }
        });

        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {

            dialog.show();
            // The layout is set after show so the dialog takes the full width; the
            // permission-callback path shows the dialog without this call.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        } else {

            requestPermissions(new
                    String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_PERMISSION);

        }
    }


    /**
     * Only request code READ_PERMISSION is handled; any other code does nothing. The stored picker is shown
     * only if the first result is a grant.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case READ_PERMISSION: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //Permission has granted by Application User.
                    if(dialog != null)
                        dialog.show();

                }
                return;
            }
        }
    }
}
