/*
 * Presents a just-saved image, whose path is read from AppData.savedImagePath. The user can
 * preview it full screen, share it through a chooser or to one fixed app, open the creation list,
 * or go back to the menu. Every tap goes through the single onClick, which first builds a share
 * intent carrying the image as a FileProvider content URI plus a caption. Two interstitials run: a
 * Google one, requested on every create and shown when the user leaves for the creation list, and
 * a Facebook one. The Facebook one is created only while EditorActivity.isSaving is set, shown as
 * soon as it loads, and released in onDestroy.
 */
package pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.Activitiess;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;

import java.io.File;

import pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.Activity.Menu_Activity;
import pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.R;

import unnamed.ShareAdListener;
import unnamed.AppData;

public class ShareActivity extends AppCompatActivity implements View.OnClickListener {
    public TextView Finalpath;
    /**
     * Plain filesystem path of the saved image. It is the source of imageFile and is also parsed
     * as a URI for the image views.
     */
    public String ImagePath;
    public LinearLayout ivForMyCreation;
    public File imageFile;
    /**
     * Content URI for imageFile, recomputed on every click before any intent is built.
     */
    public Uri uri;
    /**
     * Written fully qualified because the simple name InterstitialAd already refers to the
     * imported Facebook class.
     */
    public com.google.android.gms.ads.InterstitialAd mInterstitialAd_share;
    public InterstitialAd facebookInterstitialMyCreation;
    public ImageView ivfinalImage;
    public ImageView ivfinalImage2;
    public ImageView ivfinalImage3;
    public ImageView ivfinalImage4;
    public ImageView ivfinalImage5;
    public ImageView ivfinalImage6;
    public ImageView ivHome;

    // Requests a new interstitial ad for the given activity.
    public static void loadAd_back(ShareActivity shareActivity) {
        shareActivity.mInterstitialAd_share.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onClick(View view) {
        String userPackage = "pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.provider";
        // The authority string has to match a FileProvider registered for the app, and
        // getUriForFile throws IllegalArgumentException for a file outside that provider's
        // configured paths. This runs before the switch, so it happens on every tap, including
        // back and preview.
        this.uri = FileProvider.getUriForFile(this, userPackage, this.imageFile);
        // Base share intent with an image MIME type, the caption in EXTRA_TEXT and the content URI
        // in EXTRA_STREAM. The single-app cases below reuse it as it is.
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/*");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Christmas Photo Editor");
        stringBuilder.append(" Created By : ");
        stringBuilder.append("https://play.google.com/store/apps/details?id=pelrodor.christmasphotoeditor.christmasphotoframe.newyearphotoframe");
        intent.putExtra("android.intent.extra.TEXT", stringBuilder.toString());
        intent.putExtra("android.intent.extra.STREAM", this.uri);


        switch (view.getId()) {

            case R.id.back:
                // The menu is started over this screen without finishing it, so this screen stays
                // on the back stack.
                startActivity(new Intent(this,Menu_Activity.class));

                break;
            case R.id.llForMyCreation:
                startActivity(new Intent(ShareActivity.this, My_Creation_Activity.class));
                // This screen is finished before the ad check. The ad is shown only if a load has
                // already completed; otherwise the user simply moves to the creation list with no
                // ad.
                finish();
                if (this.mInterstitialAd_share != null && this.mInterstitialAd_share.isLoaded()) {
                    this.mInterstitialAd_share.show();
                    break;
                }

                break;
            case R.id.ivShareMore:
                // Builds a fresh intent with the same type and URI and a caption, then wraps it in
                // a chooser so the user picks the target app.
                intent = new Intent("android.intent.action.SEND");
                intent.setType("image/*");
                stringBuilder = new StringBuilder();
                stringBuilder.append("Christmas Photo Editor");
                stringBuilder.append(" Create By : ");
                stringBuilder.append("https://play.google.com/store/apps/details?id=pelrodor.christmasphotoeditor.christmasphotoframe.newyearphotoframe");
                intent.putExtra("android.intent.extra.TEXT", stringBuilder.toString());
                intent.putExtra("android.intent.extra.STREAM", this.uri);
                startActivity(Intent.createChooser(intent, "Share Image using"));
                break;
            case R.id.ivWhatsApp:
                try {
                    // setPackage limits the intent to one installed app. If that app is missing,
                    // startActivity throws ActivityNotFoundException, which is caught and reported
                    // with a toast. The next three cases follow the same pattern, each with its
                    // own package.
                    intent.setPackage("com.whatsapp");
                    startActivity(intent);
                    // Returning here has the same effect as break, because no code follows the
                    // switch.
                    return;
                } catch (Exception unused) {
                    Toast.makeText(this, "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.ivFacebook:
                try {
                    intent.setPackage("com.facebook.katana");
                    startActivity(intent);
                    return;
                } catch (Exception unused2) {
                    Toast.makeText(this, "Facebook doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.ivInstagram:
                try {
                    intent.setPackage("com.instagram.android");
                    startActivity(intent);
                    return;
                } catch (Exception unused3) {
                    Toast.makeText(this, "Instagram doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.ivHike:
                try {
                    intent.setPackage("com.bsb.hike");
                    startActivity(intent);
                    return;
                } catch (Exception unused4) {
                    Toast.makeText(this, "Hike doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.ivFinalImage:
                // The translucent theme lets the preview sit over the share screen. The window is
                // then sized to the display's pixel metrics so the image fills it.
                Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // It has to be requested before setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                dialog.setContentView(R.layout.activity_full_screen_view);
                dialog.getWindow().setLayout(displayMetrics.widthPixels, displayMetrics.heightPixels);
                // A tap outside the image area dismisses the preview.
                dialog.setCanceledOnTouchOutside(true);
                ImageView imageView = (ImageView) dialog.findViewById(R.id.iv_image);
                // ImagePath is a bare path with no scheme, so ImageView falls back to decoding it
                // as a file path.
                Uri outputMediaFile = Uri.parse(this.ImagePath);
                imageView.setImageURI(outputMediaFile);
                dialog.show();
                return;
            default:
                return;
        }

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_share);
        // The Facebook interstitial is set up only when the editor has flagged a fresh save.
        // Dismissing it clears the flag, so returning to this screen without a new save skips that
        // ad.
        if(EditorActivity.isSaving) {
            facebookInterstitialMyCreation = new InterstitialAd(this, this.getResources().getString(R.string.fb_interstitial));
            facebookInterstitialMyCreation.setAdListener(
                    new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                        }
                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            // Clearing the static flag here limits the Facebook ad to one per
                            // save. If the ad fails to load, the flag stays set.
                            EditorActivity.isSaving = false;
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // Interstitial ad failed to load: nothing is shown
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            // Interstitial ad is loaded and ready to be displayed
                            facebookInterstitialMyCreation.show();
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            // Ad clicked callback
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                            // Ad impression logged callback
                        }
                    }
            );
            facebookInterstitialMyCreation.loadAd();
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // This path has to be read before imageFile and the views below are built. A null value
        // would make new File throw NullPointerException.
        this.ImagePath = AppData.savedImagePath;
        mInterstitialAd_share = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd_share.setAdUnitId(getString(R.string.interstitial_full_screen));
        mInterstitialAd_share.setAdListener(new ShareAdListener(this));
        loadAd_back(this);
        this.ivForMyCreation = (LinearLayout) findViewById(R.id.llForMyCreation);
        this.ivForMyCreation.setOnClickListener(this);
        this.ivHome = (ImageView) findViewById(R.id.back);
        this.ivHome.setOnClickListener(this);
        // The share URI is derived from this file in onClick.
        this.imageFile = new File(this.ImagePath);
        this.Finalpath = (TextView) findViewById(R.id.tvFinalImagePath);
        this.Finalpath.setText(this.ImagePath);
        this.ivfinalImage = (ImageView) findViewById(R.id.ivFinalImage);
        ivfinalImage.setImageURI(Uri.parse(ImagePath));
        // Every view wired to this listener uses one of the ids handled in onClick's switch. An id
        // added without its own case falls through to default and does nothing.
        this.ivfinalImage.setOnClickListener(this);
        this.ivfinalImage2 = (ImageView) findViewById(R.id.ivWhatsApp);
        this.ivfinalImage2.setOnClickListener(this);
        this.ivfinalImage3 = (ImageView) findViewById(R.id.ivFacebook);
        this.ivfinalImage3.setOnClickListener(this);
        this.ivfinalImage4 = (ImageView) findViewById(R.id.ivInstagram);
        this.ivfinalImage4.setOnClickListener(this);
        this.ivfinalImage5 = (ImageView) findViewById(R.id.ivHike);
        this.ivfinalImage5.setOnClickListener(this);
        this.ivfinalImage6 = (ImageView) findViewById(R.id.ivShareMore);
        this.ivfinalImage6.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        // The Facebook interstitial and its listener would otherwise keep this screen alive.
        if (this.facebookInterstitialMyCreation != null) {
            // The field is still null when isSaving was false at creation, which is why the check
            // is needed.
            this.facebookInterstitialMyCreation.destroy();
        }
        super.onDestroy();
    }
}
