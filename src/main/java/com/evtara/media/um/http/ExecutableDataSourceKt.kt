package com.evtara.media.um.http
