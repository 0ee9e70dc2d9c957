package unnamed

/**
 * The order and team lists' view model: MeViewModel, whose orderListData / loadOrderList,
 * teamListLiveData / fetchTeamList and remarkLiveData / remarkTeamMember pairs they use.
 */
typealias OrderViewModel = MeViewModel
