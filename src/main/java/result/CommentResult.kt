package result

/** The server's answer to a posted comment; the comment editor only needs to know it arrived. */
class CommentResult
