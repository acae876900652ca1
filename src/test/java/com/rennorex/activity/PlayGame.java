/*
 * Launches whichever activity the package's launcher intent names, finds its render view, and
 * steps the main Looper one 16 ms frame at a time, sleeping that long first so that frames keep
 * the pace of the real clock. Each time the engine's scene changes it prints the scene's class
 * name, and on the main menu it taps the centre once. In the game scene it prints the score and
 * taps to jump on fixed intervals, and it ends at the first frame where the scene ignores updates,
 * or after 180 000 ms of frame time.
 */
package com.rennorex.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.welnetia.base.GameData;
import com.welnetia.manager.ResourcesManager;

import java.time.Duration;

import org.andengine.entity.scene.Scene;
import org.andengine.opengl.view.RenderSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays one run as a player would, from the launcher entry to the game over, and prints it. The
 * engine's frames run at the pace of the clock. Start it with: mvn -q test -Dtest=PlayGame
 */
@RunWith(RobolectricTestRunner.class)
public class PlayGame {
	private static final long FRAME_MILLIS = 16;
	private View surface;

	@Test
	public void play() throws Exception {
		final Context context = RuntimeEnvironment.getApplication();
		final Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		System.out.println("launch: " + launch.getComponent().getClassName());
		final Activity activity = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		surface = findSurface(activity.getWindow().getDecorView());
		Scene shown = null;
		long millis = 0, nextJump = 0, nextScore = 0;
		while (millis < 180_000) {
			Thread.sleep(FRAME_MILLIS);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MILLIS));
			millis += FRAME_MILLIS;
			final Scene scene = ResourcesManager.getInstance().engine.getScene();
			// The comparison is by reference, so the menu tap fires once per scene switch, not on
			// every frame the menu stays up.
			if (scene != shown) {
				shown = scene;
				System.out.println("scene: " + scene.getClass().getSimpleName());
				if (scene.getClass().getSimpleName().equals("MainMenuScene")) {
					System.out.println("tap: play");
					tap(0.5f, 0.5f);
				}
			}
			if (scene.getClass().getSimpleName().equals("GameScene")) {
				if (scene.isIgnoreUpdate()) {
					System.out.println("game over: " + GameData.getInstance().score + "m, best "
							+ GameData.getInstance().bestscore + "m");
					return;
				}
				// nextScore and nextJump start at 0, so the first game frame both prints and taps;
				// after that they fire at most once per 1000 ms and per 700 ms of frame time.
				if (millis >= nextScore) {
					nextScore = millis + 1000;
					System.out.println("score: " + GameData.getInstance().score + "m, best "
							+ GameData.getInstance().bestscore + "m");
				}
				if (millis >= nextJump) {
					nextJump = millis + 700;
					System.out.println("tap: jump");
					tap(0.5f, 0.5f);
				}
			}
		}
		System.out.println("no game over within three minutes");
	}

	private void tap(float x, float y) {
		final long now = SystemClock.uptimeMillis();
		final float px = x * surface.getWidth(), py = y * surface.getHeight();
		surface.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, px, py, 0));
		// The up event is stamped 50 ms after the down, at the same position, making one short
		// press.
		surface.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, px, py, 0));
	}

	/**
	 * A depth-first search in child order that returns the first RenderSurfaceView it meets, or
	 * null if there is none.
	 */
	private static View findSurface(View view) {
		if (view instanceof RenderSurfaceView) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				final View found = findSurface(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
