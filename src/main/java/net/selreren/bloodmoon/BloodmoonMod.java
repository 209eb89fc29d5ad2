package net.selreren.bloodmoon;

import java.util.ArrayList;
import java.util.List;

/**
 * Platform-agnostic entry shared by the three loaders, and the server work queue: each queued
 * task runs once its tick count has run out, counted down by tickServerQueue once per server tick.
 */
public class BloodmoonMod {
	public static final String MODID = "bloodmoon";

	public static boolean STELLAR_VIEW_LOADED = false;
	public static boolean ORIGINAL_USE_VANILLA_MOON = false;
	public static boolean ORIGINAL_USE_VANILLA_MOON_SAVED = false;

	private static final List<QueuedWork> SERVER_QUEUE = new ArrayList<>();

	/**
	 * Called by each loader after its registrations. The library finds the event, packet and
	 * variable classes by their annotations, so nothing else needs starting here.
	 */
	public static void init() {
	}

	/**
	 * A task queued with 0 or 1 ticks runs on the next server tick; tasks queued while the queue
	 * runs wait for the following tick.
	 */
	public static void queueServerWork(int ticks, Runnable action) {
		synchronized (SERVER_QUEUE) {
			SERVER_QUEUE.add(new QueuedWork(action, ticks));
		}
	}

	public static void tickServerQueue() {
		List<Runnable> due = new ArrayList<>();
		synchronized (SERVER_QUEUE) {
			SERVER_QUEUE.removeIf(work -> {
				if (--work.ticks > 0) return false;
				due.add(work.action);
				return true;
			});
		}
		due.forEach(Runnable::run);
	}

	private static final class QueuedWork {
		private final Runnable action;
		private int ticks;

		private QueuedWork(Runnable action, int ticks) {
			this.action = action;
			this.ticks = ticks;
		}
	}
}
