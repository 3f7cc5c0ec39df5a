package com.evtara.media.sdk.viewmodel.newsfeed

import com.evtara.media.sdk.factories.ViewModelFactory

internal class NewsFeedViewModelControllerImpl(
    navigationData: NewsFeedNavigationData,
    viewModelFactory: ViewModelFactory
) : NewsFeedViewModelController() {

    /**
     * Built once at construction from the navigation data, through NewsFeedContext.from; changing
     * the navigation data afterwards needs a new controller.
     */
    override val viewModel: NewsFeedViewModel = viewModelFactory.createNewsFeedViewModel(NewsFeedContext.from(navigationData))
}
