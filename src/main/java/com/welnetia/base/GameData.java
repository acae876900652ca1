package com.welnetia.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.rennorex.activity.GameActivity;
import com.welnetia.manager.ResourcesManager;

/**
 * The run's score, the best score and whether an interstitial has been shown. The best is kept in
 * the activity's preferences named GameActivity.MYPREFS and read from them when the instance is
 * made.
 */
public class GameData {
	private static final String BEST_SCORE_KEY = "bestscore";
	private static GameData INSTANCE;

	public int score;
	public int bestscore;
	public boolean isfulladshowed;

	private GameData() {
		loadBestScore();
	}

	public static GameData getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new GameData();
		}
		return INSTANCE;
	}

	public void loadBestScore() {
		bestscore = getPreferences().getInt(BEST_SCORE_KEY, 0);
	}

	public void saveBestScore() {
		// commit, not apply: onDestroy ends the process right after saving.
		getPreferences().edit().putInt(BEST_SCORE_KEY, bestscore).commit();
	}

	private SharedPreferences getPreferences() {
		return ResourcesManager.getInstance().activity.getSharedPreferences(GameActivity.MYPREFS,
				Context.MODE_PRIVATE);
	}
}
