package r4

/** What Hilt's generated view-model component builder holds: the components a view-model component is built over. */
class AppViewModelComponentBuilder(@JvmField val singletonComponent: Any, @JvmField val activityRetainedComponent: Any)
