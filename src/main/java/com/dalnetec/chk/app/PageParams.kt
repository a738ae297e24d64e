/*
 * Pairs a page name with the DetailModel map loaded for it, as emitted on BaseFragmentViewModel's
 * subject.
 */
package com.dalnetec.chk.app

import model.DetailModel

class PageParams(val page: String, val map: Map<String, DetailModel>)
