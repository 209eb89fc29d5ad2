package net.povstalec.stellarview.common.config;

/** Test double of the optional sky mod's config class that the compatibility code reaches by reflection. */
public class OverworldConfig {
	public static final Value replace_vanilla = new Value();

	public static class Value {
		private boolean value;

		public boolean get() {
			return value;
		}

		public void set(boolean value) {
			this.value = value;
		}
	}
}
