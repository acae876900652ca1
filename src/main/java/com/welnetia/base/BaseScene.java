package com.welnetia.base;

import com.rennorex.activity.GameActivity;
import com.rennorex.activity.ShakeCamera;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SceneManager;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Every scene of the game. The shared objects are taken from ResourcesManager before the
 * constructor builds the scene with createScene(), so subclasses must not rely on their own field
 * initializers inside createScene().
 */
public abstract class BaseScene extends Scene {
	protected Engine engine;
	protected GameActivity activity;
	protected ResourcesManager resourcesManager;
	protected VertexBufferObjectManager vbom;
	protected ShakeCamera camera;

	public BaseScene() {
		this.resourcesManager = ResourcesManager.getInstance();
		this.engine = resourcesManager.engine;
		this.activity = resourcesManager.activity;
		this.vbom = resourcesManager.vbom;
		this.camera = resourcesManager.camera;
		createScene();
	}

	public abstract void createScene();

	public abstract void onBackKeyPressed();

	public abstract SceneManager.SceneType getSceneType();

	public abstract void disposeScene();
}
