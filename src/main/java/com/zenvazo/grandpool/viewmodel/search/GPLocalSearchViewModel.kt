package com.zenvazo.grandpool.viewmodel.search

/**
 * Search component that filters a list locally.
 */
interface GPLocalSearchViewModel : GPSearchViewModel
