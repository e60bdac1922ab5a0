package qualifiers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stands in for the Firebase executor qualifier @Ui (renamed). */
@Retention(RetentionPolicy.RUNTIME)
public @interface Ui {
}
