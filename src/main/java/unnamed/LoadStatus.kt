package unnamed

/** The state of a page's request, as ViewDataBean carries it. */
enum class PageState { Loading, Content, Empty, Error }

/**
 * The same enum under the names ViewDataBean and the list fragments (LoadStatus) and the screens
 * (LoadState) use.
 */
typealias LoadStatus = PageState
typealias LoadState = PageState
