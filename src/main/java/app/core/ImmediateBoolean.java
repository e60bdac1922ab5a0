/*
 * Wraps a fixed boolean as a StateValue whose getValue returns it boxed.
 */
package app.core;

import state.StateValue;

public final class ImmediateBoolean implements StateValue{
    public final boolean b;

    public ImmediateBoolean(boolean b){
        this.b = b;
    }
    @Override
    public Object getValue() { return b; }
}
