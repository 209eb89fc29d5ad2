// Stand-in for the mod's companion library (not available here): marks a class whose public fields are variables of a scope, saved and synced by ObliviousVariables.
package net.selreren.api.multiplatform.annotation.variables;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface VariableClass {
    net.selreren.api.multiplatform.variables.VarScope scope();
}
