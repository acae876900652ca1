package com.welnetia.manager;

import org.andengine.audio.sound.Sound;

/**
 * The looping music, the looping run track and the jump, die and plane sounds loaded by
 * ResourcesManager. The two numbers of each sound are its left and right volume.
 */
public class SFXManager {
	public static void playMusic() {
		ResourcesManager.getInstance().mMusic.play();
	}

	public static void pauseMusic() {
		ResourcesManager.getInstance().mMusic.pause();
	}

	public static void resumeMusic() {
		ResourcesManager.getInstance().mMusic.resume();
	}

	public static void playRunMusic() {
		ResourcesManager.getInstance().mRunMusic.play();
	}

	public static void pauseRunMusic() {
		ResourcesManager.getInstance().mRunMusic.pause();
	}

	public static void resumeRunMusic() {
		ResourcesManager.getInstance().mRunMusic.resume();
	}

	public static void playsJumpSound(float leftVolume, float rightVolume) {
		play(ResourcesManager.getInstance().mJumpSound, leftVolume, rightVolume);
	}

	public static void playsDieSound(float leftVolume, float rightVolume) {
		play(ResourcesManager.getInstance().mDieSound, leftVolume, rightVolume);
	}

	public static void playsPlaneSound(float leftVolume, float rightVolume) {
		play(ResourcesManager.getInstance().mPlaneSound, leftVolume, rightVolume);
	}

	private static void play(Sound sound, float leftVolume, float rightVolume) {
		sound.setVolume(leftVolume, rightVolume);
		sound.play();
	}
}
