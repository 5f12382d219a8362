/*
 * Three buttons lead to two screens. Portrait and Landscape set the static orientation and
 * frameType and then open the frame list; My Creation opens the saved pictures directly. The
 * statics are assigned before startActivity, so they are in place when ListAcctivity and the
 * screens after it start. When write permission is missing, a request is made, but the buttons
 * work whether or not it is granted.
 */
package pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.Activitiess.ListAcctivity;
import pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.Activitiess.My_Creation_Activity;
import pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.R;

/**
 * Start menu. Portrait and Landscape choose which frames ListAcctivity lists (orientation) and how
 * the editor uses a picked photo (frameType); My Creation opens the saved pictures.
 */
public class Menu_Activity extends AppCompatActivity implements View.OnClickListener {
    /** 1 lists the assets of potraitframe, 2 those of pastland. */
    public static int orientation;
    /** 1 puts the photo behind the frame, 2 sends it through FrameStickerActivity. */
    public static int frameType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        findViewById(R.id.btnPortrait).setOnClickListener(this);
        findViewById(R.id.btnLandscape).setOnClickListener(this);
        findViewById(R.id.btnMyCreation).setOnClickListener(this);
        // Save writes to external storage; READ comes in the same group.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The call returns at once and the user's answer arrives later, after onCreate has
            // finished; request code 1 tags that answer.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnPortrait:
                // Portrait and Landscape always set both values together, so after a tap
                // orientation and frameType never disagree.
                orientation = 1;
                frameType = 1;
                startActivity(new Intent(this, ListAcctivity.class));
                return;
            case R.id.btnLandscape:
                orientation = 2;
                frameType = 2;
                startActivity(new Intent(this, ListAcctivity.class));
                return;
            case R.id.btnMyCreation:
                startActivity(new Intent(this, My_Creation_Activity.class));
                return;
            // Any other view that uses this listener does nothing.
            default:
                return;
        }
    }
}
