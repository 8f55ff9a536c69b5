/*
 * Promotional card screen: onCreate shows one of three image URLs from the first fetched config
 * entry, picked at random, with a close button beside it. Tapping the image checks connectivity
 * and then, by the config's gameMode, opens the matching URL in a fixed browser package as a
 * custom tab. "off" or any other value does nothing. Closing by the button or by back press sets
 * AppFlags.gameInterClosed before finishing. The config list must already be filled when the
 * activity object is constructed, because imageUrls reads it in a field initializer.
 */
package com.normezo.mydreamap;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;

import java.util.Random;

public class Dream_AutoGameInter extends AppCompatActivity {


    ImageView closeButton;
    ImageView mainImage;
    Random random;
    /**
     * Evaluated when the activity object is created, before onCreate, from the first config
     * entry's three image fields.
     */
    String[] imageUrls = {Dream_SplashScreen.adConfigs.get(0).image1, Dream_SplashScreen.adConfigs.get(0).image2, Dream_SplashScreen.adConfigs.get(0).image3};


    /**
     * The session extra, even with a null binder, marks the view intent as a custom tabs request
     * so a supporting browser opens the page as a custom tab with a toolbar coloured from
     * colorPrimary.
     */
    public void openGamezop() {
        Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);

        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        customTabsIntent.putExtras(
                extras);

        customTabsIntent.putExtra(
                "android.support.customtabs.extra.TOOLBAR_COLOR",
                ContextCompat.getColor(
                        this, R.color.colorPrimary));
        customTabsIntent.putExtra(
                "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS",
                true);

        CustomTabsIntentHolder intentHolder =
                new CustomTabsIntentHolder(customTabsIntent, null);

        // Setting the package limits resolution to that one browser; if it isn't installed,
        // startActivity throws ActivityNotFoundException.
        intentHolder.intent.setPackage("com.android.chrome");
        intentHolder.intent.setData(Uri.parse( Dream_SplashScreen.adConfigs.get(0).gamezopUrl));
        // The holder's null extras are passed as the start options bundle, so no options are
        // applied.
        ContextCompat.startActivity(this,
                intentHolder.intent, intentHolder.extras);
    }

    /**
     * Returns true only if an active network exists and reports itself both available and
     * connected; a missing network or any exception gives false.
     */
    public boolean isNetworkAvailable() {
        boolean available = false;
        try {
            NetworkInfo networkInfo =
                    ((ConnectivityManager)
                            this.getApplicationContext()
                                    .getSystemService(Context.CONNECTIVITY_SERVICE))
                            .getActiveNetworkInfo();
            available =
                    networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected();
        } catch (Exception e) {
            Log.e(
                    "Connectivity Exception", e.getMessage());
        }
        return available;
    }

    /**
     * Same intent setup as openGamezop; only the URL differs, taken from qurekaUrl.
     */
    public void openQureka() {
        Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);

        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        customTabsIntent.putExtras(
                extras);

        customTabsIntent.putExtra(
                "android.support.customtabs.extra.TOOLBAR_COLOR",
                ContextCompat.getColor(
                        this, R.color.colorPrimary));
        customTabsIntent.putExtra(
                "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS",
                true);

        CustomTabsIntentHolder intentHolder =
                new CustomTabsIntentHolder(customTabsIntent, null);

        intentHolder.intent.setPackage("com.android.chrome");
        intentHolder.intent.setData(Uri.parse( Dream_SplashScreen.adConfigs.get(0).qurekaUrl));
        ContextCompat.startActivity(this,
                intentHolder.intent, intentHolder.extras);
    }

    /**
     * Same setup again, opening threeUrl.
     */
    public void openThree()
    {
        Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);

        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        customTabsIntent.putExtras(
                extras);

        customTabsIntent.putExtra(
                "android.support.customtabs.extra.TOOLBAR_COLOR",
                ContextCompat.getColor(
                        this, R.color.colorPrimary));
        customTabsIntent.putExtra(
                "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS",
                true);

        CustomTabsIntentHolder intentHolder =
                new CustomTabsIntentHolder(customTabsIntent, null);

        intentHolder.intent.setPackage("com.android.chrome");
        intentHolder.intent.setData(Uri.parse( Dream_SplashScreen.adConfigs.get(0).threeUrl));
        ContextCompat.startActivity(this,
                intentHolder.intent, intentHolder.extras);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Sets the same flag as the close button, so both ways out look alike to code that reads
        // AppFlags.gameInterClosed.
        AppFlags.gameInterClosed = true;
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dream_activity_autogameinter);

        closeButton = findViewById(R.id.iv_close);
        mainImage = findViewById(R.id.iv_main);
        random = new Random();
        // With three URLs, nextInt(3) yields 0, 1 or 2, so each image is equally likely.
        int randomIndex = random.nextInt(imageUrls.length);
        // Picasso loads the image in the background and fills mainImage when it arrives.
        Picasso.with(getApplicationContext()).load(imageUrls[randomIndex]).into(mainImage);


        closeButton.setOnClickListener(new CloseClickListener());
        mainImage.setOnClickListener(new GameCardClickListener());
    }

/**
 * Handles taps on the card image; without a connection it only shows a toast.
 */
public class GameCardClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        if (isNetworkAvailable()) {


            // gameMode is compared case-sensitively; any value other than the three known ones,
            // including "off", leaves the card open with no action.
            if (Dream_SplashScreen.adConfigs.get(0).gameMode.equals("gamezop"))
            {
                openGamezop();
            }
            else if (Dream_SplashScreen.adConfigs.get(0).gameMode.equals("qureka"))
            {
                openQureka();
            }
            else if(Dream_SplashScreen.adConfigs.get(0).gameMode.equals("three"))
            {
                openThree();
            }
            else if (Dream_SplashScreen.adConfigs.get(0).gameMode.equals("off"))
            {

            }
        } else {
            Toast.makeText(Dream_AutoGameInter.this, "Connect Internet", Toast.LENGTH_SHORT).show();
        }
    }
}

public class CloseClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        // Marks the card as dismissed before closing it, matching onBackPressed.
        AppFlags.gameInterClosed = true;
        finish();
    }
}
}
