/*
 * Wraps one private SharedPreferences file with typed getters and setters. Each setter opens its
 * own editor and commits synchronously. Each getter falls back to a default when the key is
 * absent: true for the ad flag, 0 for counters and false for the rating flag. Integer lists are
 * stored as one key per index plus a separate size key.
 */
package com.cs.bettersound.androidapp;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

public class Preferences { 
	 
	String MASTER_NAME = "photoeditor_master"; 
	SharedPreferences sharedPreferences;
	
	
	String _removeAdds = "isAddRemove";
	String  CountNumber = "countnumber";
	String RATE_THIS_APP_COUNT = "rateThisAppCount";
	String RATE_THIS_APP_PREF = "rateThisAppPref";
	
	
	public Preferences(Context context) {
		sharedPreferences = context.getSharedPreferences(MASTER_NAME, Context.MODE_PRIVATE);
	}
	  
	void setAdEnable(boolean enable) {
		SharedPreferences.Editor prefEditor = sharedPreferences.edit(); 
		prefEditor.putBoolean(_removeAdds, enable);
		prefEditor.commit();
	} 

	boolean getAdEnable() {
		return sharedPreferences.getBoolean(_removeAdds, true);
	} 

	public int getAppCount() {
		return sharedPreferences.getInt(CountNumber, 0);
	}

	public void incrementAppCount() {
		SharedPreferences.Editor prefEditor = sharedPreferences.edit();
		prefEditor.putInt(CountNumber, getAppCount() + 1);
		prefEditor.commit();
	}

	void setRateThisAppPref(boolean val) {
		SharedPreferences.Editor prefEditor = sharedPreferences.edit();
		prefEditor.putBoolean(RATE_THIS_APP_PREF, val);
		prefEditor.commit();
	}

	boolean getRateThisAppPref() {
		return sharedPreferences.getBoolean(RATE_THIS_APP_PREF, false);
	}
	
	
	
	/**
	 * Returns an empty list when no size has been stored, and an index key that is missing reads
	 * as 0.
	 */
	public ArrayList<Integer> getTimeDelay() {
		ArrayList<Integer> myAList = new ArrayList<Integer>();
		int size = sharedPreferences.getInt("size", 0);
		for (int j = 0; j < size; j++) {
			myAList.add(sharedPreferences.getInt("val" + j, 0));
		}

		return myAList;
	}

	/**
	 * Example: [200, 500] is stored as val0=200, val1=500 and size=2. A later, shorter list leaves
	 * the old higher keys in place, but the getter stops at the new size.
	 */
	public void setTimeDelay(ArrayList<Integer> timeD) {
		SharedPreferences.Editor prefEditor = sharedPreferences.edit();

		for (int i = 0; i < timeD.size(); i++) {
			prefEditor.putInt("val" + i, timeD.get(i));
		}
		prefEditor.putInt("size", timeD.size());
		prefEditor.commit();
	}

	public ArrayList<Integer> getTransEffect() {
		ArrayList<Integer> myAList = new ArrayList<Integer>();
		int size = sharedPreferences.getInt("effectsize", 0);
		for (int j = 0; j < size; j++) {
			myAList.add(sharedPreferences.getInt("effect" + j, 0));
		}

		return myAList;
	}

	/**
	 * Uses the same layout as setTimeDelay, under the effect prefix and the effectsize key.
	 */
	public void setTransEffect(ArrayList<Integer> transEffect) {
		SharedPreferences.Editor prefEditor = sharedPreferences.edit();

		for (int i = 0; i < transEffect.size(); i++) {
			prefEditor.putInt("effect" + i, transEffect.get(i));
		}
		prefEditor.putInt("effectsize", transEffect.size());
		prefEditor.commit();
	}

	
	
	/**
	 * Holds the launch counter that MainMenuActivity increments and tests for multiples of 3.
	 */
	void setRateThisAppCount(int count) {
		SharedPreferences.Editor prefEditor = sharedPreferences.edit();
		prefEditor.putInt(RATE_THIS_APP_COUNT, count);
		prefEditor.commit();
	}
	int getRateThisAppCount() {
		return sharedPreferences.getInt(RATE_THIS_APP_COUNT, 0);
	}

}
