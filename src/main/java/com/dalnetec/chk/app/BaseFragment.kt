package com.dalnetec.chk.app

import androidx.fragment.app.Fragment

/** Base of the plain (non-binding) tab fragments, tracked like [PageAwareFragment]'s pages. */
abstract class BaseFragment : Fragment()
