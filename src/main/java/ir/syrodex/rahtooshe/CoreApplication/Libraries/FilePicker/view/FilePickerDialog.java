/*
 * Shows a ListView of one folder at a time, filling entries and the adapter side by side so that a
 * row's position indexes the matching File. Tapping a folder or ".." calls open again to refill
 * both, and tapping a file reports its absolute path to the listener as a one-element array.
 */
package ir.syrodex.rahtooshe.CoreApplication.Libraries.FilePicker.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import ir.syrodex.rahtooshe.CoreApplication.Libraries.FilePicker.controller.DialogSelectionListener;
import ir.syrodex.rahtooshe.CoreApplication.Libraries.FilePicker.model.DialogProperties;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lets the user pick one file: lists the folder given as the properties' offset, ".." goes up,
 * a folder opens, a file (with one of the allowed extensions, if any are set) is reported.
 */
public class FilePickerDialog extends Dialog {
    private DialogProperties properties;
    private DialogSelectionListener listener;
    private ArrayAdapter<String> adapter;
    /**
     * Same order and length as the adapter's rows; when ".." is shown, index 0 is the parent
     * folder.
     */
    private List<File> entries = new ArrayList<>();

    public FilePickerDialog(Context context, DialogProperties mProperties) {
        super(context);
        properties = mProperties;
        ListView list = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                File file = entries.get(position);
                if (file.isDirectory()) {
                    open(file);
                } else if (listener != null) {
                    listener.onSelectedFilePaths(new String[]{file.getAbsolutePath()});
                }
            }
        });
        setContentView(list);
        // If the offset is not an existing folder, the dialog starts in error_dir instead.
        File start = properties.offset.isDirectory() ? properties.offset : properties.error_dir;
        open(start);
    }

    public void setDialogSelectionListener(DialogSelectionListener mListener) {
        listener = mListener;
    }

    private void open(File dir) {
        entries.clear();
        adapter.clear();
        // A root folder has no parent, so it gets no ".." row.
        if (dir.getParentFile() != null) {
            entries.add(dir.getParentFile());
            adapter.add("..");
        }
        // listFiles returns null for a path that is not a readable folder, which leaves at most
        // the ".." row.
        File[] files = dir.listFiles();
        if (files != null) {
            // File sorts by path name, so rows come in character order, with folders mixed among
            // files.
            Arrays.sort(files);
            for (File file : files) {
                if (file.isDirectory() || allowed(file)) {
                    entries.add(file);
                    adapter.add(file.getName());
                }
            }
        }
        setTitle(dir.getAbsolutePath());
    }

    private boolean allowed(File file) {
        // null means no filter, while an empty array lets only folders through because the loop
        // never returns true. With {"pdf"}, "Notes.PDF" matches since both sides are lowercased.
        if (properties.extensions == null)
            return true;
        for (String extension : properties.extensions)
            if (file.getName().toLowerCase().endsWith(extension.toLowerCase()))
                return true;
        return false;
    }
}
