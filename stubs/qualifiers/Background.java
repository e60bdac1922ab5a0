package qualifiers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stands in for the Firebase executor qualifier @Background (renamed). */
@Retention(RetentionPolicy.RUNTIME)
public @interface Background {
}
