package state;

import java.util.Objects;

/** Stands in for Compose's snapshot mutation policies (renamed). */
public final class Policies {
    /** Two values are the same when they are equal. */
    public static final Policies structural = new Policies();

    private Policies() {
    }

    public boolean equivalent(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
