/* Stand-in for AndEngine's Sprite: sized from its texture region; a touch area once registered. */
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Ignores the vertex buffer manager, from which AndEngine's Sprite builds its vertex buffer.
 */
public class Sprite extends Entity implements ITouchArea {
	public Sprite(final float pX, final float pY, final ITextureRegion pTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight());
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
