/*
 * One button toggles recording, and recorder holds the state. While it is null, a click builds,
 * prepares and starts a MediaRecorder that writes AMR narrowband 3GP audio from the mic into a new
 * file in the app's external cache. While it is set, a click stops and releases it, passes the
 * path to SaveFileSoundC as the "file" extra, then finishes. A failure releases the recorder and
 * shows a toast; a failure on stop also deletes the file and closes the screen. onDestroy releases
 * a recorder still set.
 */
package ir.syrodex.rahtooshe.samta;

import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import java.io.File;

import ir.syrodex.helpConst;
import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.samta.domain.SaveFileSoundC;

/**
 * Sound recorder: the button starts recording to a .3gp file and stops it; the recording is then
 * handed to SaveFileSoundC ("file" extra), which names it and moves it into the voice folder
 * (made here, as the list screens make theirs).
 */
public class sound_manbarV01 extends SamtaActivity {
    private MediaRecorder recorder;
    private File file;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sound_manbar);
        new File(Environment.getExternalStorageDirectory() + File.separator + helpConst.nameMainFolder
                + File.separator + helpConst.nameVoice).mkdirs();
        final Button recordButton = (Button) findViewById(R.id.soundRecordButton);
        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recorder == null) {
                    try {
                        // Named after the current time in milliseconds, so each recording gets a
                        // new file. The setters follow the order MediaRecorder requires: source,
                        // format, encoder, output, then prepare and start.
                        file = new File(getExternalCacheDir(), System.currentTimeMillis() + ".3gp");
                        recorder = new MediaRecorder();
                        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
                        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                        recorder.setOutputFile(file.getPath());
                        recorder.prepare();
                        recorder.start();
                        recordButton.setText("پایان ضبط");
                    } catch (Exception e) {
                        recorder.release();
                        recorder = null;
                        Toast.makeText(sound_manbarV01.this, "ضبط صدا ممکن نیست", Toast.LENGTH_LONG).show();
                    }
                } else {
                    try {
                        // stop throws a RuntimeException when no valid audio was captured, for
                        // example when it is stopped right after starting. The file is then
                        // unusable, so it is deleted.
                        recorder.stop();
                    } catch (RuntimeException e) {
                        recorder.release();
                        recorder = null;
                        file.delete();
                        Toast.makeText(sound_manbarV01.this, "ضبط صدا ممکن نیست", Toast.LENGTH_LONG).show();
                        finish();
                        return;
                    }
                    recorder.release();
                    recorder = null;
                    startActivity(new Intent(sound_manbarV01.this, SaveFileSoundC.class).putExtra("file", file.getPath()));
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (recorder != null)
            recorder.release();
        super.onDestroy();
    }
}
