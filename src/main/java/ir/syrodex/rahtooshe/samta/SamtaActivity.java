/*
 * Base activity that wraps each subclass's content in a shared shell layout holding a toolbar, a
 * right-side drawer of navigation entries and a slide-down left menu. All wiring happens inside
 * setContentView: the subclass view goes into the samtaContent frame, then the toolbar buttons,
 * the drawer and the left-menu listeners are attached. The right drawer lists every MenuItem
 * through one MenuAdapter shared by all instances, and a tap starts that entry's activity. The
 * left menu header shows data from a static MissionerInfo shared across activities, read whenever
 * the menu is set visible. Subclasses must call setShowToolbar before setContentView, and setTitle
 * only after it.
 */
package ir.syrodex.rahtooshe.samta;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NavUtils;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.RahtooShe;
import ir.syrodex.rahtooshe.samta.domain.MissionerInfo;
import ir.syrodex.rahtooshe.util.ImageHelper;

public abstract class SamtaActivity extends AppCompatActivity {

    /**
     * Intent extra key, set to true by the drawer click listener when the chosen MenuItem has
     * leftTab set.
     */
    protected static final String LEFT_TAB_FLAG = "left_tab_flag";
    /**
     * Static, so one value serves every SamtaActivity instance in the process; it stays null until
     * setMissionerInfo is called, and while null the left menu header views are not filled.
     */
    private static MissionerInfo missionerInfo;
    protected RahtooShe getSamtaApp() {
        return (RahtooShe) getApplication();
    }

    /**
     * showToolbar is read only inside setContentView, so changing it later has no effect on the
     * current shell; leftMenuVisibility mirrors whether the left menu is shown and changes only
     * through setLeftMenuVisibility.
     */
    private boolean showToolbar = true, leftMenuVisibility = false;
    /**
     * Right drawer entries, listed in declaration order because MenuAdapter is built from
     * values(); each holds a numeric id, a title string resource, an icon resource and the
     * activity class a tap starts.
     */
    private enum MenuItem {
        DispatchRequest(1, R.string.dispatch_request_title, R.mipmap.ic_dispatch_dispatch, DispatchRequestActivity.class),
        DispatchReport(2, R.string.dispatch_report_title, R.mipmap.ic_dispatch, DispatchReportActivity.class),
        MissionerCourse(3, R.string.missioner_course_title, R.mipmap.ic_course, MissionerCourseActivity.class),
        MissionerSpeciality(4, R.string.missioner_speciality_title, R.mipmap.ic_speciality, MissionerSpecialityActivity.class),
        TransferReport(5, R.string.transfer_title, R.mipmap.ic_transfer, TransferActivity.class),
        BattleFieldCertify(6, R.string.battle_field_certify_title, R.mipmap.ic_battle_field_certify, BattleFieldCertifyActivity.class),
        DispatchCertify(7, R.string.dispatch_certify_title, R.mipmap.ic_dispatch_certify, DispatchCertifyActivity.class),
        InterviewReserve(8, R.string.interview_reserve_title, R.mipmap.ic_interview, InterviewReserveActivity.class),
        MessageInbox(9, R.string.message_inbox_title, R.mipmap.ic_message_inbox, MessageInboxActivity.class),
        MessageOutbox(10, R.string.message_outbox_title, R.mipmap.ic_message_outbox, MessageOutboxActivity.class),
        SendMessage(11, R.string.message_compose, R.mipmap.ic_message_compose, MessageComposeActivity.class),
        HelpMessage(12, R.string.helpmms, R.mipmap.ic_menu_left_help, BrowserActivity.class)
        ;

        long id;
        int titleId;
        int iconId;
        Class<? extends SamtaActivity> activityClass;
        MenuItem(long id, int titleId, int iconId, Class<? extends SamtaActivity> activityClass) {
            this.id = id;
            this.titleId = titleId;
            this.iconId = iconId;
            this.activityClass = activityClass;
        }

        /**
         * Defaults to false and is set only by the five-argument constructor; when true, the click
         * listener adds LEFT_TAB_FLAG to the launch intent.
         */
        boolean leftTab = false;
        MenuItem(long id, int titleId, int iconId,
                 Class<? extends SamtaActivity> activityClass, boolean leftTab) {
            this.id = id;
            this.titleId = titleId;
            this.iconId = iconId;
            this.activityClass = activityClass;
            this.leftTab = leftTab;
        }

        @Override
        public String toString() {
            // ArrayAdapter fills the title text from toString, so the title is resolved through
            // the shared adapter's application context; before the adapter exists it falls back to
            // the constant name, for example "DispatchRequest".
            return MenuAdapter.instance != null ?
                    MenuAdapter.instance.getContext().getString(titleId) :
                    super.toString();
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Layout ids go through the View overload so both paths end up inside the same shell.
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        // Installing the shell replaces any earlier content, so each call rebuilds the toolbar and
        // menus and attaches fresh listeners before the subclass view is added to the samtaContent
        // frame.
        super.setContentView(R.layout.samta);
        FrameLayout samtaContent = (FrameLayout) findViewById(R.id.samtaContent);
        samtaContent.addView(view);
        // Toolbar visibility is decided once here from showToolbar; GONE also removes the space
        // the toolbar takes.
        findViewById(R.id.samtaToolbar).setVisibility(showToolbar ? View.VISIBLE : View.GONE);
        findViewById(R.id.toolbarBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The title is applied again now because setTitle writes into samtaToolbarNavigation,
        // which exists only once the shell is inflated; calling setTitle before setContentView
        // reaches a null view.
        setTitle(getTitle());
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.samtaDrawer);
        // Any slide of the right drawer closes the left menu, so the two menus are not shown over
        // each other.
        drawer.setDrawerListener(new DrawerLayout.SimpleDrawerListener(){
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                closeLeftMenu();
            }
        });
        // The right toolbar button opens the drawer anchored to the right edge.
        findViewById(R.id.toolbarRightMenu).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                drawer.openDrawer(Gravity.RIGHT);
            }
        });
        drawer.setDrawerShadow(R.drawable.menu_right_shadow, Gravity.LEFT);

        ListView drawerList = (ListView) findViewById(R.id.samtaRightMenu);
        // One adapter is shared by all activities. It keeps the application context, and titles
        // are resolved through that context.
        drawerList.setAdapter(MenuAdapter.getInstance(this));
        // Taps go to OnMenuItemClickListener, which closes the drawer and then starts the entry's
        // activity.
        drawerList.setOnItemClickListener(new OnMenuItemClickListener());

        // Tapping the left menu's container outside the menu itself closes the left menu.
        findViewById(R.id.samtaLeftMenuParent).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                closeLeftMenu();
            }
        });
        findViewById(R.id.toolbarLeftMenu).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Toggles the left menu; opening it also refills its header from missionerInfo.
                setLeftMenuVisibility(!leftMenuVisibility);
            }
        });
        // The shortcut image also carries the unread count drawn by setLeftMenuInfo; tapping it
        // opens the inbox and closes the left menu.
        findViewById(R.id.menuLeftShortcut).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(SamtaActivity.this, MessageInboxActivity.class));
                closeLeftMenu();
            }
        });
        // The left-menu entries are views of the shell, so their listeners can only be bound after
        // it is inflated above.
        initLeftMenuActions();
    }

    /**
     * Animates only on a real change: the menu slides down or up while its container fades, and
     * the container ends VISIBLE or INVISIBLE. The header is then refilled on every call that
     * leaves the menu open with missionerInfo set, so closing never touches it.
     */
    private void setLeftMenuVisibility(boolean visibility) {
        if (leftMenuVisibility != visibility) {
            leftMenuVisibility = visibility;
            View parent = findViewById(R.id.samtaLeftMenuParent);
            View menu = findViewById(R.id.samtaLeftMenu);
            Animation slid = AnimationUtils.loadAnimation(
                                this, visibility ? R.anim.slid_down_menu : R.anim.slid_up_menu);
            Animation fade = AnimationUtils.loadAnimation(
                                this, visibility ? R.anim.fade_in_menu : R.anim.fade_out_menu);
            menu.startAnimation(slid);
            parent.startAnimation(fade);
            parent.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
        }
        if (leftMenuVisibility && missionerInfo != null) {
            // Only the first entry of each list is shown; get(0) on an empty list throws
            // IndexOutOfBoundsException, so both lists need at least one entry.
            final MissionerInfo.Main main = missionerInfo.getMainInfoList().get(0);
            final MissionerInfo.Extra extra = missionerInfo.getExtraInfoList().get(0);
            setLeftMenuInfo(main.getFullName(), String.valueOf(main.getFileNo()), main.getGrade(),
                    extra.getUnreadMessageCount(), extra.getImageBase64());
        }
    }

    protected boolean isLeftMenuVisibile() {
        return leftMenuVisibility;
    }

    /**
     * When the menu is already closed this does nothing: no animation runs and the header is not
     * refilled.
     */
    protected void closeLeftMenu() {
        setLeftMenuVisibility(false);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open left menu first; only the next press reaches the default back
        // handling.
        if (leftMenuVisibility)
            closeLeftMenu();
        else
            super.onBackPressed();
    }

    @Override
    public void setTitle(int titleId) {
        // Resolves the string and routes it through the CharSequence overload so the toolbar text
        // changes as well.
        setTitle(getString(titleId));
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        TextView toolbarNav = (TextView) findViewById(R.id.samtaToolbarNavigation);
        toolbarNav.setText(title);
    }

    public void setShowToolbar(boolean showToolbar) {
        this.showToolbar = showToolbar;
    }

    /**
     * Fills the left menu header: name, file number and grade as text, the unread count drawn over
     * the shortcut icon by ImageHelper, and a photo that arrives as Base64 text.
     */
    private void setLeftMenuInfo(String fullName, String fileNo, String grade,
                                 String mailCount, String image) {
        ((TextView) findViewById(R.id.menu_left_name)).setText(fullName);
        ((TextView) findViewById(R.id.menuLeftFileNo)).setText(fileNo);
        ((TextView) findViewById(R.id.menuLeftGrade)).setText(grade);
        ((ImageView) findViewById(R.id.menuLeftShortcut)).setImageBitmap(
                ImageHelper.drawTextToBitmap(this, R.mipmap.ic_message_shortcut, mailCount));
        // Flag 0 is Base64.DEFAULT; decode throws IllegalArgumentException on malformed text, and
        // decodeByteArray returns null for bytes that are not an image, which leaves the image
        // view empty.
        byte[] temp = Base64.decode(image, 0);
        ((ImageView) findViewById(R.id.menuLeftImage)).setImageBitmap(
                BitmapFactory.decodeByteArray(temp, 0, temp.length));
    }

    /**
     * Shared by all activities; a new value shows the next time any left menu is opened.
     */
    protected static void setMissionerInfo(MissionerInfo mi) {
        missionerInfo = mi;
    }

    protected static MissionerInfo getMissionerInfo() {
        return missionerInfo;
    }

    /**
     * Binds the left-menu entries; each opens its screen and then closes the left menu, except
     * exit, which navigates away instead.
     */
    private void initLeftMenuActions() {
        findViewById(R.id.samtaLeftMenuUpdate).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The update page address carries the version string from getSamtaApp(); the
                // address and a fixed title travel as ADDRESS_KEY and TITLE_KEY extras.
                String url = "http://mobile.portal.example/update.aspx?ver=" + getSamtaApp().getVersionNo_S();
                Intent intent = new Intent(SamtaActivity.this, BrowserActivity.class);
                intent.putExtra("ADDRESS_KEY", url);
                intent.putExtra("TITLE_KEY", "بروز رسانی");
                startActivity(intent);
                closeLeftMenu();
            }
        });
        findViewById(R.id.samtaLeftMenuRank).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Same extras as the update entry, with a fixed address and title for the rating
                // page.
                String url = "http://mobile.portal.example/vote.aspx";
                Intent intent = new Intent(SamtaActivity.this, BrowserActivity.class);
                intent.putExtra("ADDRESS_KEY", url);
                intent.putExtra("TITLE_KEY", "امتیاز به برنامه");
                startActivity(intent);
                closeLeftMenu();
            }
        });
        findViewById(R.id.samtaLeftMenuPassword).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(SamtaActivity.this, ChangePasswordActivity.class));
                closeLeftMenu();
            }
        });
        findViewById(R.id.samtaLeftMenuComment).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(SamtaActivity.this, SubmitCommentActivity.class));
                closeLeftMenu();
            }
        });
        findViewById(R.id.samtaLeftMenuError).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(SamtaActivity.this, SubmitErrorActivity.class));
                closeLeftMenu();
            }
        });
        findViewById(R.id.samtaLeftMenuAbout).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(SamtaActivity.this, AboutActivity.class));
                closeLeftMenu();
            }
        });
        findViewById(R.id.samtaLeftMenuHelp).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Starts BrowserActivity without the ADDRESS_KEY and TITLE_KEY extras that the
                // update and rating entries pass.
                startActivity(new Intent(SamtaActivity.this, BrowserActivity.class));
                closeLeftMenu();
            }
        });
        findViewById(R.id.samtaLeftMenuExit).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The target intent is built from the application context and flagged with
                // EXIT_KEY; NavUtils.navigateUpTo moves up to MenuActivity rather than stacking a
                // new screen, and the left menu is left as it is.
                Intent intent = new Intent(getSamtaApp(), MenuActivity.class);
                intent.putExtra("EXIT_KEY", true);
                NavUtils.navigateUpTo(SamtaActivity.this, intent);
            }
        });
    }

    /**
     * Held in one static field and built from the application context, so it outlives any single
     * activity and backs every drawer; its rows are all MenuItem values.
     */
    private static class MenuAdapter extends ArrayAdapter<MenuItem> {

        static MenuAdapter instance = null;
        /**
         * Created on the first call and reused afterwards; later calls ignore their context
         * argument.
         */
        static MenuAdapter getInstance(Context context) {
            if (instance == null)
                instance = new MenuAdapter(context.getApplicationContext());
            return instance;
        }

        MenuAdapter(Context context) {
            // Row layout right_menu_item; ArrayAdapter writes each item's toString into
            // menuItemTitle.
            super(context, R.layout.right_menu_item, R.id.menuItemTitle, MenuItem.values());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // super.getView inflates or reuses the row and sets the title; the icon is set on
            // every call because a reused row still shows the previous entry's icon.
            View root = super.getView(position, convertView, parent);
            ImageView imageView = (ImageView) root.findViewById(R.id.menuItemIcon);
            imageView.setImageResource(getItem(position).iconId);
            return root;
        }

    }

    /**
     * Drawer tap handler: reads the MenuItem at the tapped position, builds an intent for its
     * activity, closes the right drawer, then starts it.
     */
    private class OnMenuItemClickListener implements android.widget.AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The drawer list is backed by MenuAdapter, so each item is a MenuItem and the cast
            // holds.
            MenuItem menuItem = (MenuItem) parent.getAdapter().getItem(position);
            Class<? extends SamtaActivity> activityClass = menuItem.activityClass;
            if (activityClass == null)
                finish();
            else {
                Intent intent = new Intent(SamtaActivity.this, activityClass);
                if (menuItem.leftTab)
                    intent.putExtra(LEFT_TAB_FLAG, true);
                DrawerLayout drawer = (DrawerLayout) findViewById(R.id.samtaDrawer);
                drawer.closeDrawer(Gravity.RIGHT);
                startActivity(intent);
            }
        }
    }
}
