package app.core;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class Defaults {
    public static final MainCoroutineDispatcher defaultExecutor;
    static{
        // Touches the IO dispatcher before reading the main one.
        CoroutineDispatcher io = Dispatchers.getIO();
        // Keep this read after the IO line. Dropping the unused local also drops that earlier
        // access.
        defaultExecutor = Dispatchers.getMain();
    }
}
