package com.welnetia.scene;

import com.welnetia.base.BaseScene;
import com.welnetia.manager.SceneManager;
import com.welnetia.manager.SceneManager.SceneType;
import com.welnetia.tiledmap.SpritePool;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

/**
 * The menu: a skyline over the background and the play button, which starts a run. Back leaves
 * the game.
 */
public class MainMenuScene extends BaseScene {
	@Override
	public void createScene() {
		attachChild(new Sprite(240, 400, resourcesManager.mMenuBackgroundRegion, vbom));
		// The skyline repeats one building along the bottom, drawn from a pool like the run's pieces.
		final SpritePool skyline = new SpritePool(resourcesManager.mBuilding2Region, activity, this);
		for (int i = 0; i < 4; i++) {
			skyline.ObtainSprite(64 + i * 128, 64);
		}
		final Sprite playButton = new Sprite(240, 400, resourcesManager.mPlayRegion, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					setScale(1.1f);
				}
				if (pSceneTouchEvent.isActionUp()) {
					setScale(1f);
					SceneManager.getInstance().loadGameScene(engine);
				}
				return true;
			}
		};
		attachChild(playButton);
		registerTouchArea(playButton);
	}

	@Override
	public void onBackKeyPressed() {
		activity.finish();
	}

	@Override
	public SceneType getSceneType() {
		return SceneType.SCENE_MENU;
	}

	@Override
	public void disposeScene() {
		detachChildren();
		clearTouchAreas();
		dispose();
	}
}
