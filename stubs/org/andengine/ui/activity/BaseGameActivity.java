/* Stand-in for AndEngine's BaseGameActivity: runs the game's lifecycle. On create: engine options, engine, content view. On the first resume: resources, scene and population, each handed on by its callback, then the engine shows the scene. On every resume onResumeGame, on every pause onPauseGame. */
package org.andengine.ui.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.IRendererListener;
import org.andengine.opengl.view.RenderSurfaceView;

public abstract class BaseGameActivity extends Activity implements IRendererListener {
	protected Engine mEngine;
	protected RenderSurfaceView mRenderSurfaceView;
	private boolean mGameCreated, mGameLoaded;
	private SensorEventListener mSensorEventListener;

	public abstract EngineOptions onCreateEngineOptions();

	public abstract void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws IOException;

	public abstract void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws IOException;

	public abstract void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws IOException;

	/**
	 * Abstract here, while AndEngine's default builds the RenderSurfaceView itself.
	 */
	protected abstract void onSetContentView();

	public Engine onCreateEngine(final EngineOptions pEngineOptions) {
		return new Engine(pEngineOptions);
	}

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		final EngineOptions engineOptions = onCreateEngineOptions();
		// Only PORTRAIT_FIXED sets an orientation here, while AndEngine also applies its landscape
		// and sensor orientations.
		if (engineOptions.getScreenOrientation() == ScreenOrientation.PORTRAIT_FIXED) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		if (engineOptions.getWakeLockOptions() == WakeLockOptions.SCREEN_ON) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
		mEngine = onCreateEngine(engineOptions);
		onSetContentView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loading runs on the first resume, before any render surface exists, and not from
		// AndEngine's surface-created callback.
		if (!mGameCreated) {
			mGameCreated = true;
			try {
				onCreateResources(() -> {
					try {
						onCreateScene(this::onSceneCreated);
					} catch (final IOException e) {
						throw new IllegalStateException(e);
					}
				});
			} catch (final IOException e) {
				throw new IllegalStateException(e);
			}
		}
		onResumeGame();
	}

	private void onSceneCreated(final Scene pScene) {
		try {
			onPopulateScene(pScene, () -> {
				mEngine.setScene(pScene);
				mGameLoaded = true;
			});
		} catch (final IOException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		onPauseGame();
	}

	public void onResumeGame() {
		mEngine.start();
	}

	public void onPauseGame() {
		mEngine.stop();
	}

	public boolean isGameLoaded() {
		return mGameLoaded;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mEngine.getVertexBufferObjectManager();
	}

	public static FrameLayout.LayoutParams createSurfaceViewLayoutParams() {
		return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,
				Gravity.CENTER);
	}

	public boolean enableAccelerationSensor(final IAccelerationListener pAccelerationListener) {
		final SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		mSensorEventListener = new SensorEventListener() {
			@Override
			public void onSensorChanged(final SensorEvent pEvent) {
				pAccelerationListener.onAccelerationChanged(new AccelerationData(pEvent.values));
			}

			// This is empty, so onAccelerationAccuracyChanged is never called, while AndEngine
			// forwards accuracy changes to the listener.
			@Override
			public void onAccuracyChanged(final Sensor pSensor, final int pAccuracy) {
			}
		};
		return sensorManager.registerListener(mSensorEventListener,
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
	}

	public boolean disableAccelerationSensor() {
		if (mSensorEventListener == null) {
			return false;
		}
		((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(mSensorEventListener);
		mSensorEventListener = null;
		return true;
	}

	public interface OnCreateResourcesCallback {
		void onCreateResourcesFinished();
	}

	public interface OnCreateSceneCallback {
		void onCreateSceneFinished(Scene pScene);
	}

	public interface OnPopulateSceneCallback {
		void onPopulateSceneFinished();
	}
}
