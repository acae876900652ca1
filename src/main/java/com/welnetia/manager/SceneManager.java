package com.welnetia.manager;

import com.welnetia.base.BaseScene;
import com.welnetia.scene.GameScene;
import com.welnetia.scene.MainMenuScene;
import com.welnetia.scene.SplashScene;

import org.andengine.engine.Engine;
import org.andengine.ui.activity.BaseGameActivity.OnCreateSceneCallback;

/**
 * Moves between the splash, the menu and the game scene. Each move shows the new scene
 * on the engine and disposes the one it leaves.
 */
public class SceneManager {
	private static final SceneManager INSTANCE = new SceneManager();

	private BaseScene currentScene;

	public enum SceneType {
		SCENE_SPLASH, SCENE_MENU
	}

	public static SceneManager getInstance() {
		return INSTANCE;
	}

	public BaseScene getCurrentScene() {
		return currentScene;
	}

	public void createSplashScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		setScene(ResourcesManager.getInstance().engine, new SplashScene());
		pOnCreateSceneCallback.onCreateSceneFinished(currentScene);
	}

	public void createMenuScene() {
		setScene(ResourcesManager.getInstance().engine, new MainMenuScene());
		// The interstitial is loaded once the game has started, so that the first game over can
		// show it.
		ResourcesManager.getInstance().activity.loadInterstitialAds();
	}

	public void loadGameScene(Engine engine) {
		setScene(engine, new GameScene());
	}

	public void createMenuFromGameScene(Engine engine) {
		setScene(engine, new MainMenuScene());
	}

	private void setScene(Engine engine, BaseScene scene) {
		final BaseScene leftScene = currentScene;
		currentScene = scene;
		engine.setScene(scene);
		if (leftScene != null) {
			leftScene.disposeScene();
		}
	}
}
