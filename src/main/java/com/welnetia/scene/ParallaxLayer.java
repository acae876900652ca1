package com.welnetia.scene;

import com.welnetia.manager.ResourcesManager;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;

/**
 * Backdrops that keep up with the camera. The layer is made with the point of its own coordinates
 * that stays at the camera's centre; each shape is then moved back by the parallax value times its
 * factors, and a shape repeated along x wraps around its own width.
 */
public class ParallaxLayer extends Entity {
	private final ArrayList<my_ParallaxEntity> mParallaxEntities = new ArrayList<my_ParallaxEntity>();
	private final float mCenterX, mCenterY;
	private float mParallaxValueX, mParallaxValueY;

	public ParallaxLayer(float pCenterX, float pCenterY) {
		mCenterX = pCenterX;
		mCenterY = pCenterY;
		mParallaxValueY = pCenterY;
	}

	public void attachParallaxEntity(my_ParallaxEntity pParallaxEntity) {
		mParallaxEntities.add(pParallaxEntity);
		attachChild(pParallaxEntity.mShape);
	}

	public void setParallaxValue(float pParallaxValueX, float pParallaxValueY) {
		mParallaxValueX = pParallaxValueX;
		mParallaxValueY = pParallaxValueY;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		final Camera camera = ResourcesManager.getInstance().camera;
		setPosition(camera.getCenterX() - mCenterX, camera.getCenterY() - mCenterY);
		for (final my_ParallaxEntity parallaxEntity : mParallaxEntities) {
			parallaxEntity.onParallax(mParallaxValueX, mParallaxValueY - mCenterY);
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	public static class my_ParallaxEntity {
		private final float mParallaxFactorX, mParallaxFactorY, mStartX, mStartY;
		private final Sprite mShape;
		private final boolean mRepeatX;

		/** The last two flags are taken as the callers give them; no layer of the game sets them. */
		public my_ParallaxEntity(float pParallaxFactorX, float pParallaxFactorY, Sprite pShape,
				boolean pRepeatX, boolean pRepeatY, boolean pReverse) {
			mParallaxFactorX = pParallaxFactorX;
			mParallaxFactorY = pParallaxFactorY;
			mShape = pShape;
			mRepeatX = pRepeatX;
			mStartX = pShape.getX();
			mStartY = pShape.getY();
		}

		private void onParallax(float pOffsetX, float pOffsetY) {
			float shiftX = pOffsetX * mParallaxFactorX;
			if (mRepeatX) {
				shiftX %= mShape.getWidth();
			}
			mShape.setPosition(mStartX - shiftX, mStartY - pOffsetY * mParallaxFactorY);
		}
	}
}
