package com.welredor.queryengine.queries

interface QueryEffect {
    var segmentsArray: Map<String, List<String>>
    var segments: Map<String, Map<String, Boolean>>
    var currentView: String?
    var currentSession: String?
    var setSegmentActivation: (String, String, String) -> Unit
    var lookalikeModels: Map<String, Map<String, Map<String, Double>>>

    fun currentTime(): Long

    companion object {
        @JvmStatic
        fun createDefault(currentTimeFunction: () -> Long): QueryEffect = object : QueryEffect {
            override var segmentsArray: Map<String, List<String>> = emptyMap()
            override var segments: Map<String, Map<String, Boolean>> = emptyMap()
            override var currentSession: String? = null
            override var currentView: String? = null
            override var setSegmentActivation: (String, String, String) -> Unit = { _, _, _ -> }
            override var lookalikeModels: Map<String, Map<String, Map<String, Double>>> = emptyMap()
            // The supplied function is called on every request, so time is read fresh each time
            // rather than fixed at creation.
            override fun currentTime(): Long = currentTimeFunction()
        }
    }
}
