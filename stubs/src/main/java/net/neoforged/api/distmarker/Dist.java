// Stand-in for NeoForge's FML (the loader cannot be had here): the two sides a program can run as.
package net.neoforged.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
