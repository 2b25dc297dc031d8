/*
 * Shared request form. onCreateView inflates the form, wires the submit button and asks
 * optionService for the spinner's choices, passing the missioner id. A subclass turns that reply
 * into options, and on submit builds its own parameters and hands them to send. setRahtooShe must
 * be called before the view is created, because onCreateView uses rahtooShe at once. The spinner
 * is filled only while the fragment is attached.
 */
package ir.syrodex.rahtooshe.samta.domain;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.List;

import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.RahtooShe;
import ir.syrodex.rahtooshe.samta.OnCompleteListener;
import ir.syrodex.rahtooshe.samta.Service;

/**
 * Base of the request tabs (layout register_request): one option from a spinner plus a description;
 * the submit service answers "true" when the request is stored.
 */
abstract class SamtaRegisterFragment<T> extends Fragment {
    protected RahtooShe rahtooShe;
    private Spinner spinner;
    private EditText descriptionEdit;

    public void setRahtooShe(RahtooShe rahtooShe) {
        this.rahtooShe = rahtooShe;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.register_request, container, false);
        spinner = (Spinner) root.findViewById(R.id.registerSpinner);
        descriptionEdit = (EditText) root.findViewById(R.id.registerDescriptionEdit);
        root.findViewById(R.id.registerSubmitButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is null until the options reply fills the adapter, or when that
                // list is empty, so submit never runs without a choice. The cast is unchecked and
                // relies on options returning List<T>.
                if (spinner.getSelectedItem() != null)
                    submit((T) spinner.getSelectedItem(), descriptionEdit.getText().toString());
            }
        });
        rahtooShe.callServiceWrapper_S(new OnCompleteListener<Object>() {
            @Override
            public void onComplete(Object result) {
                if (isAdded())
                    spinner.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.spinner_list_item, options(result)));
            }

            @Override
            public void onError(String errorMessage) {
            }
        }, optionService(), rahtooShe.getMissionerId_S());
        return root;
    }

    abstract Service optionService();

    abstract List<T> options(Object result);

    abstract void submit(T option, String description);

    protected void send(Service service, String... params) {
        rahtooShe.callServiceWrapper_S(new OnCompleteListener<String>() {
            @Override
            public void onComplete(String result) {
                // parseBoolean ignores case and returns false for null or any text but "true", so
                // every other reply shows the failure toast and keeps the description.
                boolean ok = Boolean.parseBoolean(result);
                Toast.makeText(rahtooShe, ok ? "درخواست شما ثبت شد" : "درخواست ثبت نشد", Toast.LENGTH_LONG).show();
                if (ok && isAdded())
                    descriptionEdit.setText("");
            }

            @Override
            public void onError(String errorMessage) {
            }
        }, service, params);
    }
}
