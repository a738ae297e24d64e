package com.elritix.domain.audio.model.fm

// The content of an unlocked audio chapter.
class AudioChapterDetailFM
