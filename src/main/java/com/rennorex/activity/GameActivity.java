/*
 * Hosts the AndEngine game inside an Android activity and places a banner ad over the render
 * surface. AndEngine calls onCreateEngineOptions, onCreateResources, onCreateScene and
 * onPopulateScene in that order. Together they fix a 480x800 portrait camera, hand the engine and
 * camera to ResourcesManager, open the splash scene, and build the menu scene 0.1 s later. Pausing
 * and resuming save or reload the best score through GameData, pause or resume the music, and
 * toggle the accelerometer. The ad methods post their work to the UI thread, because Android views
 * and ads must be touched there.
 */
package com.rennorex.activity;

import android.content.res.Configuration;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.badlogic.gdx.math.Vector2;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.welnetia.base.GameData;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SFXManager;
import com.welnetia.manager.SceneManager;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.input.touch.controller.MultiTouch;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity implements IAccelerationListener{
	/**
	 * Flips the shared static banner back to visible. The change is posted with runOnUiThread, so
	 * any thread may call this.
	 */
	public void showBannerAds() {
		
		this.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				
				adView.setVisibility(View.VISIBLE);
			}
		});
	}
	public void hideBannerAds() {
		
		this.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				
				// INVISIBLE keeps the banner's space in the layout, but in a FrameLayout it only
				// overlays the surface, so nothing shifts.
				adView.setVisibility(View.INVISIBLE);
				
				
			}
		});
		
	}
	/**
	 * Shows only if an interstitial has finished loading; otherwise nothing happens and the
	 * GameData flag is left untouched. interstitialAd is first built in onCreateScene, so this
	 * relies on that having run.
	 */
	public void showInterstitialAds() {

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
					GameData.getInstance().isfulladshowed = true;
				}
			}
		});
	}
	/**
	 * Requests a fresh interstitial; after a close, the listener set in onCreateScene also reloads
	 * one.
	 */
	public void loadInterstitialAds() {

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				interstitialAd
						.loadAd(new AdRequest.Builder().build());
			}
		});
	}
	public boolean DEBUG= false;
	public boolean mMotionStreaking = false;
	private InterstitialAd interstitialAd;
	/**
	 * Static, so one banner is shared across activity instances; onDestroy releases it only when
	 * this instance created it.
	 */
	public static AdView adView;
	private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	private static final String FULLAD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";
	/**
	 * Holds the x and y readings from the latest accelerometer event.
	 */
	public Vector2 gravity;
    public int LastTwo=0;
    public int LastOne=0;
    public static final String MYPREFS = "GAME"; 
    /**
     * Kept so reset() can run onCreateScene again with the same callback.
     */
    private OnCreateSceneCallback onCreateSceneCallback;
	/**
	 * Builds the view tree by hand instead of using the default: the render surface comes first
	 * and the banner second, so the banner draws on top, pinned to the top at its own height.
	 */
	@Override
	protected void onSetContentView() {

		FrameLayout frameLayout = new FrameLayout(this);
		final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT,
				Gravity.CENTER);
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(AD_UNIT_ID);
		adView.refreshDrawableState();
		adView.setVisibility(View.VISIBLE);
		adView.loadAd(new AdRequest.Builder().build());
		// A colour int of 0 is fully transparent, so the game shows around the ad.
		adView.setBackgroundColor(0);

		FrameLayout.LayoutParams admobAdViewLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP);

		this.mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine, this);

		final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
				BaseGameActivity.createSurfaceViewLayoutParams());

		frameLayout.addView(mRenderSurfaceView, surfaceViewLayoutParams);
		frameLayout.addView(adView, admobAdViewLayoutParams);

		this.setContentView(frameLayout, frameLayoutLayoutParams);

	}
 
	@Override
	public void onConfigurationChanged(final Configuration pNewConfig) {
		super.onConfigurationChanged(pNewConfig);
	}

	/**
	 * LimitedFPSEngine caps engine updates at 60 per second.
	 */
	@Override
	public Engine onCreateEngine(final EngineOptions pEngineOptions) {
		return new LimitedFPSEngine(pEngineOptions, 60);
	}
    private ShakeCamera camera;
	/**
	 * The camera is kept in a field because onCreateResources passes it to ResourcesManager.
	 * FillResolutionPolicy stretches the 480x800 view to the whole screen whatever its aspect
	 * ratio. The music and sound flags must be set here for AndEngine's music and sound factories
	 * to work later.
	 */
	@Override
	public EngineOptions onCreateEngineOptions() {
		camera = new ShakeCamera(0, 0, 480,
				800);
		EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(),camera);
		engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
		engineOptions.getRenderOptions().getConfigChooserOptions()
				.setRequestedMultiSampling(true);
		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		engineOptions.getTouchOptions().setNeedsMultiTouch(true);

		if (MultiTouch.isSupported(this)) {
			if (MultiTouch.isSupportedDistinct(this)) {
			}
		}
		

       
		return engineOptions;
	}

	/**
	 * Back saves the best score first, then lets the current scene decide what Back means. The
	 * method returns false for every key and never calls super.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			savePreferences();
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
		}
		return false;
	}

	/**
	 * AndEngine moves on to onCreateScene only after the callback is invoked.
	 */
	@Override
	public void onCreateResources(
			OnCreateResourcesCallback pOnCreateResourcesCallback)
					throws IOException {
		ResourcesManager.prepareManager(mEngine, this, camera, this,
				getVertexBufferObjectManager());
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(
			OnCreateSceneCallback pOnCreateSceneCallback)
					throws IOException {
		// The callback is passed on to SceneManager, which builds the splash scene, rather than
		// being finished here.
		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
		SFXManager.playMusic();
		onCreateSceneCallback = pOnCreateSceneCallback;

		
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(FULLAD_UNIT_ID);
		// Reloading on close means the next showInterstitialAds call can find a loaded ad.
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				interstitialAd.loadAd(new AdRequest.Builder()
						.build());
			}
		});
	}

	@Override
	public void onPopulateScene(Scene pScene,
			OnPopulateSceneCallback pOnPopulateSceneCallback) throws IOException {
		// A one-shot timer: it unregisters itself on its first tick, so the menu scene is built
		// once, about 0.1 s after the splash. onPopulateSceneFinished runs right away and does not
		// wait for it.
		mEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {
				mEngine.unregisterUpdateHandler(pTimerHandler);
				SceneManager.getInstance().createMenuScene();
			}
		}));

		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The static banner holds this activity: it is released here, unless a newer activity owns it.
		if (adView != null && adView.getContext() == this) {
			adView.destroy();
			adView = null;
		}
		// Once the game is loaded, the score is saved and the process exits instead of only
		// finishing the activity.
		if (this.isGameLoaded()) {
			
			savePreferences();
			System.exit(0);
		}
	}

	/**
	 * The best score is reloaded on every resume, but music is resumed only after the game has
	 * loaded. The accelerometer listener is registered here and removed again in onPauseGame.
	 */
	@Override
	public void onResumeGame() {
		super.onResumeGame();
		loadPreferences();
		if (this.isGameLoaded()) {
			SFXManager.resumeMusic();
			SFXManager.resumeRunMusic();
		}
		this.enableAccelerationSensor(this);
	}

	/**
	 * Mirrors onResumeGame: it saves, pauses both music tracks once the game has loaded, and stops
	 * the sensor.
	 */
	@Override
	public void onPauseGame() {
		super.onPauseGame();
		savePreferences();
		if (this.isGameLoaded()) {
			SFXManager.pauseMusic(); // pause everything on game.
			SFXManager.pauseRunMusic();
		}
		this.disableAccelerationSensor();
	}

	public  void savePreferences() {
		GameData.getInstance().saveBestScore();
	}

	public  void loadPreferences() {
		GameData.getInstance().loadBestScore();
    }
	/**
	 * Runs onCreateScene again: that builds a new splash scene, restarts the music and replaces
	 * interstitialAd with a new instance.
	 */
	public void reset() throws IOException
	{
	
			onCreateScene(onCreateSceneCallback);	
	}

	@Override
	public void onAccelerationAccuracyChanged(
			AccelerationData pAccelerationData) {
		
	}
	@Override
	public void onAccelerationChanged(AccelerationData pAccelerationData) {
		
		gravity = Vector2Pool.obtain(pAccelerationData.getX(), pAccelerationData.getY());
		Vector2Pool.recycle(gravity);

	}
	
}
