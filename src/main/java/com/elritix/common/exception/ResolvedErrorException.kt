package com.elritix.common.exception

/** An error the server (or a local rule) reported with a code and a message. */
class ResolvedErrorException(val code: Int, message: String?) : RuntimeException(message)
