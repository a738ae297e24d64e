package com.elritix.data.audio

/** The audio-book store; nothing reads it beyond its registration at start-up. */
class AudioStore(val kind: Int)
