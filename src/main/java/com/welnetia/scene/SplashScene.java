/*
 * Shows the splash image at the centre of the 480 x 800 world and ignores back. Disposing detaches
 * the image before disposing the scene.
 */
package com.welnetia.scene;

import com.welnetia.base.BaseScene;
import com.welnetia.manager.SceneManager.SceneType;

import org.andengine.entity.sprite.Sprite;

/**
 * Shown while the game starts, until the menu replaces it.
 */
public class SplashScene extends BaseScene {
	@Override
	public void createScene() {
		attachChild(new Sprite(240, 400, resourcesManager.mSplashRegion, vbom));
	}

	@Override
	public void onBackKeyPressed() {
	}

	@Override
	public SceneType getSceneType() {
		return SceneType.SCENE_SPLASH;
	}

	@Override
	public void disposeScene() {
		detachChildren();
		dispose();
	}
}
