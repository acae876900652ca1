/* Stand-in for AndEngine's Color. */
package org.andengine.util.adt.color;

public class Color {
	private float mRed, mGreen, mBlue, mAlpha;

	public Color(final float pRed, final float pGreen, final float pBlue) {
		this(pRed, pGreen, pBlue, 1);
	}

	public Color(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		set(pRed, pGreen, pBlue, pAlpha);
	}

	public Color(final Color pColor) {
		this(pColor.mRed, pColor.mGreen, pColor.mBlue, pColor.mAlpha);
	}

	public void set(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
		mAlpha = pAlpha;
	}

	public float getRed() { return mRed; }
	public float getGreen() { return mGreen; }
	public float getBlue() { return mBlue; }
	public float getAlpha() { return mAlpha; }
}
