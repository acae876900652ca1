/* Stand-in for AndEngine's Engine: while started it runs frames by itself on the main Looper (update handlers, scene, camera) and maps the render view's touches onto the camera, HUD first. */
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.UpdateHandlerList;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {
	private final EngineOptions mEngineOptions;
	private final long mFrameMillis;
	private final UpdateHandlerList mUpdateHandlers = new UpdateHandlerList();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private Scene mScene;
	private boolean mRunning;
	private long mLastTickMillis;

	/**
	 * Frames are main-Looper callbacks, each posting the next while running, where AndEngine's
	 * Engine runs them on its own update thread; so idling the main Looper is what drives the
	 * game.
	 */
	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			onUpdate((now - mLastTickMillis) / 1000f);
			mLastTickMillis = now;
			if (mRunning) {
				mHandler.postDelayed(this, mFrameMillis);
			}
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		this(pEngineOptions, 16);
	}

	protected Engine(final EngineOptions pEngineOptions, final long pFrameMillis) {
		mEngineOptions = pEngineOptions;
		mFrameMillis = pFrameMillis;
	}

	public Camera getCamera() { return mEngineOptions.getCamera(); }
	public Scene getScene() { return mScene; }
	public void setScene(final Scene pScene) { mScene = pScene; }
	public TextureManager getTextureManager() { return mTextureManager; }
	public FontManager getFontManager() { return mFontManager; }
	public MusicManager getMusicManager() { return mMusicManager; }
	public SoundManager getSoundManager() { return mSoundManager; }
	public VertexBufferObjectManager getVertexBufferObjectManager() { return mVertexBufferObjectManager; }

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }
	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) { mUpdateHandlers.remove(pUpdateHandler); }
	public void clearUpdateHandlers() { mUpdateHandlers.clear(); }

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mLastTickMillis = SystemClock.uptimeMillis();
			mHandler.postDelayed(mFrame, mFrameMillis);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mFrame);
	}

	public void onUpdate(final float pSecondsElapsed) {
		mUpdateHandlers.onUpdate(pSecondsElapsed);
		if (mScene != null) {
			mScene.onUpdate(pSecondsElapsed);
		}
		getCamera().onUpdate(pSecondsElapsed);
	}

	/** View pixels map onto the camera, y up; the HUD gets the touch first. */
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		final Camera camera = getCamera();
		final float x = pMotionEvent.getX() / pView.getWidth() * camera.getWidth();
		final float y = (1 - pMotionEvent.getY() / pView.getHeight()) * camera.getHeight();
		final int action = pMotionEvent.getActionMasked();
		final HUD hud = camera.getHUD();
		if (hud != null && hud.onSceneTouchEvent(new TouchEvent(x, y, action))) {
			return true;
		}
		return mScene != null && mScene.onSceneTouchEvent(new TouchEvent(x + camera.getXMin(), y + camera.getYMin(), action));
	}
}
