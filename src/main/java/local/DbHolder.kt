package local

/** The comment database holder (MultiRoleHandler built from the app: its target is the comment database). */
typealias DbHolder = app.wrapper.MultiRoleHandler
