package com.elritix.domain.audio.model

// The hint shown when an audio chapter stays locked.
class AudioChapterUnlockHint
