// Stand-in for the mod's companion library (not available here): marks a parameter that may be null.
package net.selreren.api.multiplatform.annotation;

import java.lang.annotation.*;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD, ElementType.LOCAL_VARIABLE})
public @interface Maybe {}
