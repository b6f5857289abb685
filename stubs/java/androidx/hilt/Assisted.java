// Stand-in for androidx.hilt:hilt-common 1.0.0-alpha (androidx.hilt.Assisted), which no registry here serves.
package androidx.hilt;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the constructor parameter that the assisted factory passes in (the SavedStateHandle).
 */
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.CLASS)
public @interface Assisted {
}
