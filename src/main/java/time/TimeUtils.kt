package time

/** The same time checks as util.TimeUtils, under the name some callers import. */
typealias TimeUtils = util.TimeUtils
