package com.dravolio.tamperglass;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

// Launches main as the launcher does, with the process state of a fresh start, and runs its posted work.
final class Launch {
	static main start() throws Exception {
		// Clears the static state left by earlier tests, so that each launch runs the first-start
		// path.
		main.processBA = null;
		main.isFirst = true;
		// The flag is private, so it is reset by reflection; false makes the process globals run
		// again.
		Field run = main.class.getDeclaredField("processGlobalsRun");
		run.setAccessible(true);
		run.setBoolean(null, false);
		main activity = Robolectric.buildActivity(main.class).setup().get();
		idle();
		return activity;
	}

	static void idle() {
		// Runs posted tasks, including delayed ones due within the next 100 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	// Runs the main looper until background work has handed back its result.
	static void idleUntil(BooleanSupplier done) throws InterruptedException {
		// Gives up after 500 rounds, about 5 s of real time and 50 s of looper time; the caller's
		// assertion then fails.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			idle();
		}
	}
}
