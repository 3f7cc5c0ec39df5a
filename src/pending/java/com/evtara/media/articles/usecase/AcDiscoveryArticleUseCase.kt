package com.evtara.media.articles.usecase
