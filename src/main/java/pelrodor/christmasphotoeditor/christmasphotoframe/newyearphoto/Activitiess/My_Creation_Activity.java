/*
 * Lists the .jpeg files in the "Christmas Photo Editor" folder at the root of external storage as
 * a grid of thumbnails, in reverse name order. imagePaths holds their absolute paths in grid
 * order, so a tap's position indexes it directly. The tapped path is stored in
 * AppData.savedImagePath before ShareActivity starts, which is how that screen learns which
 * picture to show.
 */
package pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.Activitiess;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.R;
import unnamed.AppData;
import unnamed.FrameAdapter;

/**
 * The saved pictures, newest first. A tap opens that picture on ShareActivity.
 */
public class My_Creation_Activity extends AppCompatActivity {
    public ArrayList<String> imagePaths = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        // listFiles returns null when the folder is missing or cannot be read; the grid then stays
        // empty instead of failing.
        File[] files = new File(Environment.getExternalStorageDirectory(), "Christmas Photo Editor").listFiles((dir, name) -> name.endsWith(".jpeg"));
        if (files != null) {
            // The names are the times of saving, so the reverse order of names is newest first.
            Arrays.sort(files, Collections.reverseOrder());
            for (File file : files) {
                this.imagePaths.add(file.getAbsolutePath());
            }
        }
        GridView gridView = (GridView) findViewById(R.id.mycreationgrid);
        // decode is overridden because the adapter's default reads from assets, while these paths
        // are files on storage.
        gridView.setAdapter(new FrameAdapter(this.imagePaths, this) {
            @Override
            protected Bitmap decode(String path) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A sample size of 4 keeps every fourth pixel in each direction. A 4000x3000 photo
                // decodes as 1000x750, a sixteenth of the memory, which is enough for a grid cell.
                options.inSampleSize = 4;
                return BitmapFactory.decodeFile(path, options);
            }
        });
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            AppData.savedImagePath = this.imagePaths.get(position);
            startActivity(new Intent(this, ShareActivity.class));
        });
    }
}
