package app.core;

import coroutines.DispatcherSet;
import coroutines.MainDispatcher;

import dispatch.MainDispatcherLoader;

import scheduler.IoScheduler;

public abstract class Defaults {
    public static final MainDispatcher defaultExecutor;
    static{
        // Touches the IO dispatcher before reading the main one.
        IoScheduler io2 = DispatcherSet.io;
        // Keep this read after the IO line. Dropping the unused local also drops that earlier
        // access.
        defaultExecutor = MainDispatcherLoader.dispatcher;
    }
}
