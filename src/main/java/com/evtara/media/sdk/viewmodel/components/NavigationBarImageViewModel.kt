package com.evtara.media.sdk.viewmodel.components

import com.dralanor.trikot.viewmodels.ImageViewModel

/**
 * Navigation bar item that shows an image.
 */
interface NavigationBarImageViewModel : NavigationBarItemViewModel, ImageViewModel
