package com.evtara.media.sdk.graphql.schedule.type

import com.apollographql.apollo3.api.CustomScalarType

public class AWSDateTime {
  public companion object {
    /**
     * Values of this scalar map to korlibs DateTimeTz, which needs a matching adapter registered
     * in CustomScalarAdapters.
     */
    public val type: CustomScalarType = CustomScalarType(
      name = "AWSDateTime",
      className = "korlibs.time.DateTimeTz",
    )
  }
}
