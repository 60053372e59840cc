/*
 * Runs the app's start menu. Each creation bumps the launch counter kept by Preferences, requests
 * an interstitial ad that is shown as soon as it loads, adds a banner ad on layouts where the
 * isTablet resource is false, and loops a three-frame background animation. The enter button hands
 * over to VolumeBoosterActivity and finishes this screen. The back key either finishes or, on
 * every third counted launch until the user chooses to give feedback, opens a rating dialog.
 */
package com.cs.bettersound.androidapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainMenuActivity extends Activity {
	AnimationDrawable animation;
	
	private boolean adshow = true;
	Preferences preferences;
	public InterstitialAd interstitialAd;
	private RelativeLayout.LayoutParams adParams;
	@Override
	public void onCreate(Bundle savedInstanceState)
    {
         super.onCreate(savedInstanceState);
         setContentView(R.layout.mainmenu);
         RelativeLayout root=(RelativeLayout) findViewById(R.id.rootLyt);
         
         
         
         preferences = new Preferences(this);
         
         // The counter defaults to 0, so the first launch stores 1. onKeyDown reads it again to
         // decide whether to show the rating dialog.
         preferences.setRateThisAppCount(preferences.getRateThisAppCount()+1);
         
         
 	
 		interstitialAd = new InterstitialAd(MainMenuActivity.this);
 		interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
          
 		AdRequest adRequest = new AdRequest.Builder().build();
 		interstitialAd.loadAd(adRequest);
 		
 		
        
         
 		// The ad is displayed from the load callback, so it appears whenever loading finishes. A
 		// failed load is ignored and the menu stays as it is.
 		interstitialAd.setAdListener(new AdListener() {
 		    @Override
 		    public void onAdLoaded() {
 			
 		    	interstitialAd.show();
 		    }
 		    @Override
 		    public void onAdFailedToLoad(int errorCode) {
 		    }
 		});
         
         
         
 		if(!getResources().getBoolean(R.bool.isTablet)){
	         RelativeLayout apploveinadd=(RelativeLayout) findViewById(R.id.applovinadd);
	        
			AdView adView = new AdView(this);
			adView.setAdSize(AdSize.BANNER);
			adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

			AdRequest adRequest1 = new AdRequest.Builder().build();
			adView.loadAd(adRequest1);
			
			apploveinadd.addView(adView);
 		}
         
  		// Three frames of 500 ms each give a 1.5 s cycle, which repeats because the drawable is
  		// not one-shot.
  		animation= new AnimationDrawable ();

 		animation.addFrame(getResources().getDrawable(R.drawable.menubg1),500);
        animation.addFrame(getResources().getDrawable(R.drawable.menubg2), 500);
        animation.addFrame(getResources().getDrawable(R.drawable.menubg3), 500);
        
        animation.setOneShot(false);
        root.setBackgroundDrawable(animation);
  		 
        // the animation can only start once the view is attached
        root.post(new Starter());
         
         
                 
           findViewById(R.id.enter).setOnClickListener(new View.OnClickListener() {
        				
        				@Override
        				public void onClick(View v) {
        		
        					// This screen is finished, and VolumeBoosterActivity starts a fresh
        					// MainMenuActivity on back, which counts as another launch.
        					startActivity(new Intent(MainMenuActivity.this,VolumeBoosterActivity.class));
        					finish();
        				}
        			});
    }
	class Starter implements Runnable{

		@Override
		public void run() {
			Log.i("gocheck", "run");
			animation.start();
		}
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			adshow = false;
			// Example: launches 3, 6 and 9 show the dialog, while launches 4 and 5 just finish.
			// Once the stored flag is true the dialog never appears again.
			if (!preferences.getRateThisAppPref() && preferences.getRateThisAppCount() % 3 == 0) {
				rateDialogBox();
			}else{
				finish();

			}
		} 
		return super.onKeyDown(keyCode, event);
	}
	
	
	
	
	public void rateDialogBox() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		alertDialogBuilder.setTitle("How many stars for me?");
		alertDialogBuilder.setMessage("Please Rate the app !!").setCancelable(true)
				.setPositiveButton("Later", new DialogInterface.OnClickListener() {
					// "Later" finishes without setting the flag, so the dialog returns at the next
					// multiple of 3.
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
						finish();
					}
				}).setNegativeButton("Need Improvement", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
						// The flag is set before the mail chooser opens, which stops all later
						// prompts. This branch leaves the activity running.
						preferences.setRateThisAppPref(true);


						final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
						emailIntent.setType("plain/text");
						emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "feedback@mail.example" });
						emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Feedback for Mp3 Amplifier:");
						emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Insert your feedback");
						startActivity(Intent.createChooser(emailIntent, "Send mail..."));
					}
				});

		AlertDialog alertDialog = alertDialogBuilder.create();

		alertDialog.show();
	}
}
