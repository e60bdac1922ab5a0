package components;

import container.ComponentContainer;

/** Stands in for Firebase ComponentFactory (renamed): builds a component from the container. */
public interface ComponentFactory {
    Object create(ComponentContainer container);
}
