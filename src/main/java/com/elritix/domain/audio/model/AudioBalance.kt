package com.elritix.domain.audio.model

// The listener's balance returned with an audio chapter unlock.
class AudioBalance
