package com.dalnetec.chk.app

/** Marks hosts whose page name fragments and the lifecycle handler track (all BaseActivity). */
interface ICommentBaseActivity
