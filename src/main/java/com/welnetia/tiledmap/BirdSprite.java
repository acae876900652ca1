package com.welnetia.tiledmap;

import com.welnetia.scene.GameScene;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A bird sitting on a roof (tile 3). When the runner's fakeRectangle, which runs ahead of it,
 * reaches the bird, it flaps its other tiles and flies up and away.
 */
public class BirdSprite extends AnimatedSprite {
	private static final long[] FLY_DURATIONS = { 80, 80, 80 };
	private static final int[] FLY_FRAMES = { 0, 1, 2 };
	private static final float FLY_SECONDS = 2f;
	private final GameScene mScene;
	private boolean flying;

	public BirdSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, GameScene pScene) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		mScene = pScene;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (!flying && collidesWith(mScene.player.fakeRectangle)) {
			flying = true;
			animate(FLY_DURATIONS, FLY_FRAMES, true);
			registerEntityModifier(new MoveModifier(FLY_SECONDS, getX(), getY(), getX() + 400, getY() + 800));
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	@Override
	public void reset() {
		super.reset();
		flying = false;
	}
}
