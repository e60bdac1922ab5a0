package qualifiers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stands in for the Firebase executor qualifier @Blocking (renamed). */
@Retention(RetentionPolicy.RUNTIME)
public @interface Blocking {
}
