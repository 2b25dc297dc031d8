/*
 * Builds the search form. A tap on the action button checks the text and starts the results
 * activity, passing the query and its mode in intent extras.
 */
package ir.syrodex.rahtooshe.UI.MenuItems;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import ir.syrodex.rahtooshe.CoreApplication.Commons.Utils;
import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.UI.ActivityShowSearchData;

/*
*  The search menu: looks up library books by title or author and shows the hits in
*  ActivityShowSearchData.
* */
public class FragmentSearch extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        // The views are captured as final locals so the click listener can read them when it
        // fires.
        final EditText text = (EditText) view.findViewById(R.id.search_page_text);
        final RadioButton byAuthor = (RadioButton) view.findViewById(R.id.search_page_by_author);
        view.findViewById(R.id.search_page_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means that text made only of spaces counts as empty and gets the
                // toast instead of a search.
                String search = text.getText().toString().trim();
                if (search.isEmpty()) {
                    Utils.toast(Utils.getString(R.string.please_enter_content_to_search, getActivity()), getActivity());
                    return;
                }
                Intent intent = new Intent(getActivity(), ActivityShowSearchData.class);
                intent.putExtra("search", search);
                // The author button picks "tadvin"; if it is not checked, whatever else is, the
                // mode is "onvan".
                intent.putExtra("type", byAuthor.isChecked() ? "tadvin" : "onvan");
                // An empty "extra" value is always sent along with search and type.
                intent.putExtra("extra", "");
                startActivity(intent);
            }
        });
        return view;
    }
}
