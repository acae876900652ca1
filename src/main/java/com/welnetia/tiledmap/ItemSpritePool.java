/*
 * Makes ItemSprites for one region; each sprite's type names the pool it returns to. ObtainSprite
 * narrows the base result, which relies on the base pool creating its sprites through newSprite.
 */
package com.welnetia.tiledmap;

import com.rennorex.activity.GameActivity;
import com.welnetia.scene.GameScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Roof fixtures and billboards.
 */
public class ItemSpritePool extends SpritePool {
	public ItemSpritePool(ITextureRegion pTextureRegion, GameActivity pParent, GameScene pScene) {
		super(pTextureRegion, pParent, pScene);
	}

	@Override
	protected Sprite newSprite(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		return new ItemSprite(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}

	@Override
	public ItemSprite ObtainSprite(float pX, float pY) {
		return (ItemSprite) super.ObtainSprite(pX, pY);
	}
}
