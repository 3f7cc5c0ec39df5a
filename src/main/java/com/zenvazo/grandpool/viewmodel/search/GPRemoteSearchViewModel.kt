package com.zenvazo.grandpool.viewmodel.search

/**
 * Search component that provide a list of result from a remote source.
 */
interface GPRemoteSearchViewModel : GPSearchViewModel
