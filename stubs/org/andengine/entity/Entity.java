/* Stand-in for AndEngine's Entity (GLES2 anchor-center): its position is its centre, a child's position is measured from its parent's bottom-left corner. Nothing is drawn. */
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.UpdateHandlerList;
import org.andengine.entity.modifier.EntityModifier;
import org.andengine.util.adt.color.Color;

public class Entity {
	protected float mX, mY, mWidth, mHeight;
	private float mScaleX = 1, mScaleY = 1, mRotation, mAnchorCenterX = 0.5f;
	private final Color mColor = new Color(1, 1, 1);
	private boolean mVisible = true, mIgnoreUpdate;
	private int mZIndex;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final UpdateHandlerList mUpdateHandlers = new UpdateHandlerList();
	private final ArrayList<EntityModifier> mEntityModifiers = new ArrayList<EntityModifier>();

	public Entity() {
	}

	public Entity(final float pX, final float pY) {
		this(pX, pY, 0, 0);
	}

	public Entity(final float pX, final float pY, final float pWidth, final float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getX() { return mX; }
	public float getY() { return mY; }
	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
	public float getWidthScaled() { return mWidth * mScaleX; }
	public float getHeightScaled() { return mHeight * mScaleY; }
	public float getRotation() { return mRotation; }
	public Color getColor() { return mColor; }
	public boolean isVisible() { return mVisible; }
	public boolean isIgnoreUpdate() { return mIgnoreUpdate; }

	public void setPosition(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public void setScale(final float pScale) {
		mScaleX = pScale;
		mScaleY = pScale;
	}

	public void setScaleY(final float pScaleY) { mScaleY = pScaleY; }
	public void setRotation(final float pRotation) { mRotation = pRotation; }
	public void setVisible(final boolean pVisible) { mVisible = pVisible; }
	public void setIgnoreUpdate(final boolean pIgnoreUpdate) { mIgnoreUpdate = pIgnoreUpdate; }
	public void setZIndex(final int pZIndex) { mZIndex = pZIndex; }
	public void setAnchorCenterX(final float pAnchorCenterX) { mAnchorCenterX = pAnchorCenterX; }

	/** The centre in scene space; rotation and the parents' scale are left out. */
	public float getSceneX() {
		final float x = mX + (0.5f - mAnchorCenterX) * mWidth;
		return mParent == null ? x : mParent.getSceneX() - mParent.mWidth * 0.5f + x;
	}

	public float getSceneY() {
		return mParent == null ? mY : mParent.getSceneY() - mParent.mHeight * 0.5f + mY;
	}

	/**
	 * Axis-aligned boxes from each entity's own scale only; AndEngine's shapes test their
	 * transformed corners, so rotation and parents' scale count there.
	 */
	public boolean collidesWith(final Entity pOther) {
		return Math.abs(getSceneX() - pOther.getSceneX()) * 2 < getWidthScaled() + pOther.getWidthScaled()
				&& Math.abs(getSceneY() - pOther.getSceneY()) * 2 < getHeightScaled() + pOther.getHeightScaled();
	}

	public boolean contains(final float pX, final float pY) {
		return Math.abs(pX - getSceneX()) * 2 <= getWidthScaled() && Math.abs(pY - getSceneY()) * 2 <= getHeightScaled();
	}

	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		return new float[] { pX - getSceneX() + mWidth * 0.5f, pY - getSceneY() + mHeight * 0.5f };
	}

	/**
	 * A child that already has a parent is taken over silently here; AndEngine throws
	 * IllegalStateException for it.
	 */
	public void attachChild(final Entity pEntity) {
		pEntity.mParent = this;
		mChildren.add(pEntity);
	}

	public void detachChildren() {
		for (final Entity child : mChildren) {
			child.mParent = null;
		}
		mChildren.clear();
	}

	public Entity getFirstChild() { return mChildren.get(0); }
	public Entity getLastChild() { return mChildren.get(mChildren.size() - 1); }

	public void sortChildren() {
		mChildren.sort((a, b) -> Integer.compare(a.mZIndex, b.mZIndex));
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }
	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) { mUpdateHandlers.remove(pUpdateHandler); }
	public void clearUpdateHandlers() { mUpdateHandlers.clear(); }
	public void registerEntityModifier(final EntityModifier pEntityModifier) { mEntityModifiers.add(pEntityModifier); }
	public void clearEntityModifiers() { mEntityModifiers.clear(); }

	public final void onUpdate(final float pSecondsElapsed) {
		if (!mIgnoreUpdate) {
			onManagedUpdate(pSecondsElapsed);
		}
	}

	protected void onManagedUpdate(final float pSecondsElapsed) {
		mUpdateHandlers.onUpdate(pSecondsElapsed);
		for (final EntityModifier modifier : new ArrayList<EntityModifier>(mEntityModifiers)) {
			if (mEntityModifiers.contains(modifier) && modifier.onUpdate(pSecondsElapsed, this)) {
				mEntityModifiers.remove(modifier);
			}
		}
		for (int i = 0; i < mChildren.size(); i++) {
			mChildren.get(i).onUpdate(pSecondsElapsed);
		}
	}

	/** Back to visible, updating, unscaled, unrotated and white, with no entity modifiers. */
	public void reset() {
		// AndEngine instead resets the modifiers and update handlers in place, and resets every
		// child too.
		mVisible = true;
		mIgnoreUpdate = false;
		setScale(1);
		mRotation = 0;
		mColor.set(1, 1, 1, 1);
		mEntityModifiers.clear();
	}

	/** There are no GL resources to release. */
	public void dispose() {
	}
}
