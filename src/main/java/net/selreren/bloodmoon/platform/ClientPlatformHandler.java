/*
 * Declares the five client actions the packets trigger, plus INSTANCE, whose methods all do
 * nothing.
 */
package net.selreren.bloodmoon.platform;

public interface ClientPlatformHandler {

	void playBloodmoonMusic();

	void stopBloodmoonMusic();

	void playDayMusic();

	void stopMusic();

	void playTotemEffect();

	/**
	 * As an interface field this is implicitly public, static and final, so it cannot be replaced;
	 * ClientPlatformRegistry holds the replaceable handler.
	 */
	ClientPlatformHandler INSTANCE = new ClientPlatformHandler() {
		@Override public void playBloodmoonMusic() {}
		@Override public void stopBloodmoonMusic() {}
		@Override public void playDayMusic() {}
		@Override public void stopMusic() {}
		@Override public void playTotemEffect() {}
	};
}
