package com.evtara.media.articles.serialization
