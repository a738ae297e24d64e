package com.elritix.data.audio.network

/** Audio-book API. StoreProvider creates it; no code calls a method on it yet. */
interface AudioNetworkApi
