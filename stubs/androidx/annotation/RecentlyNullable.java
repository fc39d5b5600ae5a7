// Stand-in: the Android SDK's compile-time android.jar carries this nullness annotation; the
// runtime jar the build compiles against (Robolectric's android-all) does not, and no registry
// serves it alone.
package androidx.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a value as nullable.
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD})
public @interface RecentlyNullable {
}
