/*
 * Makes GlassSprites bound to the game scene, so each pane can test the runner's hand and ask the
 * scene to burst it. The scene is stored after super returns. ObtainSprite narrows the base pool's
 * result to GlassSprite.
 */
package com.welnetia.tiledmap;

import com.rennorex.activity.GameActivity;
import com.welnetia.scene.GameScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Glass panes, which burst when the runner reaches them.
 */
public class GlassPool extends SpritePool {
	private final GameScene mScene;

	public GlassPool(ITextureRegion pTextureRegion, GameActivity pParent, GameScene pScene) {
		super(pTextureRegion, pParent, pScene);
		mScene = pScene;
	}

	@Override
	protected Sprite newSprite(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		return new GlassSprite(pX, pY, pTextureRegion, pVertexBufferObjectManager, mScene);
	}

	@Override
	public GlassSprite ObtainSprite(float pX, float pY) {
		return (GlassSprite) super.ObtainSprite(pX, pY);
	}
}
