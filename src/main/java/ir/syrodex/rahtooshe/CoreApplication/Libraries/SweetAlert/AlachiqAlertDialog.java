package ir.syrodex.rahtooshe.CoreApplication.Libraries.SweetAlert;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import ir.syrodex.rahtooshe.CoreApplication.Commons.PersianFontType;
import ir.syrodex.rahtooshe.CoreApplication.Commons.Utils;
import ir.syrodex.rahtooshe.R;

/**
 * Stand-in for a SweetAlert-style dialog library, written from its callers in this tree.
 *
 * A title, a text, and confirm/cancel buttons. Type 3 (WARNING_TYPE) is a yes/no question, 0 and
 * 2 a plain message; type 6 lists the strings given to setList and reports the tapped row to
 * onItemSelected; type 7 shows the view given to setCustomView. The setters return the dialog so
 * calls can be chained before show().
 */
public class AlachiqAlertDialog extends Dialog {

    public static final int WARNING_TYPE = 3;
    private static final int LIST_TYPE = 6;

    private final TextView title;
    private final TextView content;
    private final ListView list;
    private final FrameLayout customView;
    private final View buttons;
    private final Button confirm;
    private final Button cancel;
    private OnSweetClickListener confirmListener;
    private OnSweetClickListener itemSelectedListener;

    public interface OnSweetClickListener {
        void onClick(AlachiqAlertDialog dialog);

        void onItemSelected(AlachiqAlertDialog dialog, int position);
    }

    public AlachiqAlertDialog(Context context, int alertType) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.alachiq_alert_dialog);
        title = (TextView) findViewById(R.id.alachiq_title);
        content = (TextView) findViewById(R.id.alachiq_content);
        list = (ListView) findViewById(R.id.alachiq_list);
        customView = (FrameLayout) findViewById(R.id.alachiq_custom_view);
        buttons = findViewById(R.id.alachiq_buttons);
        confirm = (Button) findViewById(R.id.alachiq_confirm);
        cancel = (Button) findViewById(R.id.alachiq_cancel);
        Utils.overrideFonts(context, findViewById(android.R.id.content), PersianFontType.SHABNAM);

        // Without a confirm listener the confirm button only closes the dialog.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null)
                    confirmListener.onClick(AlachiqAlertDialog.this);
                else
                    dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (itemSelectedListener != null)
                    itemSelectedListener.onItemSelected(AlachiqAlertDialog.this, position);
            }
        });
        changeAlertType(alertType);
    }

    // The list type picks by tapping a row, so it has no confirm button.
    public AlachiqAlertDialog changeAlertType(int alertType) {
        list.setVisibility(alertType == LIST_TYPE ? View.VISIBLE : View.GONE);
        confirm.setVisibility(alertType == LIST_TYPE ? View.GONE : View.VISIBLE);
        return this;
    }

    public AlachiqAlertDialog setTitleText(String text) {
        title.setText(text);
        return this;
    }

    public AlachiqAlertDialog setContentText(String text) {
        content.setText(text);
        content.setVisibility(View.VISIBLE);
        return this;
    }

    public AlachiqAlertDialog setConfirmText(String text) {
        confirm.setText(text);
        return this;
    }

    public AlachiqAlertDialog setCancelText(String text) {
        cancel.setText(text);
        return this;
    }

    public AlachiqAlertDialog showCancelButton(boolean show) {
        cancel.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public AlachiqAlertDialog setCancelableDialog(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public AlachiqAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        confirmListener = listener;
        return this;
    }

    public AlachiqAlertDialog setItemSelectedClickListener(OnSweetClickListener listener) {
        itemSelectedListener = listener;
        return this;
    }

    public AlachiqAlertDialog setList(List<String> items) {
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        return this;
    }

    // Shows view below the title in place of the text; showButtons false hides confirm and cancel.
    public void setCustomView(View view, boolean showButtons) {
        if (view.getParent() != null)
            ((ViewGroup) view.getParent()).removeView(view);
        customView.removeAllViews();
        customView.addView(view);
        customView.setVisibility(View.VISIBLE);
        buttons.setVisibility(showButtons ? View.VISIBLE : View.GONE);
    }

    // Closes the dialog; the stand-in has no closing animation.
    public void dismissWithAnimation() {
        dismiss();
    }

}
