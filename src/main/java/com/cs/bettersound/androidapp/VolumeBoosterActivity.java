/*
 * Lets the user set the volume of one of four audio streams (ring, music, alarm, notification)
 * with a single seek bar. The selected stream is kept in selectedStream; the stream buttons set it
 * in onClick, and it is read when the user releases the seek bar, which then writes the new level
 * through AudioManager. allsoundBtn works as a level indicator whose background switches between
 * mute, medium and high after every selection or change. The seek bar uses two positions per
 * volume step, so each read doubles the stream level and each write halves the progress. Back
 * returns to MainMenuActivity.
 */
package com.cs.bettersound.androidapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

public class VolumeBoosterActivity extends Activity implements View.OnClickListener{
   SeekBar volumeSeekbar;
   AudioManager am;
   Button ringtoneBtn,musicBtn ,alarmBtn,allsoundBtn,notificationBtn ;
   /**
    * 0 selects the ring stream, 1 music, 2 alarm and 3 notification. The default of 0 matches the
    * ring button, which is drawn as pressed below.
    */
   int selectedStream=0;
   
   @Override
   public void onCreate(Bundle savedInstanceState)
   {
       super.onCreate(savedInstanceState);
       setContentView(R.layout.activity_main);
       
       am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
       volumeSeekbar = (SeekBar) findViewById(R.id.Volumeseekbar);
       notificationBtn=(Button)findViewById(R.id.notification);
       alarmBtn=(Button)findViewById(R.id.alarm);
       musicBtn=(Button)findViewById(R.id.music);
       ringtoneBtn=(Button)findViewById(R.id.ringtone);
       allsoundBtn=(Button)findViewById(R.id.allsound);
       
       ringtoneBtn.setBackgroundResource(R.drawable.call_pressed);
       musicBtn.setBackgroundResource(R.drawable.mediaplayer_unpreesed);
       alarmBtn.setBackgroundResource(R.drawable.alarm_unpressed);
       notificationBtn.setBackgroundResource(R.drawable.notification_unpressed);
       
	   notificationBtn.setOnClickListener(this);
	   alarmBtn.setOnClickListener(this);
	   musicBtn.setOnClickListener(this);
	   ringtoneBtn.setOnClickListener(this);
	   // allsoundBtn also gets this listener, but onClick has no case for its id, so tapping it
	   // changes nothing.
	   allsoundBtn.setOnClickListener(this);

       // The device ringer is put in normal mode on every creation, before the ring volume is read
       // for the icon and the seek bar.
       am.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
      
       // This icon rule is used throughout: level 0 shows mute, a level above 0 and below max/1.5
       // shows medium, and anything else shows high. The division is done in double, so a ring
       // maximum of 7 gives 4.67: levels 1 to 4 show medium and 5 to 7 show high.
       if(am.getStreamVolume(AudioManager.STREAM_RING)==0)
   	   {
   		   allsoundBtn.setBackgroundResource(R.drawable.mute);
   	   }
   	   else if(am.getStreamVolume(AudioManager.STREAM_RING)>0 && am.getStreamVolume(AudioManager.STREAM_RING)<(am.getStreamMaxVolume(AudioManager.STREAM_RING)/1.5))
   	   {
   		   allsoundBtn.setBackgroundResource(R.drawable.mediam);
   	   }
   	   else
   	   {
   		   allsoundBtn.setBackgroundResource(R.drawable.high);
   	   }
       
       // the seek bar runs at twice the stream's volume steps
       volumeSeekbar.setMax(am.getStreamMaxVolume(AudioManager.STREAM_RING)*2);
       
       // Progress starts at twice the current ring level; for example, level 5 of 7 gives progress
       // 10 on a bar of 14.
       volumeSeekbar.setProgress(am.getStreamVolume(AudioManager.STREAM_RING)*2);
       
       volumeSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
       {

           // Dragging changes nothing by itself. The volume is written only in
           // onStopTrackingTouch, when the thumb is released.
           @Override
           public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
          
           }

           @Override
           public void onStartTrackingTouch(SeekBar seekBar) {

           }

           @Override
           public void onStopTrackingTouch(SeekBar seekBar) {
        	   // Each branch follows the same steps for its stream: halve the progress, set the
        	   // volume with the play-sound flag, then pick the icon from the level read back from
        	   // AudioManager rather than from val.
        	   if(selectedStream==0)
        	   {
        	   // Integer division drops odd positions to the step below: progress 9 sets level 4,
        	   // and progress 1 sets level 0.
        	   int val=seekBar.getProgress()/2;
               am.setStreamVolume(AudioManager.STREAM_RING,val, AudioManager.FLAG_PLAY_SOUND);
               // The mute test looks at progress, not at the level. So progress 1 sets level 0 yet
               // falls through to the next test, where 0 > -1 holds and the medium icon is shown.
               if(seekBar.getProgress()==0)
        	   {
            	   allsoundBtn.setBackgroundResource(R.drawable.mute);
        	   }
        	   else if(am.getStreamVolume(AudioManager.STREAM_RING)>-1 && am.getStreamVolume(AudioManager.STREAM_RING)<(am.getStreamMaxVolume(AudioManager.STREAM_RING)/1.5))
        	   {
        		   allsoundBtn.setBackgroundResource(R.drawable.mediam);
        	   }
        	   else
        	   {
        		   allsoundBtn.setBackgroundResource(R.drawable.high);
        	   }
               }
        	   else if(selectedStream==1)
        	   {
        		   int val=seekBar.getProgress()/2;
                   // Music uses its own maximum for the threshold. A maximum of 15 gives exactly
                   // 10, so levels up to 9 show medium and 10 to 15 show high.
                   am.setStreamVolume(AudioManager.STREAM_MUSIC,val, AudioManager.FLAG_PLAY_SOUND);
                   if(seekBar.getProgress()==0)
            	   {
                	   allsoundBtn.setBackgroundResource(R.drawable.mute);
            	   }
            	   else if(am.getStreamVolume(AudioManager.STREAM_MUSIC)>-1 && am.getStreamVolume(AudioManager.STREAM_MUSIC)<(am.getStreamMaxVolume(AudioManager.STREAM_MUSIC)/1.5))
            	   {
            		   allsoundBtn.setBackgroundResource(R.drawable.mediam);
            	   }
            	   else
            	   {
            		   allsoundBtn.setBackgroundResource(R.drawable.high);
            	   }
        		  
        	   }
        	   else if(selectedStream==2)
        	   {
        		   int val=seekBar.getProgress()/2;
                   am.setStreamVolume(AudioManager.STREAM_ALARM,val, AudioManager.FLAG_PLAY_SOUND);
                   if(seekBar.getProgress()==0)
            	   {
                	   allsoundBtn.setBackgroundResource(R.drawable.mute);
            	   }
            	   else if(am.getStreamVolume(AudioManager.STREAM_ALARM)>-1 && am.getStreamVolume(AudioManager.STREAM_ALARM)<(am.getStreamMaxVolume(AudioManager.STREAM_ALARM)/1.5))
            	   {
            		   allsoundBtn.setBackgroundResource(R.drawable.mediam);
            	   }
            	   else
            	   {
            		   allsoundBtn.setBackgroundResource(R.drawable.high);
            	   }
        		  
        	   }
        	   else if(selectedStream==3)
        	   {
        		   // The ringer is set to normal mode again before the notification volume is
        		   // written.
        		   am.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        		   int val=seekBar.getProgress()/2;
                   am.setStreamVolume(AudioManager.STREAM_NOTIFICATION,val, AudioManager.FLAG_PLAY_SOUND);
                   if(seekBar.getProgress()==0)
            	   {
                	   allsoundBtn.setBackgroundResource(R.drawable.mute);
            	   }
            	   else if(am.getStreamVolume(AudioManager.STREAM_NOTIFICATION)>-1 && am.getStreamVolume(AudioManager.STREAM_NOTIFICATION)<(am.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION)/1.5))
            	   {
            		   allsoundBtn.setBackgroundResource(R.drawable.mediam);
            	   }
            	   else
            	   {
            		   allsoundBtn.setBackgroundResource(R.drawable.high);
            	   }
        	  
        	   }
           
           }
       });

   }

/**
 * Each case stores the stream index, draws only its own button as pressed, rescales the seek bar
 * to that stream's range and current level, and refreshes the icon with the rule from onCreate.
 * Setting the progress here writes no volume, because only onStopTrackingTouch does that, and it
 * runs on release.
 */
@Override
public void onClick(View v) {
	switch (v.getId()) {
	
   case R.id.ringtone:
	   selectedStream=0;
	   ringtoneBtn.setBackgroundResource(R.drawable.call_pressed);
	   musicBtn.setBackgroundResource(R.drawable.mediaplayer_unpreesed);
	   alarmBtn.setBackgroundResource(R.drawable.alarm_unpressed);
	   notificationBtn.setBackgroundResource(R.drawable.notification_unpressed);
	   // setMax comes before setProgress so the new level is not clamped by the previous stream's
	   // smaller range.
	   volumeSeekbar.setMax(am.getStreamMaxVolume(AudioManager.STREAM_RING)*2);
	   volumeSeekbar.setProgress(am.getStreamVolume(AudioManager.STREAM_RING)*2);
	   if(am.getStreamVolume(AudioManager.STREAM_RING)==0)
	   {
		   allsoundBtn.setBackgroundResource(R.drawable.mute);
	   }
	   else if(am.getStreamVolume(AudioManager.STREAM_RING)>0 && am.getStreamVolume(AudioManager.STREAM_RING)<(am.getStreamMaxVolume(AudioManager.STREAM_RING)/1.5))
	   {
		   allsoundBtn.setBackgroundResource(R.drawable.mediam);
	   }
	   else
	   {
		   allsoundBtn.setBackgroundResource(R.drawable.high);
	   }
	break;
   case R.id.music:
	   
	    selectedStream=1;
	   ringtoneBtn.setBackgroundResource(R.drawable.call_unpressed);
	   musicBtn.setBackgroundResource(R.drawable.mediaplayer_preesed);
	   alarmBtn.setBackgroundResource(R.drawable.alarm_unpressed);
	   notificationBtn.setBackgroundResource(R.drawable.notification_unpressed);
	   volumeSeekbar.setMax(am.getStreamMaxVolume(AudioManager.STREAM_MUSIC)*2);
	   volumeSeekbar.setProgress(am.getStreamVolume(AudioManager.STREAM_MUSIC)*2);
	   if(am.getStreamVolume(AudioManager.STREAM_MUSIC)==0)
	   {
		   allsoundBtn.setBackgroundResource(R.drawable.mute);
	   }
	   else if(am.getStreamVolume(AudioManager.STREAM_MUSIC)>0 && am.getStreamVolume(AudioManager.STREAM_MUSIC)<(am.getStreamMaxVolume(AudioManager.STREAM_MUSIC)/1.5))
	   {
		   allsoundBtn.setBackgroundResource(R.drawable.mediam);
	   }
	   else
	   {
		   allsoundBtn.setBackgroundResource(R.drawable.high);
	   }
	break;
   case R.id.alarm:
	
	   selectedStream=2;
	   ringtoneBtn.setBackgroundResource(R.drawable.call_unpressed);
	   musicBtn.setBackgroundResource(R.drawable.mediaplayer_unpreesed);
	   alarmBtn.setBackgroundResource(R.drawable.alarm_pressed);
	   notificationBtn.setBackgroundResource(R.drawable.notification_unpressed);
	   volumeSeekbar.setMax(am.getStreamMaxVolume(AudioManager.STREAM_ALARM)*2);
	   volumeSeekbar.setProgress(am.getStreamVolume(AudioManager.STREAM_ALARM)*2);
	   if(am.getStreamVolume(AudioManager.STREAM_ALARM)==0)
	   {
		   allsoundBtn.setBackgroundResource(R.drawable.mute);
	   }
	   else if(am.getStreamVolume(AudioManager.STREAM_ALARM)>0 && am.getStreamVolume(AudioManager.STREAM_ALARM)<(am.getStreamMaxVolume(AudioManager.STREAM_ALARM)/1.5))
	   {
		   allsoundBtn.setBackgroundResource(R.drawable.mediam);
	   }
	   else
	   {
		   allsoundBtn.setBackgroundResource(R.drawable.high);
	   }
	   
	break;
   case R.id.notification:
	   selectedStream=3;
	   ringtoneBtn.setBackgroundResource(R.drawable.call_unpressed);
	   musicBtn.setBackgroundResource(R.drawable.mediaplayer_unpreesed);
	   alarmBtn.setBackgroundResource(R.drawable.alarm_unpressed);
	   notificationBtn.setBackgroundResource(R.drawable.notification_pressed);
	   volumeSeekbar.setMax(am.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION)*2);
	   volumeSeekbar.setProgress(am.getStreamVolume(AudioManager.STREAM_NOTIFICATION)*2);
	   if(am.getStreamVolume(AudioManager.STREAM_NOTIFICATION)==0)
	   {
		   allsoundBtn.setBackgroundResource(R.drawable.mute);
	   }
	   else if(am.getStreamVolume(AudioManager.STREAM_NOTIFICATION)>0 && am.getStreamVolume(AudioManager.STREAM_NOTIFICATION)<(am.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION)/1.5))
	   {
		   allsoundBtn.setBackgroundResource(R.drawable.mediam);
	   }
	   else
	   {
		   allsoundBtn.setBackgroundResource(R.drawable.high);
	   }
	   
	   
	break;

	}
}

/**
 * Back opens a new MainMenuActivity and finishes this one, so the menu's onCreate runs again: the
 * launch counter goes up and the ads are requested again.
 */
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
	if (keyCode == KeyEvent.KEYCODE_BACK) {
		Intent info = new Intent(VolumeBoosterActivity.this,
				MainMenuActivity.class);
		startActivity(info);
		finish();
	}
	return super.onKeyDown(keyCode, event);
}
}
