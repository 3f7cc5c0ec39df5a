package com.evtara.media.articles.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * Schema scalar that maps to korlibs DateTimeTz. Its JSON form is handled by dateTimeAdapter.
 */
class AWSDateTime {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      name = "AWSDateTime",
      className = "korlibs.time.DateTimeTz"
    )
  }
}
