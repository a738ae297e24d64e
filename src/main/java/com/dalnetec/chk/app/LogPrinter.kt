package com.dalnetec.chk.app

/** A printer registered with the app's logger (VariantHolder variant 14 keeps a list of them). */
interface LogPrinter
