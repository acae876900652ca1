/* Stand-in for AndEngine's Camera: the visible part of the scene, which follows its chase entity and updates its HUD. */
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.Entity;

public class Camera {
	private float mXMin, mYMin;
	private final float mWidth, mHeight;
	private Entity mChaseEntity;
	private HUD mHUD;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		mXMin = pX;
		mYMin = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getXMin() { return mXMin; }
	public float getYMin() { return mYMin; }
	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
	public float getCenterX() { return mXMin + mWidth * 0.5f; }
	public float getCenterY() { return mYMin + mHeight * 0.5f; }
	public HUD getHUD() { return mHUD; }
	/**
	 * Only the reference is kept here; AndEngine's setHUD also gives the HUD this camera.
	 */
	public void setHUD(final HUD pHUD) { mHUD = pHUD; }
	public void setChaseEntity(final Entity pChaseEntity) { mChaseEntity = pChaseEntity; }

	public void setCenter(final float pCenterX, final float pCenterY) {
		mXMin = pCenterX - mWidth * 0.5f;
		mYMin = pCenterY - mHeight * 0.5f;
	}

	public void onUpdate(final float pSecondsElapsed) {
		if (mChaseEntity != null) {
			setCenter(mChaseEntity.getSceneX(), mChaseEntity.getSceneY());
		}
		if (mHUD != null) {
			mHUD.onUpdate(pSecondsElapsed);
		}
	}
}
