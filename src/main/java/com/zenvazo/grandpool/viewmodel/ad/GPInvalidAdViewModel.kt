package com.zenvazo.grandpool.viewmodel.ad

/**
 * Marker for an ad slot that has no usable ad data.
 */
interface GPInvalidAdViewModel : GPAdViewModel
