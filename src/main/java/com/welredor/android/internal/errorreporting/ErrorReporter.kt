package com.welredor.android.internal.errorreporting

// Matches a script starting with a `/*! ... */` header comment, capturing the contents of that comment
internal val scriptHeaderRegex = Regex("""/\*\! (.*?) \*/.*""", RegexOption.DOT_MATCHES_ALL)
