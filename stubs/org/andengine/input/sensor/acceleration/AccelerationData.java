/* Stand-in for AndEngine's AccelerationData: one accelerometer reading. */
package org.andengine.input.sensor.acceleration;

public class AccelerationData {
	private final float mX, mY;

	public AccelerationData(final float[] pValues) {
		mX = pValues[0];
		mY = pValues[1];
	}

	public float getX() { return mX; }
	public float getY() { return mY; }
}
