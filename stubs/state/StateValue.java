package state;

/** Stands in for Compose State (renamed). */
public interface StateValue {
    Object getValue();
}
