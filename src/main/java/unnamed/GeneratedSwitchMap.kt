package unnamed

/** Marks the PageStateSwitchMap tables: the ordinal maps the Kotlin compiler made for the `when (status)` branches. */
annotation class GeneratedSwitchMap
