package com.dalnetec.chk.app.ui.bookdetail

// The screen's listeners and shelf tasks under the names the activity and EnsureSubscribeAdd use.

/** Toolbar menu clicks and the scroll of the detail container. */
typealias BookDetailActionListener = MenuItemClickListener

/** Adds (kind 1) or removes (kind 0) the book in the local library. */
typealias BookshelfTask = ViewModelAction

/** Then syncs that shelf change to the cloud when signed in. */
typealias BookshelfTaskCallback = SubscriptionHandler

/** Reports clicks on recommended books. */
internal fun setupComponents3(activity: BookDetailActivity) = SensorClickHandler(activity)

/** Reports exposures of recommended books. */
internal fun setupComponents4(activity: BookDetailActivity) = SensorExposureHandler(activity)

/** Item clicks of the recommendation grid (kind 0) and of the tag row (kind 1). */
typealias BookDetailScrollListener = ItemClickListener

/** The comment editor's view model (the submit callbacks name it so). */
typealias CommentEditViewModel = CommentViewModel
