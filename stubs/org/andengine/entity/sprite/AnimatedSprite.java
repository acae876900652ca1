/* Stand-in for AndEngine's AnimatedSprite: plays its frames for their durations, loops, and calls its animation listener. */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	private final int mTileCount;
	private int mCurrentTileIndex, mFrame;
	private long[] mFrameDurations;
	private int[] mFrames;
	private boolean mLoop, mAnimationRunning, mAnimationStarted;
	private float mFrameSecondsElapsed;
	private IAnimationListener mAnimationListener;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		mTileCount = pTiledTextureRegion.getTileCount();
	}

	public int getCurrentTileIndex() { return mCurrentTileIndex; }
	public void setCurrentTileIndex(final int pTileIndex) { mCurrentTileIndex = pTileIndex; }

	/** Every tile in turn, each for the same duration. */
	public void animate(final long pFrameDurationEach, final boolean pLoop) {
		final long[] durations = new long[mTileCount];
		final int[] frames = new int[mTileCount];
		for (int i = 0; i < mTileCount; i++) {
			durations[i] = pFrameDurationEach;
			frames[i] = i;
		}
		animate(durations, frames, pLoop);
	}

	public void animate(final long[] pFrameDurations, final int[] pFrames, final boolean pLoop) {
		animate(pFrameDurations, pFrames, pLoop, null);
	}

	public void animate(final long[] pFrameDurations, final int[] pFrames, final boolean pLoop,
			final IAnimationListener pAnimationListener) {
		mFrameDurations = pFrameDurations;
		mFrames = pFrames;
		mLoop = pLoop;
		mAnimationListener = pAnimationListener;
		mFrame = 0;
		mFrameSecondsElapsed = 0;
		mAnimationStarted = false;
		mAnimationRunning = true;
		mCurrentTileIndex = pFrames[0];
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (!mAnimationRunning) {
			return;
		}
		final IAnimationListener listener = mAnimationListener;
		if (!mAnimationStarted) {
			mAnimationStarted = true;
			if (listener != null) {
				listener.onAnimationStarted(this, mLoop ? -1 : 0);
			}
		}
		mFrameSecondsElapsed += pSecondsElapsed;
		while (listener == mAnimationListener && mFrameSecondsElapsed * 1000 >= mFrameDurations[mFrame]) {
			mFrameSecondsElapsed -= mFrameDurations[mFrame] / 1000f;
			final int oldTileIndex = mCurrentTileIndex;
			if (++mFrame == mFrames.length) {
				if (!mLoop) {
					mAnimationRunning = false;
					if (listener != null) {
						listener.onAnimationFinished(this);
					}
					return;
				}
				mFrame = 0;
				if (listener != null) {
					listener.onAnimationLoopFinished(this, -1, -1);
				}
			}
			mCurrentTileIndex = mFrames[mFrame];
			if (listener != null) {
				// Passes tile indices, which are the values in the frames array, whereas
				// AndEngine's AnimatedSprite passes positions in that array as the old and new
				// frame index.
				listener.onAnimationFrameChanged(this, oldTileIndex, mCurrentTileIndex);
			}
		}
	}

	@Override
	public void reset() {
		super.reset();
		mAnimationRunning = false;
	}

	public interface IAnimationListener {
		void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}
}
