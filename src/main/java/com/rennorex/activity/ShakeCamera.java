package com.rennorex.activity;

import org.andengine.engine.camera.BoundCamera;

/**
 * The game's camera: a BoundCamera over the 480 x 800 portrait world.
 */
public class ShakeCamera extends BoundCamera {
	public ShakeCamera(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}
}
