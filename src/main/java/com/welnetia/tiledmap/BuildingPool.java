/*
 * Makes BuildingSprites, which are item sprites with a slot for a body, and each pool serves one
 * region. ObtainSprite narrows the base pool's result to BuildingSprite. That cast relies on the
 * base pool building its sprites through newSprite.
 */
package com.welnetia.tiledmap;

import com.rennorex.activity.GameActivity;
import com.welnetia.scene.GameScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Buildings, walls, platforms, boxes and roof strips, each pool for one region.
 */
public class BuildingPool extends SpritePool {
	public BuildingPool(ITextureRegion pTextureRegion, GameActivity pParent, GameScene pScene) {
		super(pTextureRegion, pParent, pScene);
	}

	@Override
	protected Sprite newSprite(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		return new BuildingSprite(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}

	@Override
	public BuildingSprite ObtainSprite(float pX, float pY) {
		return (BuildingSprite) super.ObtainSprite(pX, pY);
	}
}
