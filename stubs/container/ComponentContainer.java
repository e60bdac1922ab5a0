package container;

import components.Qualified;

/** Stands in for Firebase ComponentContainer (renamed): hands out registered components. */
public interface ComponentContainer {
    <T> T get(Qualified<T> qualified);
}
