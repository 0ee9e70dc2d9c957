package unnamed

/** The state of a page's request, as ViewDataBean carries it. */
enum class PageState { Loading, Content, Empty, Error }

