/*
 * Makes BirdSprites tied to the game scene, so each bird can test against the runner. newSprite
 * casts the given region to a tiled region, so the pool must be made with one. ObtainSprite only
 * narrows the type of the base pool's result.
 */
package com.welnetia.tiledmap;

import com.rennorex.activity.GameActivity;
import com.welnetia.scene.GameScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Birds, which fly off as the runner nears them.
 */
public class BirdPool extends SpritePool {
	private final GameScene mScene;

	/**
	 * newSprite reads mScene, and mScene is set only after super returns.
	 */
	public BirdPool(ITextureRegion pTextureRegion, GameActivity pParent, GameScene pScene) {
		super(pTextureRegion, pParent, pScene);
		mScene = pScene;
	}

	@Override
	protected Sprite newSprite(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		return new BirdSprite(pX, pY, (ITiledTextureRegion) pTextureRegion, pVertexBufferObjectManager, mScene);
	}

	@Override
	public BirdSprite ObtainSprite(float pX, float pY) {
		return (BirdSprite) super.ObtainSprite(pX, pY);
	}
}
