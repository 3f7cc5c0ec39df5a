package com.dralanor.trikot.viewmodels.properties

enum class Alignment { LEFT, TOP, RIGHT, BOTTOM, CENTER }

/**
 * NONE is the state before any load result arrives.
 */
enum class ImageState { NONE, SUCCESS, ERROR }

enum class InputTextType { TEXT, EMAIL, NUMBER, PASSWORD, PHONE_NUMBER }
