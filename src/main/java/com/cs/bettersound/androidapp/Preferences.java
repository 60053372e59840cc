package com.cs.bettersound.androidapp;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

/**
 * Thin wrapper over one private SharedPreferences file. Each setter commits synchronously, so
 * values are on disk when it returns.
 */
public class Preferences { 
	 
	String MASTER_NAME = "photoeditor_master"; 
	SharedPreferences photoeditorPref;
	
	
	String _removeAdds = "isAddRemove";
	String  CountNumber = "countnumber";
	String RATE_THIS_APP_COUNT = "rateThisAppCount";
	String RATE_THIS_APP_PREF = "rateThisAppPref";
	
	
	public Preferences(Context context) {
		photoeditorPref = context.getSharedPreferences(MASTER_NAME, Context.MODE_PRIVATE);
	}
	  
	void setadEnable(boolean bt) {
		SharedPreferences.Editor prefEditor = photoeditorPref.edit(); 
		prefEditor.putBoolean(_removeAdds, bt);
		prefEditor.commit();
	} 

	boolean getaddEnable() {
		// With no stored value, ads count as enabled.
		return photoeditorPref.getBoolean(_removeAdds, true);
	} 

	public int getAppCount() {
		return photoeditorPref.getInt(CountNumber, 0);
	}

	/**
	 * Increments the stored count by one. It reads and writes in two steps, so concurrent callers
	 * can lose an increment.
	 */
	public void setAppCount() {
		SharedPreferences.Editor prefEditor = photoeditorPref.edit();
		prefEditor.putInt(CountNumber, getAppCount() + 1);
		prefEditor.commit();
	}

	void setRateThisAppPref(boolean val) {
		SharedPreferences.Editor prefEditor = photoeditorPref.edit();
		prefEditor.putBoolean(RATE_THIS_APP_PREF, val);
		prefEditor.commit();
	}

	boolean getRateThisAppPref() {
		return photoeditorPref.getBoolean(RATE_THIS_APP_PREF, false);
	}
	
	
	
	/**
	 * Lists are stored as a "size" key plus "val0".."val{size-1}". A missing size gives an empty
	 * list, and a missing entry reads as 0.
	 */
	public ArrayList<Integer> getTimeDelay() {
		ArrayList<Integer> myAList = new ArrayList<Integer>();
		Integer temp;
		int size = photoeditorPref.getInt("size", 0);
		for (int j = 0; j < size; j++) {
			temp = photoeditorPref.getInt("val" + j, 0);
			myAList.add(temp);
		}

		return myAList;
	}

	/**
	 * Entries and size go in one commit. Shrinking the list leaves stale higher keys, but reads
	 * stop at the new size. A null element would fail on unboxing.
	 */
	public void setTimeDelay(ArrayList<Integer> timeD) {
		SharedPreferences.Editor prefEditor = photoeditorPref.edit();

		for (int i = 0; i < timeD.size(); i++) {
			prefEditor.putInt("val" + i, timeD.get(i));
		}
		prefEditor.putInt("size", timeD.size());
		prefEditor.commit();
	}

	/**
	 * Same layout as the time-delay list, under "effectsize" and "effect{i}".
	 */
	public ArrayList<Integer> getTransEffect() {
		ArrayList<Integer> myAList = new ArrayList<Integer>();
		Integer temp;
		int size = photoeditorPref.getInt("effectsize", 0);
		for (int j = 0; j < size; j++) {
			temp = photoeditorPref.getInt("effect" + j, 0);
			myAList.add(temp);
		}

		return myAList;
	}

	public void setTransEffect(ArrayList<Integer> timeD) {
		SharedPreferences.Editor prefEditor = photoeditorPref.edit();

		for (int i = 0; i < timeD.size(); i++) {
			prefEditor.putInt("effect" + i, timeD.get(i));
		}
		prefEditor.putInt("effectsize", timeD.size());
		prefEditor.commit();
	}

	
	
	/**
	 * The caller supplies the full new value; this does not add to the stored count.
	 */
	void setRateAppCount(int count) {
		SharedPreferences.Editor prefEditor = photoeditorPref.edit();
		prefEditor.putInt(RATE_THIS_APP_COUNT, count);
		prefEditor.commit();
	}
	int getRateThisAppCount() {
		return photoeditorPref.getInt(RATE_THIS_APP_COUNT, 0);
	}

}
