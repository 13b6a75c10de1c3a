/*
 * The home screen. It colors the status bar and loads a banner ad into the ads layout. When either
 * storage permission name does not compare as PERMISSION_GRANTED, it requests storage and camera
 * permissions together. It then wires two layouts as buttons: one opens MyCreation, which lists
 * saved output files, and the other opens VideoListActivity_A to pick a video from the device.
 */
package id.garrotia.vivaeditor.glitchvideomaker.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import ads.AdHelper;

import b.b.c.g_2;

import id.garrotia.vivaeditor.R;

import java.util.Arrays;

public class MainActivity extends g_2 {
    public LinearLayout adsLayout;
    public LinearLayout layoutCreation;
    public LinearLayout layoutVideo;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        Window window = getWindow();
        // Drawing the system bars' backgrounds is turned on before the status bar color is applied.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The translucent status is cleared so the status bar color below can take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.appbgcolor));
        this.adsLayout = findViewById(R.id.adsview);
        // The helper is initialized with this activity before the banner is created in the ads
        // layout.
        AdHelper.initialize(this);
        AdHelper.createBannerAd(this, this.adsLayout);
        this.layoutVideo = findViewById(R.id.layout_video);
        this.layoutCreation = findViewById(R.id.layout_creation);
        // The request runs when the read check fails or the write check fails; camera is asked for
        // with them but is not part of this check.
        if (b.i.c.a_2.a(getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED || b.i.c.a_2.a(getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
            int compatValue = b.i.b.a_2.b;
            // Every requested permission name must be non-empty
            for (int i = 0; i < permissions.length; i++) {
                if (TextUtils.isEmpty(permissions[i])) {
                    throw new IllegalArgumentException("Permission request for permissions " + Arrays.toString(permissions) + " must not contain null or empty values");
                }
            }
            // Request code 10 is the value passed back with the result of this request.
            requestPermissions(permissions, 10);
        }

        this.layoutCreation.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Opens the list of files this app has saved.
                MainActivity.this.startActivity(new Intent(MainActivity.this, MyCreation.class));
            }
        });

        this.layoutVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the device video picker.
                MainActivity.this.startActivity(new Intent(MainActivity.this, VideoListActivity_A.class));
            }
        });
    }
}
