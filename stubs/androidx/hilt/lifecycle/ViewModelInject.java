/*
 * Stand-in for androidx.hilt.lifecycle.ViewModelInject of androidx.hilt:hilt-lifecycle-viewmodel,
 * which no registry here serves. No processor reads it: the component builds the view model.
 */
package androidx.hilt.lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.CONSTRUCTOR)
@Retention(RetentionPolicy.CLASS)
public @interface ViewModelInject {
}
