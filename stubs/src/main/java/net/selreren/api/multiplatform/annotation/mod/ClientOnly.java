// Stand-in for the mod's companion library (not available here): marks a class that is only registered when the game runs with a client.
package net.selreren.api.multiplatform.annotation.mod;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface ClientOnly {}
