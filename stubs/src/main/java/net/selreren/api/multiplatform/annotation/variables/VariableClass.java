// Stand-in for the mod's companion library (not available here): marks a class whose public fields are variables of a scope, saved and synced by ObliviousVariables.
package net.selreren.api.multiplatform.annotation.variables;

import java.lang.annotation.*;

import net.selreren.api.multiplatform.variables.VarScope;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface VariableClass {
    VarScope scope();
}
