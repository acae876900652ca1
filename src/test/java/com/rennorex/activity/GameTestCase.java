package com.rennorex.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.welnetia.manager.ResourcesManager;
import com.welnetia.scene.GameScene;

import java.time.Duration;

import org.andengine.entity.scene.Scene;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Starts the game as the Android host does and plays it as a player would: frames, taps, back. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestCase {
	protected ActivityController<GameActivity> controller;
	protected GameActivity activity;

	protected void launch() {
		final Context context = RuntimeEnvironment.getApplication();
		final Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());
		controller = Robolectric.buildActivity(GameActivity.class, intent).setup();
		activity = controller.get();
	}

	/** From the launcher to the first frame of a run: the menu's play button at the screen's centre. */
	protected GameScene startRun() {
		launch();
		frames(200);
		tap(0.5f, 0.5f);
		return (GameScene) scene();
	}

	protected static void frames(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	protected static Scene scene() {
		return ResourcesManager.getInstance().engine.getScene();
	}

	protected View surface() {
		return ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
	}

	/** A tap at fractions of the render view's width and height, from its top-left corner. */
	protected void tap(float x, float y) {
		final View view = surface();
		final long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x * view.getWidth(), y * view.getHeight(), 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x * view.getWidth(), y * view.getHeight(), 0));
	}

	protected void back() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/** Moves the runner's body; its sprite follows at the next physics step. */
	protected static void moveRunner(GameScene game, float x, float y) {
		game.player.getBody().setTransform(x / 32, y / 32, 0);
	}

	protected int storedBest() {
		return activity.getSharedPreferences(GameActivity.MYPREFS, Context.MODE_PRIVATE).getInt("bestscore", -1);
	}

	protected static <T> T field(Object owner, String name) {
		return owner instanceof Class ? ReflectionHelpers.getStaticField((Class<?>) owner, name)
				: ReflectionHelpers.getField(owner, name);
	}

	protected static void call(Object owner, String name, float x, float y) {
		ReflectionHelpers.callInstanceMethod(owner, name, ClassParameter.from(float.class, x), ClassParameter.from(float.class, y));
	}
}
