package com.welnetia.tiledmap;

import com.welnetia.scene.GameScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A glass pane. When the runner's hand reaches it, it bursts from its top centre and hides.
 */
public class GlassSprite extends Sprite {
	private final GameScene mScene;

	public GlassSprite(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, GameScene pScene) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		mScene = pScene;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (isVisible() && collidesWith(mScene.player.fakehandRectangle)) {
			mScene.bombGlass(getX(), getY() + getHeight() * 0.5f);
			setVisible(false);
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
