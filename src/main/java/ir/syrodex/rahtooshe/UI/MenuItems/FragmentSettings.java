/*
 * Shows the book-reading settings screen: onCreateView inflates the layout, binds its labels and
 * fills each one from the values kept in SP, and each label's click handler re-reads its value,
 * opens a list dialog and, on a pick, writes the chosen item's position back to SP and updates the
 * label. SP stores list positions, not display text, so the option order in each dialog must match
 * the mapping used when the labels are filled: font face 0 or 1, font size 0 to 5 shown as 14 plus
 * the position, line height 0 to 6 shown as 5 to 35, orientation 0 portrait, 1 landscape, 2 auto.
 * The handlers use the context field set in onCreateView, so they rely on the view having been
 * created first.
 */
package ir.syrodex.rahtooshe.UI.MenuItems;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.syrodex.rahtooshe.CoreApplication.Commons.SP;
import ir.syrodex.rahtooshe.CoreApplication.Commons.Utils;
import ir.syrodex.rahtooshe.CoreApplication.Libraries.SweetAlert.AlachiqAlertDialog;
import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.UI.BaseApplicationUi.BaseFragments;

import java.util.ArrayList;
import java.util.List;

public class FragmentSettings extends BaseFragments {


    /**
     * Filled by FragmentSettings_ViewBinding when ButterKnife.bind runs and set back to null by
     * its unbind; the five value labels also carry the click handlers below.
     */
    @BindView(R.id.settings_root)
    LinearLayout settings_root;
    @BindView(R.id.setting_for_font_face)
    TextView setting_for_font_face;
    @BindView(R.id.setting_for_display)
    TextView setting_for_display;
    @BindView(R.id.font_face_value)
    TextView font_face_value;
    @BindView(R.id.font_size_value)
    TextView font_size_value;
    @BindView(R.id.font_height_value)
    TextView font_height_value;
    @BindView(R.id.font_erab_value)
    TextView font_erab_value;
    @BindView(R.id.view_orientation_value)
    TextView view_orientation_value;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Assin each field to the main view XML
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // The returned Unbinder is kept so the bindings can be cleared later; binding has to come
        // before any label is touched below, since the fields are null until then.
        this.unbinder = ButterKnife.bind(this, view);
        // context is stored here because Utils.getString needs it both below and in
        // view_orientation_value.
        activity = getActivity();
        context = activity.getBaseContext();

        // Inject views using ButterKnife
        ButterKnife.bind(this, view);

        int bookFontFaceType = SP.getInstance().getInt(SP.SharedPrefsTypes.bookFontFaceType);

        // 0 maps to the first font name and any other value to the second, the same order as the
        // choices offered in font_face_value.
        font_face_value.setText(bookFontFaceType == 0 ? "شبنم" : "ساحل");

        String bookFontSize = SP.getInstance().getString(SP.SharedPrefsTypes.bookFontSize);
        // The stored value is a dialog position, so the label adds it to the smallest size: stored
        // "2" shows 16, while a never-set empty string shows 14. Integer.parseInt throws
        // NumberFormatException if the stored text is not a number.
        font_size_value.setText(bookFontSize.isEmpty() ? "14" : 14 + Integer.parseInt(bookFontSize) + "");

        String bookLineHeight = SP.getInstance().getString(SP.SharedPrefsTypes.bookLineHeight);
        // A missing line height is saved as "0" so later reads, including the switch in
        // font_height_value, find a defined value; it then shows as 5.
        if(bookLineHeight.isEmpty()){
            SP.getInstance().setString(SP.SharedPrefsTypes.bookLineHeight, "0");
            bookLineHeight = "0";
        }
        // Maps stored positions 0 to 6 to steps of five, (position + 1) * 5, e.g. "3" gives "20";
        // any other value leaves the label empty.
        switch (bookLineHeight) {
            case "0":
                font_height_value.setText("5");
                break;
            case "1":
                font_height_value.setText("10");
                break;
            case "2":
                font_height_value.setText("15");
                break;
            case "3":
                font_height_value.setText("20");
                break;
            case "4":
                font_height_value.setText("25");
                break;
            case "5":
                font_height_value.setText("30");
                break;
            case "6":
                font_height_value.setText("35");
                break;
            default:
                font_height_value.setText("");
                break;
        }

        int bookOrientationView = SP.getInstance().getInt(SP.SharedPrefsTypes.bookOrientationView);
        // 0 shows portrait and 2 automatic; every other value, including 1, falls through to
        // landscape.
        view_orientation_value.setText(bookOrientationView == 0 ?
                Utils.getString(R.string.orientation_view_at_portrait, context):
                (bookOrientationView == 2 ?
                        Utils.getString(R.string.orientation_as_auto, context):
                        Utils.getString(R.string.orientation_as_landscape, context)));




        return view;
    }


    @OnClick(R.id.font_face_value)
    public void font_face_value(View view) {
        // Refreshes the label from storage before the dialog opens, so it shows the saved value
        // while the choice is pending.
        int bookFontFaceType = SP.getInstance().getInt(SP.SharedPrefsTypes.bookFontFaceType);
        font_face_value.setText(bookFontFaceType == 0 ? "شبنم" : "ساحل");

        // The list order defines the stored value: picking position 1 saves 1 and shows the second
        // name.
        List<String> menuItems = new ArrayList<>();
        menuItems.add("شبنم");
        menuItems.add("ساحل");
        new AlachiqAlertDialog(getActivity(), 6)
                .setTitleText("نوع فونت کتاب را انتخاب کنید")
                .setConfirmText("انتخاب")
                .setCancelableDialog(true)
                .setList(menuItems)
                .showCancelButton(true)
                .setItemSelectedClickListener(new AlachiqAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(AlachiqAlertDialog sDialog) {
                    }

                    @Override
                    public void onItemSelected(AlachiqAlertDialog sDialog, int which) {
                        font_face_value.setText(which == 0 ? "شبنم" : "ساحل");
                        // Saves the position rather than the name, which is the form onCreateView
                        // and the next click read back.
                        SP.getInstance().setInt(SP.SharedPrefsTypes.bookFontFaceType, which);
                        sDialog.dismissWithAnimation();
                    }
                })
                .show();



    }

    @OnClick(R.id.font_size_value)
    public void font_size_value(View view) {

        String bookFontSize = SP.getInstance().getString(SP.SharedPrefsTypes.bookFontSize);
        // Same rule as in onCreateView: the label is 14 plus the stored position, or 14 when
        // nothing is stored.
        font_size_value.setText(bookFontSize.isEmpty() ? "14" : 14 + Integer.parseInt(bookFontSize)+"");

        List<String> menuItems = new ArrayList<>();
        // Builds the six sizes 14 to 19, so position which always corresponds to size 14 + which,
        // matching how the label is filled.
        for (int i = 14; i < 20; i++) {
            menuItems.add(i+"");
        }

        new AlachiqAlertDialog(getActivity(), 6)
                .setTitleText("سایز فونت کتاب را انتخاب کنید")
                .setConfirmText("انتخاب")
                .setCancelableDialog(true)
                .setList(menuItems)
                .showCancelButton(true)
                .setItemSelectedClickListener(new AlachiqAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(AlachiqAlertDialog sDialog) {
                    }

                    @Override
                    public void onItemSelected(AlachiqAlertDialog sDialog, int which) {
                        font_size_value.setText(menuItems.get(which));
                        // Stores the position as text, e.g. choosing "17" stores "3", which later
                        // reads back as 14 + 3.
                        SP.getInstance().setString(SP.SharedPrefsTypes.bookFontSize, which+"");
                        sDialog.dismissWithAnimation();
                    }
                })
                .show();
    }

    @OnClick(R.id.font_height_value)
    public void font_height_value(View view) {

        String bookLineHeight = SP.getInstance().getString(SP.SharedPrefsTypes.bookLineHeight);
        // Same mapping as in onCreateView but without its empty-value default; an unset value
        // clears the label here unless onCreateView has already stored "0".
        switch (bookLineHeight) {
            case "0":
                font_height_value.setText("5");
                break;
            case "1":
                font_height_value.setText("10");
                break;
            case "2":
                font_height_value.setText("15");
                break;
            case "3":
                font_height_value.setText("20");
                break;
            case "4":
                font_height_value.setText("25");
                break;
            case "5":
                font_height_value.setText("30");
                break;
            case "6":
                font_height_value.setText("35");
                break;
            default:
                font_height_value.setText("");
                break;
        }

        // Seven choices in the same order as the switch cases, so the picked position equals the
        // stored key.
        List<String> menuItems = new ArrayList<>();
        menuItems.add("5");
        menuItems.add("10");
        menuItems.add("15");
        menuItems.add("20");
        menuItems.add("25");
        menuItems.add("30");
        menuItems.add("35");

        new AlachiqAlertDialog(getActivity(), 6)
                .setTitleText("فاصله بین خطوط کتاب را انتخاب کنید")
                .setConfirmText("انتخاب")
                .setCancelableDialog(true)
                .setList(menuItems)
                .showCancelButton(true)
                .setItemSelectedClickListener(new AlachiqAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(AlachiqAlertDialog sDialog) {
                    }

                    @Override
                    public void onItemSelected(AlachiqAlertDialog sDialog, int which) {
                        font_height_value.setText(menuItems.get(which));
                        // E.g. choosing "25", position 4, stores "4", which the switches map back
                        // to "25".
                        SP.getInstance().setString(SP.SharedPrefsTypes.bookLineHeight, which+"");
                        sDialog.dismissWithAnimation();
                    }
                })
                .show();


    }

    @OnClick(R.id.font_erab_value)
    public void font_erab_value(View view) {

    }

    @OnClick(R.id.view_orientation_value)
    public void view_orientation_value(View view) {
        // Unlike onCreateView, a value outside 0 to 2 leaves the label empty here instead of
        // showing landscape.
        int bookOrientationView = SP.getInstance().getInt(SP.SharedPrefsTypes.bookOrientationView);
        String viewOrientation = "";
        if(bookOrientationView == 0){
            viewOrientation = Utils.getString(R.string.orientation_view_at_portrait, context);
        } else if(bookOrientationView == 1){
            viewOrientation = Utils.getString(R.string.orientation_as_landscape, context);
        } else if(bookOrientationView == 2){
            viewOrientation = Utils.getString(R.string.orientation_as_auto, context);
        }
        view_orientation_value.setText(viewOrientation);


        // Portrait, landscape, auto in this order makes the position equal the stored codes 0, 1,
        // 2.
        List<String> menuItems = new ArrayList<>();
        menuItems.add(Utils.getString(R.string.orientation_view_at_portrait, context));
        menuItems.add(Utils.getString(R.string.orientation_as_landscape, context));
        menuItems.add(Utils.getString(R.string.orientation_as_auto, context));

        new AlachiqAlertDialog(getActivity(), 6)
                .setTitleText("جهت دید کتاب را انتخاب کنید")
                .setConfirmText("انتخاب")
                .setCancelableDialog(true)
                .setList(menuItems)
                .showCancelButton(true)
                .setItemSelectedClickListener(new AlachiqAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(AlachiqAlertDialog sDialog) {
                    }

                    @Override
                    public void onItemSelected(AlachiqAlertDialog sDialog, int which) {
                        view_orientation_value.setText(menuItems.get(which));
                        // Stored as an int, unlike font size and line height, matching the getInt
                        // reads of this key.
                        SP.getInstance().setInt(SP.SharedPrefsTypes.bookOrientationView, which);
                        sDialog.dismissWithAnimation();
                    }
                })
                .show();
    }

}
