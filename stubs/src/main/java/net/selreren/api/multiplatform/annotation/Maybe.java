// Stand-in for the mod's companion library (not available here): marks a parameter that may be null.
package net.selreren.api.multiplatform.annotation;

public @interface Maybe {}
