package state;

/** Stands in for Compose MutableState (renamed). */
public interface MutableStateValue extends StateValue {
    void setValue(Object value);
}
