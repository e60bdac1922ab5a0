package state;

/** Stands in for Compose's mutableStateOf (renamed): a value holder that keeps its policy. */
public final class SnapshotStateKt {
    private SnapshotStateKt() {
    }

    public static MutableStateValue mutableStateOf(Object initial, Object policy) {
        return new MutableStateValue() {
            // A single volatile field; Compose keeps a record per snapshot.
            private volatile Object value = initial;

            @Override
            public Object getValue() {
                return value;
            }

            @Override
            public void setValue(Object next) {
                if (!((Policies) policy).equivalent(value, next)) value = next;
            }
        };
    }
}
