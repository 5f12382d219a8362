/*
 * Lets the user pick a decorative frame for a photo and then renders the framed photo as a bitmap.
 * The photo comes in through the static AppData.galleryBitmap, read once in onCreate. One click
 * handler serves every thumbnail and the OK button. A thumbnail click swaps the frame drawable and
 * the mask of the MaskableFrameLayout as a matched pair. OK measures and draws frameLayout into a
 * new bitmap, stores it in the static resultBitmap, sets RESULT_OK and finishes, so the caller
 * must read resultBitmap after this activity returns.
 */
package pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.Activitiess;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.christophesmet.android.views.maskableframelayout.MaskableFrameLayout;

import pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.R;
import unnamed.AppData;
import unnamed.MultiTouchListener;

/**
 * Implements View.OnClickListener itself so that the 35 thumbnails and OK can share one listener
 * instance, told apart only by view id in onClick.
 */
public class FrameStickerActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Tapping this runs the render branch of onClick, which is the only path that fills
     * resultBitmap.
     */
    public  ImageView okButton;
    /**
     * Static output shared with the calling screen; it is set to null at the start of each OK
     * press and holds the new render only once drawing has finished.
     */
    public static Bitmap resultBitmap;
    /**
     * Displays AppData.galleryBitmap and takes touch events through a MultiTouchListener.
     */
    public ImageView photoImage;
    /**
     * Always changed together with the mask on maskableFrame, so the frame artwork and the mask
     * stay from the same numbered set.
     */
    public ImageView frameImage;
    /**
     * Its measured size sets the output bitmap size, and its whole view subtree is what gets drawn
     * into resultBitmap.
     */
    public FrameLayout frameLayout;
    /**
     * Receives a mask drawable for each choice through setMask, paired with the frame on
     * frameImage.
     */
    public MaskableFrameLayout maskableFrame;
    /**
     * Thumbnail fields are numbered after their layout ids (m0, m1, ...), which have gaps and do
     * not match the frame drawable numbers; onClick holds the real mapping.
     */
    public ImageView frameThumb0;
    public ImageView frameThumb1;
    public ImageView frameThumb10;
    public ImageView frameThumb11;
    public ImageView frameThumb12;
    public ImageView frameThumb14;
    public ImageView frameThumb15;
    public ImageView frameThumb16;
    public ImageView frameThumb17;
    public ImageView frameThumb18;
    public ImageView frameThumb19;
    public ImageView frameThumb2;
    public ImageView frameThumb20;
    public ImageView frameThumb22;
    public ImageView frameThumb24;
    public ImageView frameThumb25;
    public ImageView frameThumb26;
    public ImageView frameThumb27;
    public ImageView frameThumb28;
    public ImageView frameThumb29;
    public ImageView frameThumb30;
    public ImageView frameThumb31;
    public ImageView frameThumb32;
    public ImageView frameThumb33;
    public ImageView frameThumb34;
    public ImageView frameThumb35;
    public ImageView frameThumb36;
    public ImageView frameThumb37;
    public ImageView frameThumb38;
    public ImageView frameThumb39;
    public ImageView frameThumb4;
    public ImageView frameThumb5;
    public ImageView frameThumb6;
    public ImageView frameThumb7;
    public ImageView frameThumb9;

    /**
     * Binds views, shows frame_1 with mask_1 as the starting choice, routes every thumbnail and OK
     * to onClick, and loads the photo from AppData.galleryBitmap.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView so the AppCompat base activity is set up before any views
        // are inflated.
        super.onCreate(savedInstanceState);
        // Has to come before any findViewById call, because views are only found once the layout
        // has been inflated.
        setContentView(R.layout.activity_framesticker);
        this.maskableFrame = (MaskableFrameLayout) findViewById(R.id.frm_mask_animated);
        this.photoImage = (ImageView) findViewById(R.id.imageview_id);
        this.frameImage = (ImageView) findViewById(R.id.frame1);
        this.okButton = (ImageView) findViewById(R.id.ok);
        this.frameLayout = (FrameLayout) findViewById(R.id.framelay);
        // The same pair as the m0 case in onClick, so tapping the first thumbnail right away shows
        // no change.
        this.frameImage.setImageResource(R.drawable.frame_1);
        this.maskableFrame.setMask(R.drawable.mask_1);
        // If any of these ids is missing from activity_framesticker, findViewById returns null and
        // the setOnClickListener call below throws a NullPointerException.
        this.frameThumb0 = (ImageView) findViewById(R.id.m0);
        this.frameThumb1 = (ImageView) findViewById(R.id.m1);
        this.frameThumb2 = (ImageView) findViewById(R.id.m2);
        this.frameThumb4 = (ImageView) findViewById(R.id.m4);
        this.frameThumb5 = (ImageView) findViewById(R.id.m5);
        this.frameThumb6 = (ImageView) findViewById(R.id.m6);
        this.frameThumb7 = (ImageView) findViewById(R.id.m7);
        this.frameThumb9 = (ImageView) findViewById(R.id.m9);
        this.frameThumb10 = (ImageView) findViewById(R.id.m10);
        this.frameThumb11 = (ImageView) findViewById(R.id.m11);
        this.frameThumb12 = (ImageView) findViewById(R.id.m12);
        this.frameThumb14 = (ImageView) findViewById(R.id.m14);
        this.frameThumb15 = (ImageView) findViewById(R.id.m15);
        this.frameThumb16 = (ImageView) findViewById(R.id.m16);
        this.frameThumb17 = (ImageView) findViewById(R.id.m17);
        this.frameThumb18 = (ImageView) findViewById(R.id.m18);
        this.frameThumb19 = (ImageView) findViewById(R.id.m19);
        this.frameThumb20 = (ImageView) findViewById(R.id.m20);
        this.frameThumb22 = (ImageView) findViewById(R.id.m22);
        this.frameThumb24 = (ImageView) findViewById(R.id.m24);
        this.frameThumb25 = (ImageView) findViewById(R.id.m25);
        this.frameThumb26 = (ImageView) findViewById(R.id.m26);
        this.frameThumb27 = (ImageView) findViewById(R.id.m27);
        this.frameThumb28 = (ImageView) findViewById(R.id.m28);
        this.frameThumb29 = (ImageView) findViewById(R.id.m29);
        this.frameThumb30 = (ImageView) findViewById(R.id.m30);
        this.frameThumb31 = (ImageView) findViewById(R.id.m31);
        this.frameThumb32 = (ImageView) findViewById(R.id.m32);
        this.frameThumb33 = (ImageView) findViewById(R.id.m33);
        this.frameThumb34 = (ImageView) findViewById(R.id.m34);
        this.frameThumb35 = (ImageView) findViewById(R.id.m35);
        this.frameThumb36 = (ImageView) findViewById(R.id.m36);
        this.frameThumb37 = (ImageView) findViewById(R.id.m37);
        this.frameThumb38 = (ImageView) findViewById(R.id.m38);
        this.frameThumb39 = (ImageView) findViewById(R.id.m39);
        // Each thumbnail must be registered here to reach onClick; a view that is bound but not
        // registered would show in the strip but never change the frame.
        this.frameThumb0.setOnClickListener(this);
        this.frameThumb1.setOnClickListener(this);
        this.frameThumb2.setOnClickListener(this);
        this.frameThumb4.setOnClickListener(this);
        this.frameThumb5.setOnClickListener(this);
        this.frameThumb6.setOnClickListener(this);
        this.frameThumb7.setOnClickListener(this);
        this.frameThumb9.setOnClickListener(this);
        this.frameThumb10.setOnClickListener(this);
        this.frameThumb11.setOnClickListener(this);
        this.frameThumb12.setOnClickListener(this);
        this.frameThumb14.setOnClickListener(this);
        this.frameThumb15.setOnClickListener(this);
        this.frameThumb16.setOnClickListener(this);
        this.frameThumb17.setOnClickListener(this);
        this.frameThumb18.setOnClickListener(this);
        this.frameThumb19.setOnClickListener(this);
        this.frameThumb20.setOnClickListener(this);
        this.frameThumb22.setOnClickListener(this);
        this.frameThumb24.setOnClickListener(this);
        this.frameThumb25.setOnClickListener(this);
        this.frameThumb26.setOnClickListener(this);
        this.frameThumb27.setOnClickListener(this);
        this.frameThumb28.setOnClickListener(this);
        this.frameThumb29.setOnClickListener(this);
        this.frameThumb30.setOnClickListener(this);
        this.frameThumb31.setOnClickListener(this);
        this.frameThumb32.setOnClickListener(this);
        this.frameThumb33.setOnClickListener(this);
        this.frameThumb34.setOnClickListener(this);
        this.frameThumb35.setOnClickListener(this);
        this.frameThumb36.setOnClickListener(this);
        this.frameThumb37.setOnClickListener(this);
        this.frameThumb38.setOnClickListener(this);
        this.frameThumb39.setOnClickListener(this);
        this.okButton.setOnClickListener(this);

        // AppData.galleryBitmap must be filled before this activity starts, because it is read
        // only here, once.
        this.photoImage.setImageBitmap(AppData.galleryBitmap);
        // Touches on the photo go to this listener and not to the click handler.
        photoImage.setOnTouchListener(new MultiTouchListener());
    }

    /**
     * Chooses the action from the tapped view's id. A thumbnail id loads its frame and mask and
     * returns. The ok id renders and closes the activity. Any other id falls to default and does
     * nothing.
     */
    @Override
    public void onClick(View view) {
        // Cases are keyed on R.id constants, so adding a thumbnail needs a field, a binding and a
        // listener call in onCreate, plus a case here.
        switch (view.getId()) {
            case R.id.m0:
                this.frameImage.setImageResource(R.drawable.frame_1);
                this.maskableFrame.setMask(R.drawable.mask_1);
                return;
            case R.id.m1:
                this.frameImage.setImageResource(R.drawable.frame_2);
                this.maskableFrame.setMask(R.drawable.mask_2);
                return;
            // Ids and drawable numbers drift apart here: m10 maps to set 14, not 10, so a new
            // entry cannot be derived from its id by adding a fixed offset.
            case R.id.m10:
                this.frameImage.setImageResource(R.drawable.frame_14);
                this.maskableFrame.setMask(R.drawable.mask_14);
                return;
            case R.id.m11:
                this.frameImage.setImageResource(R.drawable.frame_15);
                this.maskableFrame.setMask(R.drawable.mask_15);
                return;
            case R.id.m12:
                this.frameImage.setImageResource(R.drawable.frame_16);
                this.maskableFrame.setMask(R.drawable.mask_16);
                return;
            case R.id.m14:
                this.frameImage.setImageResource(R.drawable.frame_17);
                this.maskableFrame.setMask(R.drawable.mask_17);
                return;
            case R.id.m15:
                this.frameImage.setImageResource(R.drawable.frame_18);
                this.maskableFrame.setMask(R.drawable.mask_18);
                return;
            case R.id.m16:
                this.frameImage.setImageResource(R.drawable.frame_19);
                this.maskableFrame.setMask(R.drawable.mask_19);
                return;
            case R.id.m17:
                this.frameImage.setImageResource(R.drawable.frame_20);
                this.maskableFrame.setMask(R.drawable.mask_20);
                return;
            case R.id.m18:
                this.frameImage.setImageResource(R.drawable.frame_21);
                this.maskableFrame.setMask(R.drawable.mask_21);
                return;
            case R.id.m19:
                this.frameImage.setImageResource(R.drawable.frame_22);
                this.maskableFrame.setMask(R.drawable.mask_22);
                return;
            case R.id.m2:
                this.frameImage.setImageResource(R.drawable.frame_3);
                this.maskableFrame.setMask(R.drawable.mask_3);
                return;
            case R.id.m20:
                this.frameImage.setImageResource(R.drawable.frame_23);
                this.maskableFrame.setMask(R.drawable.mask_23);
                return;
            case R.id.m22:
                this.frameImage.setImageResource(R.drawable.frame_24);
                this.maskableFrame.setMask(R.drawable.mask_24);
                return;
            case R.id.m24:
                this.frameImage.setImageResource(R.drawable.frame_25);
                this.maskableFrame.setMask(R.drawable.mask_25);
                return;
            case R.id.m25:
                this.frameImage.setImageResource(R.drawable.frame_26);
                this.maskableFrame.setMask(R.drawable.mask_26);
                return;
            case R.id.m26:
                this.frameImage.setImageResource(R.drawable.frame_27);
                this.maskableFrame.setMask(R.drawable.mask_27);
                return;
            case R.id.m27:
                this.frameImage.setImageResource(R.drawable.frame_28);
                this.maskableFrame.setMask(R.drawable.mask_28);
                return;
            case R.id.m28:
                this.frameImage.setImageResource(R.drawable.frame_29);
                this.maskableFrame.setMask(R.drawable.mask_29);
                return;
            case R.id.m29:
                this.frameImage.setImageResource(R.drawable.frame_30);
                this.maskableFrame.setMask(R.drawable.mask_30);
                return;
            case R.id.m30:
                this.frameImage.setImageResource(R.drawable.frame_31);
                this.maskableFrame.setMask(R.drawable.mask_31);
                return;
            case R.id.m31:
                this.frameImage.setImageResource(R.drawable.frame_32);
                this.maskableFrame.setMask(R.drawable.mask_32);
                return;
            case R.id.m32:
                this.frameImage.setImageResource(R.drawable.frame_33);
                this.maskableFrame.setMask(R.drawable.mask_33);
                return;
            case R.id.m33:
                this.frameImage.setImageResource(R.drawable.frame_34);
                this.maskableFrame.setMask(R.drawable.mask_34);
                return;
            case R.id.m34:
                this.frameImage.setImageResource(R.drawable.frame_35);
                this.maskableFrame.setMask(R.drawable.mask_35);
                return;
            case R.id.m35:
                this.frameImage.setImageResource(R.drawable.frame_36);
                this.maskableFrame.setMask(R.drawable.mask_36);
                return;
            case R.id.m36:
                this.frameImage.setImageResource(R.drawable.frame_37);
                this.maskableFrame.setMask(R.drawable.mask_37);
                return;
            case R.id.m37:
                this.frameImage.setImageResource(R.drawable.frame_38);
                this.maskableFrame.setMask(R.drawable.mask_38);
                return;
            case R.id.m38:
                this.frameImage.setImageResource(R.drawable.frame_39);
                this.maskableFrame.setMask(R.drawable.mask_39);
                return;
            // Last entry: m39 maps to set 40, the highest-numbered frame used here.
            case R.id.m39:
                this.frameImage.setImageResource(R.drawable.frame_40);
                this.maskableFrame.setMask(R.drawable.mask_40);
                return;
            case R.id.m4:
                this.frameImage.setImageResource(R.drawable.frame_4);
                this.maskableFrame.setMask(R.drawable.mask_4);
                return;
            case R.id.m5:
                this.frameImage.setImageResource(R.drawable.frame_5);
                this.maskableFrame.setMask(R.drawable.mask_5);
                return;
            case R.id.m6:
                this.frameImage.setImageResource(R.drawable.frame_6);
                this.maskableFrame.setMask(R.drawable.mask_6);
                return;
            // m7 jumps to set 10 and m9 to set 12, skipping sets 7 to 9 and 11 in this list.
            case R.id.m7:
                this.frameImage.setImageResource(R.drawable.frame_10);
                this.maskableFrame.setMask(R.drawable.mask_10);
                return;
            case R.id.m9:
                this.frameImage.setImageResource(R.drawable.frame_12);
                this.maskableFrame.setMask(R.drawable.mask_12);
                return;
            case R.id.ok:
                // Render the framed photo into a bitmap and hand it back to the caller
                resultBitmap = null;
                // Both arguments are MeasureSpec 0, which is UNSPECIFIED, so the layout measures
                // to the size its content asks for rather than to its on-screen size;
                // getMeasuredWidth and getMeasuredHeight are only valid after this call.
                this.frameLayout.measure(0, 0);
                // Bitmap.createBitmap throws IllegalArgumentException if either measured dimension
                // is 0. ARGB_8888 takes 4 bytes per pixel, so a 1000 by 1200 measure gives about
                // 4.8 million bytes.
                Bitmap tempImg = Bitmap.createBitmap(this.frameLayout.getMeasuredWidth(), this.frameLayout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                Canvas tempCanvas = new Canvas(tempImg);
                // Lays the container out at the origin with its measured size, so draw paints from
                // the top-left of tempCanvas; drawing before layout would use whatever bounds the
                // view had before.
                this.frameLayout.layout(0, 0, this.frameLayout.getMeasuredWidth(), this.frameLayout.getMeasuredHeight());
                // Draws the container and all its children, including the masked photo and the
                // frame, in their current state onto the bitmap.
                this.frameLayout.draw(tempCanvas);
                // Published only after drawing is complete, so a reader never sees a partly drawn
                // bitmap through this field.
                resultBitmap = tempImg;
                // The image itself travels through the static field, not
                // through an Intent.
                setResult(RESULT_OK);
                // Runs after setResult so that the caller gets RESULT_OK rather than the default
                // cancelled result.
                finish();
                return;
            // Clicks from any unlisted view are ignored.
            default:
                return;
        }
    }
}
