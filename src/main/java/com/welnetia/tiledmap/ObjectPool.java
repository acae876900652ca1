/*
 * Makes Shell sprites, plain sprites with no behaviour of their own, used for windows or shards.
 * ObtainSprite casts the base pool's sprite to Shell, which relies on sprites being built by
 * newSprite.
 */
package com.welnetia.tiledmap;

import com.rennorex.activity.GameActivity;
import com.welnetia.scene.GameScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Windows and glass shards.
 */
public class ObjectPool extends SpritePool {
	public ObjectPool(ITextureRegion pTextureRegion, GameActivity pParent, GameScene pScene) {
		super(pTextureRegion, pParent, pScene);
	}

	@Override
	protected Sprite newSprite(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		return new Shell(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}

	@Override
	public Shell ObtainSprite(float pX, float pY) {
		return (Shell) super.ObtainSprite(pX, pY);
	}
}
