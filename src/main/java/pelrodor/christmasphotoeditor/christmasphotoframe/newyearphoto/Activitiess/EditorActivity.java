/*
 * Runs the photo editor screen: a photo from the gallery and a frame image, plus image stickers,
 * text stickers and color-matrix effects, all drawn inside frame_texture. Clicks reach onClick,
 * which switches the bottom panel between frames, stickers and effects, opens the gallery or the
 * text dialog, or renders frame_texture to a cropped JPEG and moves on to ShareActivity. Gallery
 * and FrameStickerActivity results come back through onActivityResult. Menu_Activity.frameType,
 * read in onCreate and on results, chooses the frame folder, whether effects are offered and how a
 * picked photo is placed. The inner TextDailog styles a preview text and turns it into a
 * StickerView; deSelectAll and onStickerClick clear selection on image and text stickers.
 */
package pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.Activitiess;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.EmbossMaskFilter;
import android.graphics.Point;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.R;
import pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.Activity.Menu_Activity;
import pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.TextDemo.StickerView;
import pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.TextSticker.ResizableStickerView;
import pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.viewing.HorizontalListView;

import unnamed.AppData;
import unnamed.BackColorSelectedListener;
import unnamed.ComponentInfo;
import unnamed.EditorUtils;
import unnamed.FontAdapter;
import unnamed.FrameAdapter;
import unnamed.FrameItemClickListener;
import unnamed.MultiTouchListener;
import unnamed.ScanCompletedListener;
import unnamed.StickerAdapter;
import pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.Activitiess.StickerDeselectListener;
import unnamed.StickerItemClickListener;
import unnamed.TextColorSelectedListener;
import unnamed.TextStickerOperationListener;
import unnamed.TextureAdapter;
import unnamed.TextureGenerator;

/**
 * Also receives touches on image stickers through ResizableStickerView.TouchEventListener; of
 * those callbacks only onTouchDown does anything here.
 */
public class EditorActivity extends AppCompatActivity implements View.OnClickListener, ResizableStickerView.TouchEventListener {


    /**
     * Set to true when the save button is clicked and never reset in this class; ShareActivity
     * reads it and clears it.
     */
    public static boolean isSaving;


    /**
     * Frame and sticker pickers; together with effectsScroll they form the bottom panels, and the
     * toolbar cases in onClick keep at most one of the three visible.
     */
    public HorizontalListView frameList, stickerList;

    public HorizontalScrollView effectsScroll;

    /**
     * Request code for FrameStickerActivity. onActivityResult matches it before reading
     * FrameStickerActivity.resultBitmap.
     */
    public int frameStickerRequestCode = 143;

    /**
     * Last image sticker reported by onTouchDown; it is null at start, so the first touch on any
     * sticker clears every border.
     */
    public View selected2;

    /**
     * Asset paths of the form "<folder>/<name>", rebuilt by loadFrames and handed to FrameAdapter
     * in onCreate.
     */
    public ArrayList<String> frameFilePath;

    /**
     * Asset paths under "stickered", built in onCreate and passed to StickerAdapter.
     */
    public ArrayList<String> stickerFilePath;

    public StickerAdapter stickerAdapter;

    /**
     * giframe shows the picked photo and receives the effect color filters, gi_frame shows
     * AppData.frameBitmap, and the remaining views are toolbar buttons wired to onClick.
     */
    public ImageView giframe, gi_frame, gi_select, gi_frame_select, gi_sticker_select, gi_save, gi_text, gi_effects;
    /**
     * Effect thumbnails; each is tinted once in onCreate, and clicking one applies the case for
     * its id to giframe.
     */
    public ImageView effect1, effect2, effect3, effect4, effect5, effect6, effect7, effect8, effect9, effect10, effect11, effect12;
    /**
     * The editing surface: saving renders this view and its children, and text stickers are added
     * to it.
     */
    public FrameLayout frame_texture;
    /**
     * Holds the image stickers; deSelectAll scans only its direct children, and new stickers are
     * placed relative to its width and height.
     */
    public RelativeLayout br;

    public EditorActivity() {
        new Handler();
    }

    /**
     * Static accessors let code that holds only the activity set the text sticker in edit mode or
     * read frame_texture and color; setCurrentEditSticker returns the view it stored.
     */
    public static StickerView setCurrentEditSticker(EditorActivity activity, StickerView view) {
        activity.currentEditSticker = view;
        return view;
    }

    public static FrameLayout getEditorFrame(EditorActivity activity) {
        return activity.frame_texture;
    }

    /**
     * color starts at -1, which as an ARGB int is opaque white; both color pickers in the text
     * dialog open on this value.
     */
    public static int getPickedColor(EditorActivity activity) {
        return activity.color;
    }

    /**
     * Handles both the effect thumbnails and the toolbar buttons, because onCreate registers this
     * activity as click listener on all of them; every case returns at once.
     */
    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            // Each effect replaces giframe's color filter instead of stacking on it, so only the
            // last chosen effect shows. The 20 floats are a 4x5 ColorMatrix in row order: red,
            // green, blue and alpha rows, each with four multipliers and an added offset. This one
            // is the identity matrix, so it restores the unfiltered photo.
            case R.id.effect1:
                this.giframe.setColorFilter(new ColorMatrixColorFilter(new float[]{1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}));
                return;
            // Same offsets as effect8, but alpha becomes 255 minus a weighted sum of red, green
            // and blue, so brighter pixels turn more transparent.
            case R.id.effect10:
                this.giframe.setColorFilter(new ColorMatrixColorFilter(new float[]{1.0f, 0.0f, 0.0f, 0.0f, -60.0f, 0.0f, 1.0f, 0.0f, 0.0f, -60.0f, 0.0f, 0.0f, 1.0f, 0.0f, -90.0f, -0.213f, -0.715f, -0.072f, 0.0f, 255.0f}));
                return;
            case R.id.effect11:
                this.giframe.setColorFilter(new ColorMatrixColorFilter(new float[]{1.375f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.390625f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.1640625f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.6796875f, 0.0f}));
                return;
            // Same matrix that onCreate puts on the effect12 thumbnail; a change here needs the
            // same change there.
            case R.id.effect12:
                this.giframe.setColorFilter(new ColorMatrixColorFilter(new float[]{0.9609375f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.6171875f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.40625f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.8046875f, 0.0f}));
                return;
            // All three color rows hold the same weighted sum of the input channels, so red, green
            // and blue come out equal and the photo turns gray.
            case R.id.effect2:
                this.giframe.setColorFilter(new ColorMatrixColorFilter(new float[]{0.213f, 0.715f, 0.072f, 0.0f, 0.0f, 0.213f, 0.715f, 0.072f, 0.0f, 0.0f, 0.213f, 0.715f, 0.072f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}));
                return;
            // Applied through EditorUtils, the same helper that tints the effect3 thumbnail in
            // onCreate.
            case R.id.effect3:
                EditorUtils.applyEffect3(giframe);
                return;
            case R.id.effect4:
                this.giframe.setColorFilter(new ColorMatrixColorFilter(new float[]{0.5f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.2f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, -1.8f, 0.0f, 0.0f, -1.0f, 0.0f, 0.0f, 1.0f, 0.0f}));
                return;
            // Scales red, green and blue by 2 and alpha by 0.5; channels clamp at 255, so bright
            // areas saturate and the photo becomes half transparent.
            case R.id.effect5:
                this.giframe.setColorFilter(new ColorMatrixColorFilter(new float[]{2.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 2.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 2.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.5f, 0.0f}));
                return;
            case R.id.effect6:
                this.giframe.setColorFilter(new ColorMatrixColorFilter(new float[]{2.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 2.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 2.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, -0.1f, -0.1f, -0.1f, 0.0f, 1.0f}));
                return;
            // The color multipliers are all zero, so every pixel becomes the fixed color in the
            // offset column; its alpha is 255 minus a weighted sum of the input's red, green and
            // blue, so the tint is strongest where the photo is dark.
            case R.id.effect7:
                this.giframe.setColorFilter(new ColorMatrixColorFilter(new float[]{0.0f, 0.0f, 0.0f, 0.0f, 60.0f, 0.0f, 0.0f, 0.0f, 0.0f, 60.0f, 0.0f, 0.0f, 0.0f, 0.0f, 90.0f, -0.213f, -0.715f, -0.072f, 0.0f, 255.0f}));
                return;
            // Keeps each channel and subtracts the offsets in the last column, clamping at 0, so
            // the photo darkens evenly and blue drops the most; alpha is untouched.
            case R.id.effect8:
                this.giframe.setColorFilter(new ColorMatrixColorFilter(new float[]{1.0f, 0.0f, 0.0f, 0.0f, -60.0f, 0.0f, 1.0f, 0.0f, 0.0f, -60.0f, 0.0f, 0.0f, 1.0f, 0.0f, -90.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}));
                return;
            case R.id.effect9:
                this.giframe.setColorFilter(new ColorMatrixColorFilter(new float[]{1.0f, 0.0f, 0.0f, 0.0f, -60.0f, 0.0f, 1.0f, 0.0f, 0.0f, -60.0f, 0.0f, 0.0f, 1.0f, 0.0f, -90.0f, 0.213f, 0.715f, 0.072f, 0.0f, 255.0f}));
                return;
            default:
                // Toolbar buttons. Frames, stickers and
                // effects share the bottom area, so opening one panel hides the others.
                switch (v.getId()){

                    // Toggles the frame picker: opens it when hidden, closes it otherwise, and
                    // hides the effect and sticker panels either way. Both kinds of sticker
                    // selection are cleared first.
                    case R.id.llframe:

                        onStickerClick.onDeselect();
                        deSelectAll();
                        if (frameList.getVisibility() == View.GONE) {
                            frameList.setVisibility(View.VISIBLE);
                            effectsScroll.setVisibility(View.GONE);
                            stickerList.setVisibility(View.GONE);
                            return;
                        }
                        frameList.setVisibility(View.GONE);

                        effectsScroll.setVisibility(View.GONE);
                        stickerList.setVisibility(View.GONE);
                        return;

                    // Both selection kinds are cleared before drawing, so sticker borders are off
                    // when frame_texture is rendered, and the frame and effect panels are hidden.
                    case R.id.llsve:
                        isSaving = true;
                        onStickerClick.onDeselect();
                        deSelectAll();
                        frameList.setVisibility(View.GONE);
                        effectsScroll.setVisibility(View.GONE);
                        FrameLayout frameLayout = frame_texture;
                        // frame_texture must have a nonzero size here, because Bitmap.createBitmap
                        // throws for a zero width or height.
                        Bitmap panel = Bitmap.createBitmap(frameLayout.getWidth(), frameLayout.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(panel);
                        // draw renders frame_texture and its children into the ARGB bitmap at view
                        // size, transparent wherever nothing is drawn.
                        frameLayout.draw(canvas);
                        // Transparent margins are trimmed. cropToContent returns null when nothing
                        // is visible; compress then throws inside the try below.
                        AppData.finalBitmap = cropToContent(panel);
                        Bitmap mBitmap = AppData.finalBitmap;
                        // The file goes into a "Christmas Photo Editor" folder at the root of
                        // external storage, created if missing.
                        File storageDir = Environment.getExternalStorageDirectory();
                        String storagePath = storageDir.getAbsolutePath();
                        File folder = new File((storagePath + "/Christmas Photo Editor"));
                        folder.mkdirs();
                        // The name is the current time to the second plus ".jpeg", so two saves
                        // within the same second share one name and the later one overwrites the
                        // earlier.
                        String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpeg";
                        File file = new File(folder, fileName);
                        file.renameTo(file);
                        // filePath and AppData.savedImagePath rebuild the same path as file; the
                        // media scan below uses them.
                        String filePath = storageDir.getAbsolutePath() + "/Christmas Photo Editor/" + fileName;
                        AppData.savedImagePath = storageDir.getAbsolutePath() + "/Christmas Photo Editor/" + fileName;
                        // A failure while writing or scanning removes the partial file, tells the
                        // user and stays in the editor, so ShareActivity opens only on a written file.
                        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                            // compress reports failure by returning false instead of throwing, so
                            // false is turned into an IOException to reach the cleanup in the
                            // catch; quality 100 is the highest JPEG setting.
                            if (!mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)) {
                                throw new IOException("JPEG not written");
                            }
                            fileOutputStream.flush();
                            // The broadcast and the scan ask the media store to pick up the new
                            // image; the scan's callback goes to ScanCompletedListener.
                            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(filePath)));
                            sendBroadcast(intent);
                            MediaScannerConnection.scanFile(this, new String[]{AppData.savedImagePath}, null, new ScanCompletedListener(this));
                        } catch (Exception exception) {
                            exception.printStackTrace();
                            file.delete();
                            Toast.makeText(this, "Picture could not be saved", Toast.LENGTH_LONG).show();
                            return;
                        }


                        // Reached only after a successful write; finish closes the editor, so its
                        // unsaved state is gone, and the result stays in AppData.finalBitmap and
                        // AppData.savedImagePath.
                        startActivity(new Intent(this, ShareActivity.class));
                        finish();
                        return;

                    // Toggles the effects panel the same way llframe toggles frames, hiding the
                    // frame and sticker lists either way.
                    case R.id.lleffects:
                        onStickerClick.onDeselect();
                        deSelectAll();
                        if (effectsScroll.getVisibility() == View.GONE) {
                            if (Menu_Activity.frameType == 1) {
                                effectsScroll.setVisibility(View.VISIBLE);
                            } else if (Menu_Activity.frameType == 2) {
                                effectsScroll.setVisibility(View.GONE);
                            }
                            effectsScroll.setVisibility(View.VISIBLE);
                            frameList.setVisibility(View.GONE);
                            stickerList.setVisibility(View.GONE);
                            return;
                        }
                        effectsScroll.setVisibility(View.GONE);
                        frameList.setVisibility(View.GONE);
                        stickerList.setVisibility(View.GONE);
                        return;

                    // Opens the system picker for an image; the answer comes back to
                    // onActivityResult with request code 1.
                    case R.id.llglarry:
                        onStickerClick.onDeselect();
                        deSelectAll();
                        startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                        return;

                    // A new TextDailog is built on every press, and its onCreate reassigns the
                    // activity's shared dialog fields (previewText, textInput and the rest) when
                    // it is first shown, so those fields always point at the latest dialog.
                    case R.id.lltext:
                        deSelectAll();
                        effectsScroll.setVisibility(View.GONE);
                        frameList.setVisibility(View.GONE);
                        onStickerClick.onDeselect();
                        textDialog = new TextDailog(this);
                        // The transparent window background leaves only the dialog layout's own
                        // drawing visible.
                        textDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        textDialog.setCanceledOnTouchOutside(true);
                        textDialog.show();
                        return;

                    // Toggles the sticker list, hiding the effect and frame panels either way.
                    case R.id.llsticker:
                        onStickerClick.onDeselect();
                        deSelectAll();
                        if (stickerList.getVisibility() == View.GONE) {
                            stickerList.setVisibility(View.VISIBLE);
                            effectsScroll.setVisibility(View.GONE);
                            frameList.setVisibility(View.GONE);
                            return;
                        }
                        stickerList.setVisibility(View.GONE);
                        effectsScroll.setVisibility(View.GONE);
                        frameList.setVisibility(View.GONE);
                        return;

                    default:
                        return;
                }

        }
    }

    /**
     * Handles two request codes with independent checks: 1 for the gallery pick and
     * frameStickerRequestCode for FrameStickerActivity. For frame type 2 a successful pick starts
     * the second request from inside the first branch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks or picks without data leave the current photo
        // unchanged.
        if ((requestCode == 1) && (resultCode == RESULT_OK) && (data != null) && (data.getData() != null))
        {
            try
            {
                // If getBitmap throws, AppData.galleryBitmap keeps its old value and giframe is
                // not changed.
                AppData.galleryBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                // Frame type 1 shows the photo directly with pan/zoom touch. Type 2 first goes
                // through FrameStickerActivity, whose result comes back with frameStickerRequestCode.
                if (Menu_Activity.frameType == 1) {
                    giframe.setImageBitmap(AppData.galleryBitmap);
                    giframe.setOnTouchListener(new MultiTouchListener());
                } else if (Menu_Activity.frameType == 2) {
                    startActivityForResult(new Intent(this, FrameStickerActivity.class), frameStickerRequestCode);
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        // Only OK adds the sticker; Back adds nothing. The bitmap is read from the static
        // FrameStickerActivity.resultBitmap.
        if ((requestCode == frameStickerRequestCode) && (resultCode == RESULT_OK))
        {
            // The returned bitmap goes into a ComponentInfo placed like addSticker's, but 200 dp
            // square instead of 140; the offset of 70 dp from br's center is the same in both.
            Bitmap localBitmap = FrameStickerActivity.resultBitmap;
            ComponentInfo info = new ComponentInfo();
            info.posX = (br.getWidth() / 2 - EditorUtils.dpToPx(this, 70));
            info.posY = (br.getHeight() / 2 - EditorUtils.dpToPx(this, 70));
            info.height = EditorUtils.dpToPx(this, 200);
            info.width = EditorUtils.dpToPx(this, 200);
            info.rotation = 0.0F;
            info.bitmap = localBitmap;
            info.setType("STICKER");
            // The info is handed to the new view, which is added to br and reports its touches to
            // this activity through onTouchDown.
            ResizableStickerView stickerView = new ResizableStickerView(this);
            stickerView.setComponentInfo(info);
            br.addView(stickerView);
            stickerView.setTouchEventListener(this);
            // deSelectAll runs after the view is added, so it covers the new sticker too.
            deSelectAll();
        }

    }

    /**
     * Order matters: views are looked up only after setContentView, and loadFrames fills
     * frameFilePath before frameList receives its FrameAdapter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
        // Full screen hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Frame type 1 lists frames from the "potraitframe" asset folder and type 2 from
        // "pastland"; for any other value frameFilePath stays null when FrameAdapter receives it.
        if (Menu_Activity.frameType == 1) {
            loadFrames("potraitframe");
        } else if (Menu_Activity.frameType == 2) {
            loadFrames("pastland");
        }
        selected2 = null;
        this.giframe = (ImageView) findViewById(R.id.llgalleryimagemage1);
        this.frame_texture = (FrameLayout) findViewById(R.id.finaleditorimage);
        this.gi_frame = (ImageView) findViewById(R.id.llframeimage);
        // gi_frame starts with whatever AppData.frameBitmap holds when the screen is created.
        this.gi_frame.setImageBitmap(AppData.frameBitmap);
        this.br = (RelativeLayout) findViewById(R.id.txt_sticker_rel);
        this.gi_select = (ImageView) findViewById(R.id.llglarry);
        this.gi_frame_select = (ImageView) findViewById(R.id.llframe);
        this.gi_sticker_select = (ImageView) findViewById(R.id.llsticker);
        this.gi_save = (ImageView) findViewById(R.id.llsve);
        this.gi_text = (ImageView) findViewById(R.id.lltext);
        this.gi_effects = (ImageView) findViewById(R.id.lleffects);
        this.gi_select.setOnClickListener(this);
        this.gi_frame_select.setOnClickListener(this);
        this.gi_sticker_select.setOnClickListener(this);
        this.gi_save.setOnClickListener(this);
        this.gi_text.setOnClickListener(this);
        this.gi_effects.setOnClickListener(this);
        this.frameList = findViewById(R.id.llframelistt);
        this.frameList.setAdapter(new FrameAdapter(frameFilePath, this));
        this.frameList.setOnItemClickListener(new FrameItemClickListener(this));
        this.stickerList = findViewById(R.id.sticker_recyclerview);
        this.stickerFilePath = new ArrayList<>();
        this.stickerFilePath.clear();
        // AssetManager.list returns bare file names, so each one is prefixed with "stickered/" to
        // give a path the asset manager can open; if listing throws, the sticker list stays empty.
        try {
            String[] list = getResources().getAssets().list("stickered");
            if (list != null) {
                for (String name : list) {
                    ArrayList<String> arrayList = this.stickerFilePath;
                    StringBuilder sb = new StringBuilder();
                    sb.append("stickered");
                    sb.append("/");
                    sb.append(name);
                    arrayList.add(sb.toString());
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.stickerAdapter = new StickerAdapter(this.stickerFilePath, this);
        this.stickerList.setAdapter(this.stickerAdapter);
        this.stickerList.setOnItemClickListener(new StickerItemClickListener(this));
        this.effectsScroll = findViewById(R.id.hleffect);
        this.effect1 = (ImageView) findViewById(R.id.effect1);
        this.effect1.setOnClickListener(this);
        this.effect2 = (ImageView) findViewById(R.id.effect2);
        this.effect2.setOnClickListener(this);
        this.effect3 = (ImageView) findViewById(R.id.effect3);
        this.effect3.setOnClickListener(this);
        this.effect4 = (ImageView) findViewById(R.id.effect4);
        this.effect4.setOnClickListener(this);
        this.effect5 = (ImageView) findViewById(R.id.effect5);
        this.effect5.setOnClickListener(this);
        this.effect6 = (ImageView) findViewById(R.id.effect6);
        this.effect6.setOnClickListener(this);
        this.effect7 = (ImageView) findViewById(R.id.effect7);
        this.effect7.setOnClickListener(this);
        this.effect8 = (ImageView) findViewById(R.id.effect8);
        this.effect8.setOnClickListener(this);
        this.effect9 = (ImageView) findViewById(R.id.effect9);
        this.effect9.setOnClickListener(this);
        this.effect10 = (ImageView) findViewById(R.id.effect10);
        this.effect10.setOnClickListener(this);
        this.effect11 = (ImageView) findViewById(R.id.effect11);
        this.effect11.setOnClickListener(this);
        this.effect12 = (ImageView) findViewById(R.id.effect12);
        this.effect12.setOnClickListener(this);
        // Each thumbnail gets its color filter once here; effect12 is set inline with the same
        // matrix as its click case.
        EditorUtils.applyEffect1(this.effect1);
        EditorUtils.applyEffect2(this.effect2);
        EditorUtils.applyEffect3(this.effect3);
        EditorUtils.applyEffect4(this.effect4);
        EditorUtils.applyEffect5(this.effect5);
        EditorUtils.applyEffect6(this.effect6);
        EditorUtils.applyEffect7(this.effect7);
        EditorUtils.applyEffect8(this.effect8);
        EditorUtils.applyEffect9(this.effect9);
        EditorUtils.applyEffect10(this.effect10);
        EditorUtils.applyEffect11(this.effect11);
        this.effect12.setColorFilter(new ColorMatrixColorFilter(new float[]{0.9609375f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.6171875f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.40625f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.8046875f, 0.0f}));
        // Effects are offered only for frame type 1; for type 2 the effects button is hidden, and
        // for other values it keeps its layout visibility.
        if (Menu_Activity.frameType == 1) {
            this.gi_effects.setVisibility(View.VISIBLE);
        } else if (Menu_Activity.frameType == 2) {
            this.gi_effects.setVisibility(View.GONE);
        }
    }

    /**
     * Touching a different image sticker clears every border in br and records that view in
     * selected2; touching the same one again changes nothing here.
     */
    @Override
    public void onTouchDown(View v) {
        if (v != this.selected2) {
            deSelectAll();
            this.selected2 = v;
        }
    }

    @Override
    public void onTouchUp(View v) {
    }

    /**
     * Hides the border of every ResizableStickerView directly inside br; other children are
     * skipped, and text stickers, which are added to frame_texture, are handled by onStickerClick
     * instead.
     */
    public void deSelectAll() {
        int len = this.br.getChildCount();
        for (int i = 0; i < len; i++) {
            View child = this.br.getChildAt(i);
            if (child instanceof ResizableStickerView) {
                ((ResizableStickerView) child).setBorderVisibility(false);
            }
        }
    }

    /**
     * Replaces frameFilePath with a new list of "<folder>/<name>" asset paths, for example
     * "pastland/a.png" for a file a.png. The list is empty if the folder has no files and stays
     * empty if listing throws. It must run before the list is handed to an adapter, because the
     * field is replaced, not refilled.
     */
    public final void loadFrames(String folder) {
        frameFilePath = new ArrayList<>();
        frameFilePath.clear();
        try {
            String[] list = getResources().getAssets().list(folder);
            if (list != null) {
                for (String name : list) {
                    frameFilePath.add(folder + "/" + name);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds an image sticker 140 dp square at zero rotation; offsetting its top-left by 70 dp, half
     * its size, from br's center places it about centered. Like the result path, it clears all
     * borders after adding.
     */
    public void addSticker(Bitmap bitmap) {
        ComponentInfo info = new ComponentInfo();
        info.posX = br.getWidth() / 2 - EditorUtils.dpToPx(this, 70);
        info.posY = br.getHeight() / 2 - EditorUtils.dpToPx(this, 70);
        info.height = EditorUtils.dpToPx(this, 140);
        info.width = EditorUtils.dpToPx(this, 140);
        info.rotation = 0.0F;
        info.bitmap = bitmap;
        info.type = "STICKER";
        ResizableStickerView stickerView = new ResizableStickerView(this);
        stickerView.setComponentInfo(info);
        br.addView(stickerView);
        stickerView.setTouchEventListener(this);
        deSelectAll();
    }

    @Override
    public void onEdit(View v, Uri uri) {
    }

    @Override
    public void onDelete() {
    }

    // Crops the bitmap to the bounds of its non-transparent pixels; null if it has none.
    public Bitmap cropToContent(Bitmap contentToCrop) {
        // The bounds start outside the image (left at the width, bottom2 at the height, right and
        // bottom at -1), so the first opaque pixel sets all four; bottom2 ends as the smallest
        // opaque row and bottom as the largest.
        int left = contentToCrop.getWidth();
        int bottom = -1;
        int bottom2 = contentToCrop.getHeight();
        int right = -1;
        for (int row =0; row < contentToCrop.getHeight(); row++) {
            for (int col = 0; col < contentToCrop.getWidth(); col++) {
                // Shifting right by 24 and masking with 255 extracts the alpha byte of the ARGB
                // pixel; any alpha above 0, however faint, counts as content. getPixel visits each
                // of width times height pixels.
                if (((contentToCrop.getPixel(col, row) >> 24) & 255) > 0) {
                    if (col < left) {
                        left = col;
                    }
                    if (col > right) {
                        right = col;
                    }
                    if (row < bottom2) {
                        bottom2 = row;
                    }
                    if (row > bottom) {
                        bottom = row;
                    }
                }
            }
        }
        // Example: in a 100x80 bitmap whose opaque pixels span columns 10-19 and rows 5-14, left
        // is 10, right 19, bottom2 5 and bottom 14, so the crop starts at (10, 5) and is 10x10.
        // With no opaque pixel right stays -1, below left, and null is returned.
        if (right >= left && bottom >= bottom2) {
            return Bitmap.createBitmap(contentToCrop, left, bottom2, (right - left) + 1, (bottom - bottom2) + 1);
        }
        return null;
    }

    /**
     * Ends edit mode on the current text sticker, if there is one; toolbar actions call it
     * together with deSelectAll to clear both sticker kinds.
     */
    public StickerDeselectListener onStickerClick = new StickerDeselectListener() {
        public void onDeselect() {
            if (EditorActivity.this.currentEditSticker != null) {
                EditorActivity.this.currentEditSticker.setInEdit(false);
            }
        }
    };

    /**
     * Last text rendered and cropped by the dialog's dailog_close case; it is the bitmap of the
     * newest text sticker.
     */
    public Bitmap textBitmap;
    /**
     * These views and values belong to the text dialog but are stored on the activity;
     * TextDailog.onCreate assigns them for each new dialog, and the color pick listeners reach
     * previewText through getEditorActivity.
     */
    public EditText textInput;
    public TextView doneButton;
    public TextView previewText;
    public TextView closeButton;
    public ImageView closeImage;
    public LinearLayout editLayer;
    public LinearLayout linearLayout;
    public SeekBar sizeSeekBar;
    public Spinner font_Spinner;
    public ImageView editText;
    public ImageView colorPick;
    public ImageView setColorbackGround;
    public SeekBar opacity1;
    public ImageView random;
    public RadioGroup rg;
    public FrameLayout textFrame;


    /**
     * The most recently created text dialog; lltext replaces it on every press.
     */
    public TextDailog textDialog;

    /**
     * previewText's size taken when the random button is pressed and passed to TextureGenerator.
     */
    public int previewWid;
    public int previewHt;




    public FontAdapter fontAdapter;

    /**
     * Typefaces in spinner order: index i matches position i in the spinner's selection handler.
     */
    public ArrayList<Typeface> mTypeFaces;
    /**
     * Texture asset paths "textture/<name>"; positions in the texture list's click handler index
     * this list.
     */
    public ArrayList<String> mTexturesPath;
    public TextureGenerator textureGenToFill;
    public TextureAdapter textADapter;
    public HorizontalListView horizontalListView1;
    /**
     * Shader last picked by the random button.
     */
    public Shader textShader;

    /**
     * Text size in sp from the size seek bar; 30 matches the seek bar's starting progress.
     */
    public int progressInt = 30;
    public int color = -1;
    public String text;

    /**
     * Text confirmed with Done; null until Done has succeeded once. The random button puts it back
     * on the preview.
     */
    public String input;

    public Random random1 = new Random();
    /**
     * The text sticker in edit mode; adding a new text sticker first takes the previous one out of
     * edit mode before replacing this field.
     */
    public StickerView currentEditSticker;
    /**
     * Every text sticker added by the dialog, in order of creation; this class adds to it but
     * never removes.
     */
    public ArrayList<View> stickerViews = new ArrayList<>();


    /**
     * Inner, non-static dialog: it reads and writes the enclosing activity's fields directly, so
     * it is created from a live EditorActivity. The user types text and presses Done, styles the
     * preview, and then dailog_close turns the rendered text into a sticker.
     */
    public class TextDailog extends Dialog implements View.OnClickListener {


        public Activity mActivity;

        public TextDailog(Activity activity) {
            super(activity);
            mActivity = activity;
        }

        /**
         * Runs when the dialog is first shown; setContentView must come before every findViewById,
         * and findViewById here searches the dialog's layout, not the activity's.
         */
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // It must be requested before setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Lets vector drawables referenced from resources load on older platform versions.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
            setContentView(R.layout.custom_dailog);
            textInput = findViewById(R.id.ET_text);
            editLayer = findViewById(R.id.ll_Editlayer);
            doneButton = findViewById(R.id.ed_done);
            doneButton.setOnClickListener(this);
            previewText = findViewById(R.id.TV_Text);
            closeButton = findViewById(R.id.dailog_close);
            colorPick = findViewById(R.id.colorpic);
            setColorbackGround = findViewById(R.id.text_back_color);
            closeButton.setOnClickListener(this);
            colorPick.setOnClickListener(this);
            setColorbackGround.setOnClickListener(this);
            editText = findViewById(R.id.edittxt);
            editText.setOnClickListener(this);
            random = findViewById(R.id.btn);
            rg = findViewById(R.id.rg);
            textFrame = findViewById(R.id.FLText);
            linearLayout = findViewById(R.id.setdata);
            closeImage = findViewById(R.id.imageView1);
            opacity1 = findViewById(R.id.opacity1);
            horizontalListView1 = findViewById(R.id.hlvTexture);
            closeButton.setVisibility(View.VISIBLE);
            mTexturesPath = new ArrayList<>();
            mTexturesPath.clear();
            AssetManager assetManager = getResources().getAssets();
            try {
                // Names are prefixed with "textture/" so the asset manager can open them; if
                // listing throws, the list stays empty.
                String[] list = assetManager.list("textture");
                if (list != null) {
                    for (int i = 0; i < list.length; i++) {
                        mTexturesPath.add("textture" + "/" + list[i]);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            textADapter = new TextureAdapter(EditorActivity.this.mTexturesPath, EditorActivity.this);
            horizontalListView1.setAdapter(EditorActivity.this.textADapter);
            horizontalListView1.setVisibility(View.VISIBLE);
            horizontalListView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View view, int pos, long id) {
                    // Position 0 means no texture: the shader is removed and re-setting the same
                    // text makes the view redraw. So the first asset in the folder is never opened
                    // as a texture.
                    if (pos == 0) {
                        previewText.getPaint().setShader(null);
                        previewText.setText(previewText.getText().toString());
                        return;
                    }
                    AssetManager assets = EditorActivity.this.getAssets();
                    // try-with-resources closes the stream after decoding; if opening fails, the
                    // current shader stays in place.
                    try (InputStream textureStream = assets.open(mTexturesPath.get(pos))) {
                        applyTextureShader(BitmapFactory.decodeStream(textureStream));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
            // Loaded in the same order as the spinner cases below, 19 fonts at positions 0 to 18;
            // adding a font means adding it in both places.
            mTypeFaces = new ArrayList<>();
            mTypeFaces.add(Typeface.createFromAsset(getApplicationContext().getAssets(), "font/f3.TTF"));
            mTypeFaces.add(Typeface.createFromAsset(getApplicationContext().getAssets(), "font/f4.TTF"));
            mTypeFaces.add(Typeface.createFromAsset(getApplicationContext().getAssets(), "font/f5.ttf"));
            mTypeFaces.add(Typeface.createFromAsset(getApplicationContext().getAssets(), "font/f6.ttf"));
            mTypeFaces.add(Typeface.createFromAsset(getApplicationContext().getAssets(), "font/f16.ttf"));
            mTypeFaces.add(Typeface.createFromAsset(getApplicationContext().getAssets(), "font/f18.TTF"));
            mTypeFaces.add(Typeface.createFromAsset(getApplicationContext().getAssets(), "font/f19.TTF"));
            mTypeFaces.add(Typeface.createFromAsset(getApplicationContext().getAssets(), "font/f20.otf"));
            mTypeFaces.add(Typeface.createFromAsset(getApplicationContext().getAssets(), "font/f24.TTF"));
            mTypeFaces.add(Typeface.createFromAsset(getApplicationContext().getAssets(), "font/f26.TTF"));
            mTypeFaces.add(Typeface.createFromAsset(getApplicationContext().getAssets(), "font/f28.TTF"));
            mTypeFaces.add(Typeface.createFromAsset(getApplicationContext().getAssets(), "font/f29.TTF"));
            mTypeFaces.add(Typeface.createFromAsset(getApplicationContext().getAssets(), "font/f30.ttf"));
            mTypeFaces.add(Typeface.createFromAsset(getApplicationContext().getAssets(), "font/f31.TTF"));
            mTypeFaces.add(Typeface.createFromAsset(getApplicationContext().getAssets(), "font/f32.ttf"));
            mTypeFaces.add(Typeface.createFromAsset(getApplicationContext().getAssets(), "font/f33.ttf"));
            mTypeFaces.add(Typeface.createFromAsset(getApplicationContext().getAssets(), "font/f34.TTF"));
            mTypeFaces.add(Typeface.createFromAsset(getApplicationContext().getAssets(), "font/f35.ttf"));
            mTypeFaces.add(Typeface.createFromAsset(getApplicationContext().getAssets(), "font/f36.TTF"));
            font_Spinner = findViewById(R.id.spinnerFont);
            fontAdapter = new FontAdapter(this.mActivity, mTypeFaces, "Font");
            font_Spinner.setAdapter(fontAdapter);
            // Each selection loads the typeface from assets again instead of reading mTypeFaces,
            // so the position-to-file mapping here must stay in step with that list.
            font_Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View view, int pos, long id) {
                    if (pos == 0) {
                        EditorActivity.this.previewText.setTypeface(Typeface.createFromAsset(mActivity.getAssets(), "font/f3.TTF"));
                    } else if (pos == 1) {
                        EditorActivity.this.previewText.setTypeface(Typeface.createFromAsset(mActivity.getAssets(), "font/f4.TTF"));
                    } else if (pos == 2) {
                        EditorActivity.this.previewText.setTypeface(Typeface.createFromAsset(mActivity.getAssets(), "font/f5.ttf"));
                    } else if (pos == 3) {
                        EditorActivity.this.previewText.setTypeface(Typeface.createFromAsset(mActivity.getAssets(), "font/f6.ttf"));
                    } else if (pos == 4) {
                        EditorActivity.this.previewText.setTypeface(Typeface.createFromAsset(mActivity.getAssets(), "font/f16.ttf"));
                    } else if (pos == 5) {
                        EditorActivity.this.previewText.setTypeface(Typeface.createFromAsset(mActivity.getAssets(), "font/f18.TTF"));
                    } else if (pos == 6) {
                        EditorActivity.this.previewText.setTypeface(Typeface.createFromAsset(mActivity.getAssets(), "font/f19.TTF"));
                    } else if (pos == 7) {
                        EditorActivity.this.previewText.setTypeface(Typeface.createFromAsset(mActivity.getAssets(), "font/f20.otf"));
                    } else if (pos == 8) {
                        EditorActivity.this.previewText.setTypeface(Typeface.createFromAsset(mActivity.getAssets(), "font/f24.TTF"));
                    } else if (pos == 9) {
                        EditorActivity.this.previewText.setTypeface(Typeface.createFromAsset(mActivity.getAssets(), "font/f26.TTF"));
                    } else if (pos == 10) {
                        EditorActivity.this.previewText.setTypeface(Typeface.createFromAsset(mActivity.getAssets(), "font/f28.TTF"));
                    } else if (pos == 11) {
                        EditorActivity.this.previewText.setTypeface(Typeface.createFromAsset(mActivity.getAssets(), "font/f29.TTF"));
                    } else if (pos == 12) {
                        EditorActivity.this.previewText.setTypeface(Typeface.createFromAsset(mActivity.getAssets(), "font/f30.ttf"));
                    } else if (pos == 13) {
                        EditorActivity.this.previewText.setTypeface(Typeface.createFromAsset(mActivity.getAssets(), "font/f31.TTF"));
                    } else if (pos == 14) {
                        EditorActivity.this.previewText.setTypeface(Typeface.createFromAsset(mActivity.getAssets(), "font/f32.ttf"));
                    } else if (pos == 15) {
                        EditorActivity.this.previewText.setTypeface(Typeface.createFromAsset(mActivity.getAssets(), "font/f33.ttf"));
                    } else if (pos == 16) {
                        EditorActivity.this.previewText.setTypeface(Typeface.createFromAsset(mActivity.getAssets(), "font/f34.TTF"));
                    } else if (pos == 17) {
                        EditorActivity.this.previewText.setTypeface(Typeface.createFromAsset(mActivity.getAssets(), "font/f35.ttf"));
                    } else if (pos == 18) {
                        EditorActivity.this.previewText.setTypeface(Typeface.createFromAsset(mActivity.getAssets(), "font/f36.TTF"));
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            text = EditorActivity.this.previewText.getText().toString();
            sizeSeekBar = findViewById(R.id.size);
            // The size range is 0 to 70 sp, because setTextSize(float) takes sp; progress 0 gives
            // text size 0.
            sizeSeekBar.setMax(70);
            sizeSeekBar.setProgress(30);
            sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    progressInt= progress;
                    previewText.setTextSize((float) progressInt);
                }
            });
            // Builds a TextureGenerator at the preview's current size and picks one of its three
            // shaders with equal odds, since nextInt(3) returns 0, 1 or 2.
            random.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    previewWid = previewText.getWidth();
                    previewHt = previewText.getHeight();
                    textureGenToFill = new TextureGenerator(mActivity, new Point(previewWid, previewHt));
                    int rnd = random1.nextInt(3);
                    if (rnd == 0) {
                        textShader = textureGenToFill.firstShader();
                        // Puts back the text confirmed with Done; input is null until Done has
                        // succeeded, and TextView shows null as empty text.
                        EditorActivity.this.previewText.setText(input);
                    } else if (rnd == 1) {
                        textShader = textureGenToFill.secondShader();
                        EditorActivity.this.previewText.setText(input);
                    } else {
                        textShader = textureGenToFill.thirdShader();
                        EditorActivity.this.previewText.setText(input);
                    }
                    // The paint shader and the emboss mask filters
                    // set in rg are drawn on this layer.
                    previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    previewText.getPaint().setShader(textShader);
                }
            });
            rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Normal removes the mask filter; emboss and deboss set an EmbossMaskFilter
                    // whose arguments are, in order, light direction, ambient light, specular
                    // exponent and blur radius.
                    if (checkedId == R.id.rb_normal) {
                        EditorActivity.this.previewText.getPaint().setMaskFilter(null);
                        return;
                    }
                    if (checkedId == R.id.rb_emboss) {
                        previewText.getPaint().setMaskFilter(new EmbossMaskFilter(new float[]{1.0F, 5.0F, 1.0F}, 0.8F, 8.0F, 7.0F));
                        return;
                    }
                    if (checkedId == R.id.rb_deboss) {
                        previewText.getPaint().setMaskFilter(new EmbossMaskFilter(new float[]{0.0F, -1.0F, 0.5F}, 0.8F, 13.0F, 7.0F));
                    }
                }
            });
            // This close image only dismisses the dialog; no sticker is created, unlike the
            // dailog_close case.
            closeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        /**
         * The dialog's buttons share this handler, switched on view id.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.colorpic:
                    // The text color picker needs preview text: with empty text a toast asks for
                    // it and no picker opens. OK goes to TextColorPickListener, cancel to
                    // TextColorCancelListener and live changes to TextColorSelectedListener.
                    if (String.valueOf(previewText.getText().toString()).isEmpty()) {
                        Toast.makeText(mActivity, "Text Is Not Found, Please Insert Text First.", Toast.LENGTH_LONG).show();
                        return;
                    }
                    ColorPickerDialogBuilder textColorPicker = new ColorPickerDialogBuilder(EditorActivity.this);
                    textColorPicker.initialColor(getPickedColor(EditorActivity.this));
                    textColorPicker.wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE);
                    textColorPicker.density(12);
                    textColorPicker.setOnColorSelectedListener(new TextColorSelectedListener(this));
                    textColorPicker.setPositiveButton("ok", new TextColorPickListener(this));
                    textColorPicker.setNegativeButton("cancel", new TextColorCancelListener(this));
                    textColorPicker.showColorEdit(true);
                    textColorPicker.setColorEditTextColor(getResources().getColor(R.color.colorPrimary));
                    textColorPicker.build().show();
                    return;
                // Empty input shows an error on the field and keeps the entry layer open.
                case R.id.ed_done:
                    if (EditorActivity.this.textInput.getText().toString().isEmpty()) {
                        textInput.setError("Please Enter Text");
                        return;
                    }
                    ((InputMethodManager) mActivity.getSystemService("input_method")).hideSoftInputFromWindow(doneButton.getWindowToken(), 0);
                    editLayer.setVisibility(View.GONE);
                    closeButton.setVisibility(View.VISIBLE);
                    closeImage.setVisibility(View.GONE);
                    linearLayout.setVisibility(View.VISIBLE);
                    // input is read before the field is cleared below; clearing first would store
                    // empty text.
                    input = textInput.getText().toString();
                    EditorActivity.this.previewText.setText(EditorActivity.this.textInput.getText().toString());
                    textInput.getText().clear();
                    return;
                // Renders textFrame to a bitmap, trims transparent margins with this dialog's
                // cropToContent and shows the result as a StickerView over frame_texture.
                case R.id.dailog_close:


                    Bitmap panelBmp = Bitmap.createBitmap(textFrame.getWidth(), textFrame.getHeight(), Bitmap.Config.ARGB_8888);
                    textFrame.draw(new Canvas(panelBmp));
                    textBitmap = cropToContent(panelBmp);


                    final StickerView stickerView = new StickerView(EditorActivity.this);
                    stickerView.setBitmap(textBitmap);
                    stickerView.setOperationListener(new TextStickerOperationListener(this, stickerView));
                    // The sticker view covers all of frame_texture.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

                    getEditorFrame(EditorActivity.this).addView(stickerView, params);
                    stickerViews.add(stickerView);
                    // The previous current sticker leaves edit mode before the new one enters it,
                    // and currentEditSticker then points at the new one.
                    if (currentEditSticker != null) {
                        currentEditSticker.setInEdit(false);
                    }
                    currentEditSticker = stickerView;
                    stickerView.setInEdit(true);
                    dismiss();
                    return;
                // Same flow as colorpic, but the picker's listeners change the preview's
                // background instead of its text color.
                case R.id.text_back_color:
                    if (String.valueOf(previewText.getText().toString()).isEmpty()) {
                        Toast.makeText(mActivity, "Text Is Not Found, Please Insert Text First.", Toast.LENGTH_LONG).show();
                        return;
                    }
                    ColorPickerDialogBuilder backColorPicker = new ColorPickerDialogBuilder(EditorActivity.this);
                    backColorPicker.initialColor(getPickedColor(EditorActivity.this));
                    backColorPicker.wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE);
                    backColorPicker.density(12);
                    backColorPicker.setOnColorSelectedListener(new BackColorSelectedListener(this));
                    backColorPicker.setPositiveButton("ok", new BackColorPickListener(this));
                    backColorPicker.setNegativeButton("cancel", new BackColorCancelListener(this));
                    backColorPicker.showColorEdit(true);
                    backColorPicker.setColorEditTextColor(EditorActivity.this.getResources().getColor(R.color.colorPrimary));
                    backColorPicker.build().show();
                    return;
                // Returns to the text entry layer and hides the styling panel and close button;
                // the preview keeps its text until Done is pressed again.
                case R.id.edittxt:
                    editLayer.setVisibility(View.VISIBLE);
                    closeButton.setVisibility(View.GONE);
                    linearLayout.setVisibility(View.GONE);
                    return;
                default:
                    return;
            }
        }



        /**
         * Tiles the texture in both directions from the view's top-left under the preview text's
         * glyphs, replacing any shader set by the random button.
         */
        public final void applyTextureShader(Bitmap bitmap) {

                Shader textShader2 = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                EditorActivity.this.previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                EditorActivity.this.previewText.getPaint().setShader(textShader2);

        }

        // Crops the bitmap to the bounds of its non-transparent pixels; null if it has none.
        public Bitmap cropToContent(Bitmap bitmap) {
            // Same scan as the activity's cropToContent, with top as the smallest opaque row;
            // inside TextDailog this copy hides the outer one, so dailog_close uses it.
            int left = bitmap.getWidth();
            int top = bitmap.getHeight();
            int bottom = -1;
            int right = -1;
            for (int y = 0; y < bitmap.getHeight(); y++) {
                for (int x = 0; x < bitmap.getWidth(); x++) {
                    if (((bitmap.getPixel(x, y) >> 24) & 255) > 0) {
                        if (x < left) {
                            left = x;
                        }
                        if (x > right) {
                            right = x;
                        }
                        if (y < top) {
                            top = y;
                        }
                        if (y > bottom) {
                            bottom = y;
                        }
                    }
                }
            }
            // Example: a 200x100 panel whose opaque pixels fill x 20-59 and y 30-49 gives left 20,
            // right 59, top 30 and bottom 49, so the crop is 40x20 at (20, 30).
            if (right < left || bottom < top) {
                return null;
            }
            return Bitmap.createBitmap(bitmap, left, top, (right - left) + 1, (bottom - top) + 1);
        }

        /**
         * Package-private accessor that lets the color pick listeners reach the enclosing activity
         * and its previewText.
         */
        final EditorActivity getEditorActivity() {
            return EditorActivity.this;
        }
    }


}
