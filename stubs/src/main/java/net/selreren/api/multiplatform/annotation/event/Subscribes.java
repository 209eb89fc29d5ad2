// Stand-in for the mod's companion library (not available here): marks a public static method taking one event: it receives every posted event of that type.
package net.selreren.api.multiplatform.annotation.event;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface Subscribes {}
