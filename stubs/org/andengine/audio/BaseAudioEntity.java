/* Stand-in for AndEngine's audio entities: keeps the playing state; nothing is heard. */
package org.andengine.audio;

public class BaseAudioEntity {
	private boolean mPlaying, mLooping;
	private float mLeftVolume = 1, mRightVolume = 1;

	public void play() { mPlaying = true; }
	public void pause() { mPlaying = false; }
	public void resume() { mPlaying = true; }
	public boolean isPlaying() { return mPlaying; }
	public void setLooping(final boolean pLooping) { mLooping = pLooping; }

	public void setVolume(final float pLeftVolume, final float pRightVolume) {
		mLeftVolume = pLeftVolume;
		mRightVolume = pRightVolume;
	}
}
