/*
 * Shows a two-level menu built from the MenuItem enum through one shared MenuAdapter. The adapter
 * lists only the items whose parent equals the current level. Tapping an item whose class is
 * MenuActivity opens that level and sets its title, tapping any other item starts its activity,
 * and back returns to the top level. On first creation it fetches user info and stores it with
 * SamtaActivity.setMissionerInfo. The adapter lives in a static field that getInstance rebuilds
 * for a new context and onDestroy clears.
 */
package ir.syrodex.rahtooshe.samta;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.samta.domain.MissionerInfo;

public class MenuActivity extends SamtaActivity implements AdapterView.OnItemClickListener {
    /**
     * An intent extra set to true makes this activity finish immediately in onCreate, without
     * building the menu.
     */
    public static final String EXIT_KEY = "EXIT_KEY";

    private ListView menuList;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu);


        if (getIntent().getBooleanExtra(EXIT_KEY, false))
            finish();
        else {
            menuList = (ListView) findViewById(R.id.menuList);
            menuList.setAdapter(MenuAdapter.getInstance(this));
            menuList.setOnItemClickListener(this);
            // savedInstanceState is non-null on recreation, so the user info is fetched only when
            // the activity first starts.
            if (savedInstanceState == null) {
                try {
                    getSamtaApp().callServiceWrapper2_S(new OnCompleteListener<MissionerInfo>() {
                        @Override
                        public void onComplete(MissionerInfo result) {
                            SamtaActivity.setMissionerInfo(result);
                        }

                        @Override
                        public void onError(String message) {
                            Log.d("fffffee error", message);
                        }
                    }, Service.UserInfo, "1");
                } catch (Exception e) {
                    Toast.makeText(this,"er:137", Toast.LENGTH_SHORT).show();
                }
            }

        }


    }

    @Override
    public void onBackPressed() {
        MenuAdapter menuAdapter = MenuAdapter.getInstance(this);
        // A non-null level means a submenu is shown; at the top level, back falls through to the
        // default behaviour.
        if (menuAdapter.getLevel() != null) {
            if (isLeftMenuVisibile()) {
                closeLeftMenu();
            } else {
                // Clearing the level shows the top-level items again, and the generic menu title
                // is restored.
                menuAdapter.setLevel(null);
                setTitle(R.string.menu_title);
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onDestroy() {
        // Clears the static adapter only if it belongs to this activity, so an adapter built for a
        // newer instance is kept and this destroyed context is not held.
        if (MenuAdapter.instance != null && MenuAdapter.instance.getContext() == this)
            MenuAdapter.instance = null;
        super.onDestroy();
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        MenuAdapter menuAdapter = MenuAdapter.getInstance(this);

        // index counts only the visible items of the current level, not positions in the full
        // enum.
        MenuItem menuItem = menuAdapter.getItem(index);
        Class<? extends SamtaActivity> activityClass = menuItem.activityClass;
        if (activityClass == null)
            finish();
        else if (activityClass == MenuActivity.class) {
            menuAdapter.setLevel(menuItem);
            // getItem returns null past the end of the current level, so the title is set only for
            // a real item.
            if (menuItem != null)
                setTitle(menuItem.titleId);
        } else
            startActivity(new Intent(this, activityClass));
    }

    /**
     * Declaration order is display order. Items built with three arguments have a null parent and
     * appear at the top level; the others appear under the parent they name. A parent constant
     * must be declared before its children, because an enum constant cannot refer by name to a
     * constant declared later.
     */
    private enum MenuItem {
        ManageFile(R.string.manage_file_title, R.mipmap.ic_manage_file, MenuActivity.class),
        ManageDispatch(R.string.manage_dispatch_title, R.mipmap.ic_manage_dispatch, MenuActivity.class),
        ManageInterview(R.string.manage_interview_title, R.mipmap.ic_manage_interview, MenuActivity.class),
        ManageMessage(R.string.manage_message_title, R.mipmap.ic_manage_message, MenuActivity.class),
        DispatchRequest(R.string.dispatch_request_title, R.mipmap.ic_dispatch_dispatch, ManageDispatch, DispatchRequestActivity.class),
        DispatchReport(R.string.dispatch_report_title, R.mipmap.ic_dispatch, ManageDispatch, DispatchReportActivity.class),
        DispatchReporting(R.string.dispatch_reporting_title, R.mipmap.ic_dispatch_reporting, ManageDispatch, DispatchReportingActivity.class),
        MissionerCourse(R.string.missioner_course_title, R.mipmap.ic_course, ManageFile, MissionerCourseActivity.class),
        MissionerSpeciality(R.string.missioner_speciality_title, R.mipmap.ic_speciality, ManageFile, MissionerSpecialityActivity.class),
        TransferReport(R.string.transfer_title, R.mipmap.ic_transfer, ManageFile, TransferActivity.class),
        BattleFieldCertify(R.string.battle_field_certify_title, R.mipmap.ic_battle_field_certify, ManageFile, BattleFieldCertifyActivity.class),
        DispatchCertify(R.string.dispatch_certify_title, R.mipmap.ic_dispatch_certify, ManageFile, DispatchCertifyActivity.class),
        InterviewReserve(R.string.interview_reserve_title, R.mipmap.ic_interview, ManageInterview, InterviewReserveActivity.class),
        MessageInbox(R.string.message_inbox_title, R.mipmap.ic_message_inbox, ManageMessage, MessageInboxActivity.class),
        MessageOutbox(R.string.message_outbox_title, R.mipmap.ic_message_outbox, ManageMessage, MessageOutboxActivity.class),
        SendMessage(R.string.message_compose, R.mipmap.ic_message_compose, ManageMessage, MessageComposeActivity.class),
        ManbarMostanad(R.string.manbar_title, R.mipmap.ic_dispatch_current, MenuActivity.class),
        Sound0(R.string.manbar_title1, R.mipmap.ic_battle_field_certify, ManbarMostanad,  ManbarV02.class),
        Sound(R.string.manbar_title3, R.mipmap.ic_battle_field_certify, ManbarMostanad,  KhateratV01.class),
        Sound1(R.string.manbar_title2, R.mipmap.ic_battle_field_certify, ManbarMostanad, MostanadatV01.class);

        int titleId, iconId;
        MenuItem parent;
        Class<? extends SamtaActivity> activityClass;

        MenuItem(int titleId, int iconId, MenuItem parent, Class<? extends SamtaActivity> activityClass) {
            this.titleId = titleId;
            this.iconId = iconId;
            this.parent = parent;
            this.activityClass = activityClass;
        }

        MenuItem(int titleId, int iconId, Class<? extends SamtaActivity> activityClass) {
            this.titleId = titleId;
            this.iconId = iconId;
            this.parent = null;
            this.activityClass = activityClass;
        }

        @Override
        public String toString() {
            // ArrayAdapter fills the title view from toString, so the resource string is looked up
            // through the current adapter's context; without an adapter the constant name is
            // returned.
            return MenuAdapter.instance != null ? MenuAdapter.instance.getContext().getString(titleId) : super.toString();
        }
    }

    private static class MenuAdapter extends ArrayAdapter<MenuItem> {
        static MenuAdapter instance;

        static MenuAdapter getInstance(Context context) {
            // The adapter is reused only for the same context; any other activity gets a fresh
            // one, and the old adapter is replaced.
            if (instance == null || instance.getContext() != context) {
                instance = new MenuAdapter(context);
            }
            return instance;
        }

        private MenuAdapter(Context context) {
            // Backed by every enum value; filtering by level happens in getItem and getCount.
            super(context, R.layout.menu_item, R.id.menuItemTitle, MenuItem.values());
        }

        private MenuItem parent;

        // position counts only the items of the current level
        @Override
        public MenuItem getItem(int position) {
            // For example, at level ManageMessage, position 2 skips every item with another parent
            // and returns SendMessage after MessageInbox (0) and MessageOutbox (1).
            int index = -1;
            for (int i = 0; i < super.getCount(); i++) {
                MenuItem menuItem = super.getItem(i);
                if (menuItem.parent == parent) {
                    index++;
                    if (index == position) {
                        return super.getItem(i);
                    }
                }
            }
            return null;
        }

        @Override
        public int getCount() {
            // At the top level this counts the five items with a null parent: the four Manage
            // items and ManbarMostanad.
            int count = 0;
            for (int i = 0; i < super.getCount(); i++) {
                MenuItem menuItem = super.getItem(i);
                if (menuItem.parent == parent) {
                    count++;
                }
            }
            return count;
        }

        void setLevel(MenuItem parent) {
            this.parent = parent;
            // Notifying makes the ListView re-read getCount and getItem for the new level.
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = super.getView(position, convertView, parent);
            ImageView menuItemIcon = (ImageView) view.findViewById(R.id.menuItemIcon);

            // Uses the filtered getItem, so the icon matches the title shown at this position.
            int iconId = getItem(position).iconId;
            menuItemIcon.setImageResource(iconId);
            return view;
        }
        public MenuItem getLevel() {
            return parent;
        }
    }


}
