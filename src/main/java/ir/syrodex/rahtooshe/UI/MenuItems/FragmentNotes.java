/*
 * Shows the user's saved notes from the UserCustomNotes table in a RecyclerView and lets the user
 * create, view, edit and delete them through two SlidingLayer panels: one holding a new-note form,
 * and one that shows a tapped note and can switch into edit mode. Every insert, successful update
 * or delete is followed by a fresh full query whose list is handed to the adapter. Panel open and
 * close states are posted as EventOpeningSlides on the default EventBus. Between onStart and
 * onStop the fragment also listens for EventCloseSliders and EventChangeUserNotesIconsVisibility,
 * so toolbar buttons elsewhere can drive save, delete and cancel. A static IonSlidingVisibility
 * listener, set through setIonSlidingVisibility, is told when the create panel is shown or hidden.
 */
package ir.syrodex.rahtooshe.UI.MenuItems;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import ir.syrodex.rahtooshe.CoreApplication.Commons.PersianFontType;
import ir.syrodex.rahtooshe.CoreApplication.Commons.Utils;
import ir.syrodex.rahtooshe.CoreApplication.Events.EventChangeUserNotesIconsVisibility;
import ir.syrodex.rahtooshe.CoreApplication.Events.EventCloseSliders;
import ir.syrodex.rahtooshe.CoreApplication.Events.EventOpeningSlides;
import ir.syrodex.rahtooshe.CoreApplication.Events.IonBackPressed;
import ir.syrodex.rahtooshe.CoreApplication.Events.IonSlidingVisibility;
import ir.syrodex.rahtooshe.CoreApplication.Libraries.SlidingLayer.SlidingLayer;
import ir.syrodex.rahtooshe.CoreApplication.Libraries.SweetAlert.AlachiqAlertDialog;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.UserCustomNotes;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.UserCustomNotes_Table;
import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.UI.Adapters.UserCustomNotesAdapter;
import ir.syrodex.rahtooshe.UI.BaseApplicationUi.BaseFragments;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements IonBackPressed so the host can route the back key to onBackAction.
 */
public class FragmentNotes extends BaseFragments implements IonBackPressed {
    private UserCustomNotesAdapter adapter;
    @BindView(R.id.notes_lists)
    RecyclerView notes_lists;
    @BindView(R.id.fab_create_new_note)
    FloatingActionButton fab_create_new_note;
    @BindView(R.id.create_new_note)
    TextView create_new_note;
    @BindView(R.id.sliding_create_new_note)
    SlidingLayer sliding_create_new_note;
    @BindView(R.id.add_new_note)
    TextView add_new_note;
    @BindView(R.id.close_new_note)
    TextView close_new_note;
    @BindView(R.id.sliding_show_note)
    SlidingLayer sliding_show_note;
    @BindView(R.id.show_note_title)
    TextView show_note_title;
    @BindView(R.id.show_note_title_label)
    TextView show_note_title_label;
    @BindView(R.id.show_book_name)
    TextView show_book_name;
    @BindView(R.id.show_book_name_label)
    TextView show_book_name_label;
    @BindView(R.id.show_note_content_label)
    TextView show_note_content_label;
    @BindView(R.id.close_show_note)
    TextView close_show_note;
    @BindView(R.id.edit_current_note)
    TextView edit_current_note;
    @BindView(R.id.transparent_view)
    FrameLayout transparent_view;
    @BindView(R.id.note_content_text)
    EditText note_content_text;
    @BindView(R.id.note_content_book_name)
    EditText note_content_book_name;
    @BindView(R.id.create_new_note_container)
    LinearLayout create_new_note_container;
    @BindView(R.id.note_book_on_favorite_list)
    EditText note_book_on_favorite_list;
    @BindView(R.id.enter_note_title)
    TextView enter_note_title;
    @BindView(R.id.enter_note_content)
    TextView enter_note_content;
    @BindView(R.id.enter_book_name)
    TextView enter_book_name;
    @BindView(R.id.show_note_content)
    TextView show_note_content;
    @BindView(R.id.note_found_content_text)
    EditText note_found_content_text;
    @BindView(R.id.note_found_content_book_name)
    EditText note_found_content_book_name;
    @BindView(R.id.book_found_description)
    EditText book_found_description;
    @BindView(R.id.save_current_note)
    TextView save_current_note;
    @BindView(R.id.cancel_save_current_note)
    TextView cancel_save_current_note;
    @BindView(R.id.delete_current_note)
    TextView delete_current_note;

    /**
     * Snapshot of every note row; it is replaced, not mutated, after each insert, update or delete
     * and then passed to the adapter through setData.
     */
    private List<UserCustomNotes> userNotes = new ArrayList<>();
    /**
     * The note shown in the show panel, loaded by id when a list row is tapped; edit, save and
     * delete all act on this object.
     */
    private UserCustomNotes selectedNote;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Static, so a single listener is shared by every instance of the fragment; each use below
     * null-checks it first.
     */
    public static IonSlidingVisibility ionSlidingVisibility;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_notes, container, false);
        // Binding has to happen before any use of the annotated fields below; unbinder, activity
        // and context are fields of BaseFragments.
        unbinder = ButterKnife.bind(this, view);
        // The dialogs, toasts, font overrides and layout manager below all use these two fields,
        // so they must be set here before those calls.
        activity = getActivity();
        context = activity.getBaseContext();

        // User dragging is turned off on both panels, so they move only through the openLayer and
        // closeLayer calls in this class.
        sliding_create_new_note.setSlidingEnabled(false);
        sliding_create_new_note.setStickTo(-1);
        sliding_show_note.setSlidingEnabled(false);
        sliding_show_note.setStickTo(-1);


        // Opening or closing the create panel hides or restores the FAB and posts the matching
        // state on the EventBus; the other callbacks do nothing.
        sliding_create_new_note.setOnInteractListener(new SlidingLayer.OnInteractListener() {
            @Override
            public void onOpen() {
                EventBus.getDefault().post(new EventOpeningSlides(EventOpeningSlides.slideState.opened));
                fab_create_new_note.hide();
            }

            @Override
            public void onShowPreview() {

            }

            @Override
            public void onClose() {
                EventBus.getDefault().post(new EventOpeningSlides(EventOpeningSlides.slideState.closed));
                fab_create_new_note.show();
            }

            @Override
            public void onOpened() {

            }

            @Override
            public void onPreviewShowed() {

            }

            @Override
            public void onClosed() {

            }
        });
        // Same pairing for the show panel: the FAB is hidden while the note view is open and
        // restored when it closes.
        sliding_show_note.setOnInteractListener(new SlidingLayer.OnInteractListener() {
            @Override
            public void onOpen() {
                fab_create_new_note.hide();
                EventBus.getDefault().post(new EventOpeningSlides(EventOpeningSlides.slideState.opened));

            }

            @Override
            public void onShowPreview() {

            }

            @Override
            public void onClose() {
                fab_create_new_note.show();
                EventBus.getDefault().post(new EventOpeningSlides(EventOpeningSlides.slideState.closed));

            }

            @Override
            public void onOpened() {

            }

            @Override
            public void onPreviewShowed() {

            }

            @Override
            public void onClosed() {

            }
        });

        // Bold face for buttons and labels, regular face for input fields and note text.
        Utils.overrideFonts(context, create_new_note, PersianFontType.SHABNAM_BOLD);
        Utils.overrideFonts(context, add_new_note, PersianFontType.SHABNAM_BOLD);
        Utils.overrideFonts(context, close_new_note, PersianFontType.SHABNAM_BOLD);
        Utils.overrideFonts(context, show_note_title_label, PersianFontType.SHABNAM_BOLD);
        Utils.overrideFonts(context, show_book_name_label, PersianFontType.SHABNAM_BOLD);
        Utils.overrideFonts(context, show_note_content_label, PersianFontType.SHABNAM_BOLD);
        Utils.overrideFonts(context, edit_current_note, PersianFontType.SHABNAM_BOLD);
        Utils.overrideFonts(context, close_show_note, PersianFontType.SHABNAM_BOLD);
        Utils.overrideFonts(context, save_current_note, PersianFontType.SHABNAM_BOLD);
        Utils.overrideFonts(context, cancel_save_current_note, PersianFontType.SHABNAM_BOLD);
        Utils.overrideFonts(context, delete_current_note, PersianFontType.SHABNAM_BOLD);
        Utils.overrideFonts(context, note_content_text, PersianFontType.SHABNAM);
        Utils.overrideFonts(context, note_content_book_name, PersianFontType.SHABNAM);
        Utils.overrideFonts(context, note_book_on_favorite_list, PersianFontType.SHABNAM);
        Utils.overrideFonts(context, enter_note_title, PersianFontType.SHABNAM);
        Utils.overrideFonts(context, enter_book_name, PersianFontType.SHABNAM);
        Utils.overrideFonts(context, enter_note_content, PersianFontType.SHABNAM);
        Utils.overrideFonts(context, show_note_title, PersianFontType.SHABNAM);
        Utils.overrideFonts(context, show_book_name, PersianFontType.SHABNAM);
        Utils.overrideFonts(context, show_note_content, PersianFontType.SHABNAM);
        Utils.overrideFonts(context, note_found_content_text, PersianFontType.SHABNAM);
        Utils.overrideFonts(context, note_found_content_book_name, PersianFontType.SHABNAM);
        Utils.overrideFonts(context, book_found_description, PersianFontType.SHABNAM);
        // Loads every note row synchronously on the UI thread, before the adapter is created with
        // this list.
        userNotes = SQLite.select().from(UserCustomNotes.class).queryList();
        linearLayoutManager = new LinearLayoutManager(context);

        notes_lists.setLayoutManager(linearLayoutManager);
        // A tap re-reads the note from the database by the row's id instead of using the list
        // entry, so the panel shows the stored values.
        adapter = new UserCustomNotesAdapter(userNotes, context, new UserCustomNotesAdapter.IclickOnCustomNote() {
            @Override
            public void onClick(int position, int itemId) {
                selectedNote = SQLite.select().from(UserCustomNotes.class).where(UserCustomNotes_Table.id.eq(itemId)).querySingle();
                if (selectedNote != null) {
                    // Filling and opening the panel is delayed by 500 ms; if no row matches the
                    // id, nothing opens.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            show_note_title.setText(selectedNote.getTitel());
                            show_book_name.setText(selectedNote.getRelatedContent());
                            show_note_content.setText(selectedNote.getDescription());
                            fab_create_new_note.hide();
                            sliding_show_note.openLayer(true);
                            EventBus.getDefault().post(new EventOpeningSlides(EventOpeningSlides.slideState.opened));
                        }
                    }, 500);
                }
            }
        });

        notes_lists.setAdapter(adapter);
        return view;
    }

    private void scaleInFloatingActionMenu(boolean animate) {

        fab_create_new_note.animate().alpha(1f).scaleX(1f).scaleY(1f).setStartDelay(animate ? 300 : 0).start();
    }

    private void scaleOutFloatingActionMenu(boolean animate) {

        fab_create_new_note.animate().alpha(0f).scaleX(0f).scaleY(0f).setStartDelay(animate ? 300 : 0).start();
    }

    @OnClick(R.id.close_new_note)
    public void close_new_note() {
        sliding_create_new_note.closeLayer(true);
        EventBus.getDefault().post(new EventOpeningSlides(EventOpeningSlides.slideState.closed));
    }

    /**
     * Besides closing the panel, this posts EventChangeUserNotesIconsVisibility(false); while
     * started, this fragment is itself subscribed to that event type, so the post reaches the
     * onEvent handler below as well as any other subscriber.
     */
    @OnClick(R.id.close_show_note)
    public void close_show_note() {
        sliding_show_note.closeLayer(true);
        EventBus.getDefault().post(new EventOpeningSlides(EventOpeningSlides.slideState.closed));
        EventBus.getDefault().post(new EventChangeUserNotesIconsVisibility(false));
    }

    @OnClick(R.id.delete_current_note)
    public void delete_current_note() {
        deleteNote();
    }

    /**
     * Asks for confirmation first; only the confirm click deletes selectedNote, reloads the list,
     * dismisses the dialog and, 500 ms later, closes the show panel.
     */
    private void deleteNote() {
        new AlachiqAlertDialog(activity, AlachiqAlertDialog.WARNING_TYPE)
                .setTitleText("یادداشت حذف شود؟")
                .setConfirmText("بلی")
                .setCancelText("خیر")
                .setCancelableDialog(true)
                .showCancelButton(true).setConfirmClickListener(new AlachiqAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(AlachiqAlertDialog sDialog) {
                selectedNote.delete();
                // userNotes now points to a new list while the adapter still holds the old one, so
                // setData has to run before notifyDataSetChanged for the removed row to disappear.
                userNotes = SQLite.select().from(UserCustomNotes.class).queryList();
                adapter.setData(userNotes);
                adapter.notifyDataSetChanged();
                sDialog.dismissWithAnimation();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sliding_show_note.closeLayer(true);
                    }
                }, 500);
            }

            @Override
            public void onItemSelected(AlachiqAlertDialog sDialog, int position) {

            }
        }).show();

    }

    /**
     * Switches the show panel into edit mode by hiding the read-only views and showing the three
     * edit fields, prefilled with selectedNote's current values. It depends on selectedNote having
     * been set by a list tap first. The posted event carries true; this fragment's own handler
     * acts only on the event's button value.
     */
    @OnClick(R.id.edit_current_note)
    public void edit_current_note() {
        show_note_title.setVisibility(View.GONE);
        show_book_name.setVisibility(View.GONE);
        show_note_content.setVisibility(View.GONE);
        edit_current_note.setVisibility(View.GONE);

        note_found_content_text.setVisibility(View.VISIBLE);
        note_found_content_book_name.setVisibility(View.VISIBLE);

        book_found_description.setVisibility(View.VISIBLE);

        note_found_content_text.setText(selectedNote.getTitel());
        note_found_content_book_name.setText(selectedNote.getRelatedContent());
        book_found_description.setText(selectedNote.getDescription());
        EventBus.getDefault().post(new EventChangeUserNotesIconsVisibility(true));
    }

    @OnClick(R.id.save_current_note)
    public void save_current_note() {
        saveNote();
    }

    /**
     * Copies the trimmed edit fields into selectedNote and updates its row. Only when update()
     * returns true are the same trimmed values written to the read-only views, every edit control
     * hidden and the list reloaded. On a false return the panel stays in edit mode with the typed
     * text kept. Nothing happens when no note is selected.
     */
    private void saveNote() {
        if (selectedNote != null) {
            selectedNote.setTitel(note_found_content_text.getText().toString().trim());
            selectedNote.setRelatedContent(note_found_content_book_name.getText().toString().trim());
            selectedNote.setDescription(book_found_description.getText().toString().trim());

            boolean save = selectedNote.update();
            if (save) {
                show_note_title.setVisibility(View.VISIBLE);
                show_book_name.setVisibility(View.VISIBLE);
                show_note_content.setVisibility(View.VISIBLE);
                edit_current_note.setVisibility(View.VISIBLE);
                // The shown text is read again from the fields rather than from selectedNote; both
                // hold the same trimmed strings.
                show_note_title.setText(note_found_content_text.getText().toString().trim());

                show_book_name.setText(note_found_content_book_name.getText().toString().trim());

                show_note_content.setText(book_found_description.getText().toString().trim());

                note_found_content_text.setVisibility(View.GONE);
                note_found_content_book_name.setVisibility(View.GONE);
                book_found_description.setVisibility(View.GONE);
                save_current_note.setVisibility(View.GONE);
                cancel_save_current_note.setVisibility(View.GONE);
                delete_current_note.setVisibility(View.GONE);
                userNotes = SQLite.select().from(UserCustomNotes.class).queryList();
                adapter.setData(userNotes);
                adapter.notifyDataSetChanged();
            }
        }

    }

    @OnClick(R.id.cancel_save_current_note)
    public void cancel_save_current_note() {
        cancelSave();
    }

    /**
     * Leaves edit mode without touching selectedNote or the database; typed changes stay in the
     * hidden fields until edit_current_note refills them.
     */
    private void cancelSave() {
        show_note_title.setVisibility(View.VISIBLE);
        show_book_name.setVisibility(View.VISIBLE);
        show_note_content.setVisibility(View.VISIBLE);
        edit_current_note.setVisibility(View.VISIBLE);


        note_found_content_text.setVisibility(View.GONE);
        note_found_content_book_name.setVisibility(View.GONE);
        book_found_description.setVisibility(View.GONE);
        save_current_note.setVisibility(View.GONE);
        cancel_save_current_note.setVisibility(View.GONE);
        delete_current_note.setVisibility(View.GONE);
    }

    @OnClick(R.id.create_new_note)
    public void create_new_note() {
        sliding_create_new_note.openLayer(true);
        EventBus.getDefault().post(new EventOpeningSlides(EventOpeningSlides.slideState.opened));
    }

    /**
     * The listener is told false before validation, so it hears false even when validation fails
     * and the create panel stays open.
     */
    @OnClick(R.id.add_new_note)
    public void add_new_note() {
        if (ionSlidingVisibility != null) {
            ionSlidingVisibility.onVisibility(false);
        }
        String title = note_content_text.getText().toString().trim();
        String book_name = note_content_book_name.getText().toString().trim();
        String note_content = note_book_on_favorite_list.getText().toString().trim();
        // All three trimmed fields must be non-empty; for example, a title of only spaces trims to
        // an empty string, which leads to the toast instead of a save.
        if (!title.isEmpty() && !book_name.isEmpty() && !note_content.isEmpty()) {
            sliding_create_new_note.closeLayer(true);
            UserCustomNotes note = new UserCustomNotes();
            note.setTitel(title);
            note.setRelatedContent(book_name);
            note.setDescription(note_content);
            // save() writes the new row; the full list is then queried again so the adapter picks
            // it up.
            note.save();
            userNotes = SQLite.select().from(UserCustomNotes.class).queryList();
            adapter.setData(userNotes);
            adapter.notifyDataSetChanged();
        } else {
            Utils.toast("لطفا فیلدهای لازم رو چک کنید", context);
        }
    }

    /**
     * Clears the create form and resets the show panel to its read-only layout before opening the
     * create panel, so edit mode from an earlier note does not carry over.
     */
    @OnClick(R.id.fab_create_new_note)
    public void fab_create_new_note() {
        note_content_text.setText("");
        note_content_book_name.setText("");
        note_book_on_favorite_list.setText("");

        show_note_title.setVisibility(View.VISIBLE);
        show_book_name.setVisibility(View.VISIBLE);
        show_note_content.setVisibility(View.VISIBLE);
        edit_current_note.setVisibility(View.VISIBLE);

        note_found_content_text.setVisibility(View.GONE);
        note_found_content_book_name.setVisibility(View.GONE);
        book_found_description.setVisibility(View.GONE);
        save_current_note.setVisibility(View.GONE);
        cancel_save_current_note.setVisibility(View.GONE);
        delete_current_note.setVisibility(View.GONE);


        sliding_create_new_note.openLayer(true);
        if (ionSlidingVisibility != null) {
            ionSlidingVisibility.onVisibility(true);
        }


    }

    /**
     * Replaces any listener set before; passing null stops the notifications, since every caller
     * checks for null.
     */
    public static void setIonSlidingVisibility(IonSlidingVisibility l) {
        ionSlidingVisibility = l;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration follows onStart and onStop, so events posted while the fragment is stopped
        // are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Hides the overlay view every time but closes only the create panel; an open show panel is
     * left as it is.
     */
    @Override
    public void onBackAction() {
        transparent_view.setVisibility(View.GONE);
        if (sliding_create_new_note.isOpened()) {
            sliding_create_new_note.closeLayer(true);
            EventBus.getDefault().post(new EventChangeUserNotesIconsVisibility(false));
            if (ionSlidingVisibility != null) {
                ionSlidingVisibility.onVisibility(false);
            }
        }
    }

    /**
     * Resets the show panel to its read-only views and closes whichever panel is open, checking
     * the show panel first. With no threadMode, EventBus runs this on the posting thread.
     */
    @Subscribe
    public void onEvent(EventCloseSliders eventCloseSliders) {
        EventBus.getDefault().post(new EventChangeUserNotesIconsVisibility(false));
        show_note_title.setVisibility(View.VISIBLE);
        show_book_name.setVisibility(View.VISIBLE);
        show_note_content.setVisibility(View.VISIBLE);
        edit_current_note.setVisibility(View.VISIBLE);

        note_found_content_text.setVisibility(View.GONE);
        note_found_content_book_name.setVisibility(View.GONE);
        book_found_description.setVisibility(View.GONE);
        if (sliding_show_note.isOpened()) {
            sliding_show_note.closeLayer(true);
        } else if (sliding_create_new_note.isOpened()) {
            sliding_create_new_note.closeLayer(true);
        }
    }

    /**
     * Runs on the main thread and dispatches on the button value. Close leaves edit mode, tells
     * the listener false and posts the closed state. Save and delete reuse saveNote and
     * deleteNote. Any other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventChangeUserNotesIconsVisibility event) {
        if (event.getButton() == EventChangeUserNotesIconsVisibility.selectedButtons.close) {
            cancelSave();
            if (ionSlidingVisibility != null) {
                ionSlidingVisibility.onVisibility(false);
            }

            EventBus.getDefault().post(new EventOpeningSlides(EventOpeningSlides.slideState.closed));
        } else if (event.getButton() == EventChangeUserNotesIconsVisibility.selectedButtons.save) {
            saveNote();
        } else if (event.getButton() == EventChangeUserNotesIconsVisibility.selectedButtons.delete) {
            deleteNote();
        }
    }

}
