package com.welnetia.tiledmap;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A piece of a building with the body it keeps between uses. Like an item, its type names the pool
 * it goes back to.
 */
public class BuildingSprite extends ItemSprite {
	public Body body;

	public BuildingSprite(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}
}
