/* Stand-in for AndEngine's entity modifiers: changes its entity over its duration, eased where an ease function is given. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class EntityModifier {
	private final float mDuration;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;

	protected EntityModifier(final float pDuration, final IEaseFunction pEaseFunction) {
		mDuration = pDuration;
		mEaseFunction = pEaseFunction;
	}

	/** Returns true once the modifier has finished. */
	public boolean onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		mSecondsElapsed = Math.min(mDuration, mSecondsElapsed + pSecondsElapsed);
		final float percentage = mEaseFunction == null ? mSecondsElapsed / mDuration
				: mEaseFunction.getPercentage(mSecondsElapsed, mDuration);
		onSetValue(pEntity, percentage);
		return mSecondsElapsed >= mDuration;
	}

	protected abstract void onSetValue(Entity pEntity, float pPercentage);

	protected static float between(final float pFrom, final float pTo, final float pPercentage) {
		return pFrom + (pTo - pFrom) * pPercentage;
	}
}
