/*
 * Holds the mutable ClientPlatformHandler that every shown packet's handle method calls.
 */
package net.selreren.bloodmoon.platform;

public class ClientPlatformRegistry {

	/**
	 * Until set is called, each packet is silently ignored because every method here is empty.
	 */
	public static ClientPlatformHandler INSTANCE = new ClientPlatformHandler() {
		@Override public void playBloodmoonMusic() {}
		@Override public void stopBloodmoonMusic() {}
		@Override public void playDayMusic() {}
		@Override public void stopMusic() {}
		@Override public void playTotemEffect() {}
	};

	/**
	 * Replaces the handler outright, and a later call wins; passing null would make the next
	 * packet's handle throw a NullPointerException.
	 */
	public static void set(ClientPlatformHandler impl) {
		INSTANCE = impl;
	}
}
