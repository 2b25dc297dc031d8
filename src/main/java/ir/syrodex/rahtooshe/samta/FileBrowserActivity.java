/*
 * Lets the user walk external storage from a start directory and return a chosen path. The intent
 * action selects directory mode, where only directories are listed and a select button returns the
 * current one, or file mode, where tapping a file returns it. The current directory lives in one
 * field, which the list click handler changes and show() redraws.
 */
package ir.syrodex.rahtooshe.samta;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ir.syrodex.rahtooshe.R;

/**
 * Picks a directory (SELECT_DIRECTORY_ACTION) or a file (SELECT_FILE_ACTION) under external
 * storage for SaveFileSoundC. Extras in: directoryPath (a File, where browsing starts),
 * showCannotRead (false hides unreadable entries). Result: directoryPathRet or filePathRet.
 */
public class FileBrowserActivity extends AppCompatActivity {
    private static final String PREFIX = "ir.syrodex.rahtooshe.samta.";
    private File current;
    private boolean selectDirectory;
    private boolean showCannotRead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.file_browser);
        // Any action other than the directory one, including no action at all, gives file mode.
        selectDirectory = (PREFIX + "SELECT_DIRECTORY_ACTION").equals(getIntent().getAction());
        showCannotRead = getIntent().getBooleanExtra(PREFIX + "showCannotRead", true);
        current = (File) getIntent().getSerializableExtra(PREFIX + "directoryPath");
        // A missing extra, or a path that is not a directory, falls back to the external storage
        // root.
        if (current == null || !current.isDirectory())
            current = Environment.getExternalStorageDirectory();

        View selectButton = findViewById(R.id.fileBrowserSelectButton);
        selectButton.setVisibility(selectDirectory ? View.VISIBLE : View.GONE);
        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith("directoryPathRet", current);
            }
        });
        ((ListView) findViewById(R.id.fileBrowserList)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String name = (String) parent.getItemAtPosition(position);
                // ".." resolves to the parent. show() adds it only when a parent exists, so this
                // never yields null.
                File f = name.equals("..") ? current.getParentFile() : new File(current, name);
                // A tapped directory becomes current and is redrawn. A file is ignored in
                // directory mode, where files are not listed anyway.
                if (f.isDirectory()) {
                    current = f;
                    show();
                } else if (!selectDirectory)
                    finishWith("filePathRet", f);
            }
        });
        show();
    }

    private void show() {
        ((TextView) findViewById(R.id.fileBrowserPath)).setText(current.getPath());
        List<String> names = new ArrayList<>();
        if (current.getParentFile() != null)
            names.add("..");
        // listFiles returns null when the directory cannot be read, which leaves only the ".."
        // entry.
        File[] files = current.listFiles();
        if (files != null) {
            // Sorting File objects orders them by path, so directories and files are mixed
            // together in name order.
            Arrays.sort(files);
            for (File f : files)
                if ((showCannotRead || f.canRead()) && (!selectDirectory || f.isDirectory()))
                    names.add(f.getName());
        }
        ((ListView) findViewById(R.id.fileBrowserList)).setAdapter(
                new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    private void finishWith(String key, File f) {
        setResult(RESULT_OK, new Intent().putExtra(PREFIX + key, f.getPath()));
        finish();
    }
}
